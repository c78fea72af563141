/*
 * Tells protobuf whether an int is a defined AdPosition number: it is in range only when forNumber
 * returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AdPositionVerifier implements Internal.EnumVerifier {
    public static final AdPositionVerifier INSTANCE = new AdPositionVerifier();

    public AdPositionVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.AdPosition.forNumber(number) != null;
    }
}
