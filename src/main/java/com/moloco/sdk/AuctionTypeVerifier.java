/*
 * Tells protobuf whether an int is a defined deal AuctionType number: it is in range only when
 * forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AuctionTypeVerifier implements Internal.EnumVerifier {
    public static final AuctionTypeVerifier INSTANCE = new AuctionTypeVerifier();

    public AuctionTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.Pmp.Deal.AuctionType.forNumber(number) != null;
    }
}
