/*
 * Tells protobuf whether an int is a defined CompanionType number: it is in range only when
 * forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class CompanionTypeVerifier implements Internal.EnumVerifier {
    public static final CompanionTypeVerifier INSTANCE = new CompanionTypeVerifier();

    public CompanionTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.CompanionType.forNumber(number) != null;
    }
}
