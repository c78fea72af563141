/*
 * Maps a wire number to its deal AuctionType constant through forNumber, which yields null for any
 * number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AuctionTypeLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.Pmp.Deal.AuctionType> {
    public AuctionTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.Pmp.Deal.AuctionType findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.Pmp.Deal.AuctionType.forNumber(number);
    }
}
