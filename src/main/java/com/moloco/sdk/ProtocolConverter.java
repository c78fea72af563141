/*
 * Turns each Integer held in a protobuf list view into a Protocol value, so a raw int list reads
 * as a typed enum list.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ProtocolConverter implements Internal.ListAdapter.Converter<Integer, BidRequest.SdkBidRequest.Imp.Protocol> {
    public ProtocolConverter() {
    }

    @Override
    public BidRequest.SdkBidRequest.Imp.Protocol convert(Integer from) {
        BidRequest.SdkBidRequest.Imp.Protocol result = BidRequest.SdkBidRequest.Imp.Protocol.forNumber(from.intValue());
        // Undefined numbers give null from forNumber and read as VAST_1_0; a null Integer throws
        // on intValue.
        return result == null ? BidRequest.SdkBidRequest.Imp.Protocol.VAST_1_0 : result;
    }
}
