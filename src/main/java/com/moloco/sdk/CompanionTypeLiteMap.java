/*
 * Maps a wire number to its CompanionType constant through forNumber, which yields null for any
 * number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class CompanionTypeLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.CompanionType> {
    public CompanionTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.CompanionType findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.CompanionType.forNumber(number);
    }
}
