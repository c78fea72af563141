/*
 * Turns each Integer held in a protobuf list view into an APIFramework value, so a raw int list
 * reads as a typed enum list.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class APIFrameworkConverterB implements Internal.ListAdapter.Converter<Integer, BidRequest.SdkBidRequest.Imp.APIFramework> {
    public APIFrameworkConverterB() {
    }

    @Override
    public BidRequest.SdkBidRequest.Imp.APIFramework convert(Integer from) {
        BidRequest.SdkBidRequest.Imp.APIFramework result = BidRequest.SdkBidRequest.Imp.APIFramework.forNumber(from.intValue());
        // Numbers that forNumber does not define give null and read as VPAID_1; a null Integer
        // throws on intValue.
        return result == null ? BidRequest.SdkBidRequest.Imp.APIFramework.VPAID_1 : result;
    }
}
