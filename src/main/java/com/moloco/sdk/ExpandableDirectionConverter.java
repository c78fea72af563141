/*
 * Turns each Integer held in a protobuf list view into a banner ExpandableDirection value, so a
 * raw int list reads as a typed enum list.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ExpandableDirectionConverter implements Internal.ListAdapter.Converter<Integer, BidRequest.SdkBidRequest.Imp.Banner.ExpandableDirection> {
    public ExpandableDirectionConverter() {
    }

    @Override
    public BidRequest.SdkBidRequest.Imp.Banner.ExpandableDirection convert(Integer from) {
        BidRequest.SdkBidRequest.Imp.Banner.ExpandableDirection result = BidRequest.SdkBidRequest.Imp.Banner.ExpandableDirection.forNumber(from.intValue());
        // Numbers that forNumber does not define give null and read as LEFT; a null Integer throws
        // on intValue.
        return result == null ? BidRequest.SdkBidRequest.Imp.Banner.ExpandableDirection.LEFT : result;
    }
}
