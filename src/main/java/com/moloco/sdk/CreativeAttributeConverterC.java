/*
 * Turns each Integer held in a protobuf list view into a CreativeAttribute value, so a raw int
 * list reads as a typed enum list.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class CreativeAttributeConverterC implements Internal.ListAdapter.Converter<Integer, BidRequest.SdkBidRequest.Imp.CreativeAttribute> {
    public CreativeAttributeConverterC() {
    }

    @Override
    public BidRequest.SdkBidRequest.Imp.CreativeAttribute convert(Integer from) {
        BidRequest.SdkBidRequest.Imp.CreativeAttribute result = BidRequest.SdkBidRequest.Imp.CreativeAttribute.forNumber(from.intValue());
        // Numbers that forNumber does not define give null and read as AUDIO_AUTO_PLAY; a null
        // Integer throws on intValue.
        return result == null ? BidRequest.SdkBidRequest.Imp.CreativeAttribute.AUDIO_AUTO_PLAY : result;
    }
}
