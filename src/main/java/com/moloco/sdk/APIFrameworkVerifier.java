/*
 * Tells protobuf whether an int is a defined APIFramework number: it is in range only when
 * forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class APIFrameworkVerifier implements Internal.EnumVerifier {
    public static final APIFrameworkVerifier INSTANCE = new APIFrameworkVerifier();

    public APIFrameworkVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.APIFramework.forNumber(number) != null;
    }
}
