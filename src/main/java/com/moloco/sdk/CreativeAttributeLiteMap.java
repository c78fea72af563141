/*
 * Maps a wire number to its CreativeAttribute constant through forNumber, which yields null for
 * any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class CreativeAttributeLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.CreativeAttribute> {
    public CreativeAttributeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.CreativeAttribute findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.CreativeAttribute.forNumber(number);
    }
}
