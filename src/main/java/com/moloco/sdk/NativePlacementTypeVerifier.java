/*
 * Tells protobuf whether an int is a defined native request PlacementType number: it is in range
 * only when forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativePlacementTypeVerifier implements Internal.EnumVerifier {
    public static final NativePlacementTypeVerifier INSTANCE = new NativePlacementTypeVerifier();

    public NativePlacementTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.PlacementType.forNumber(number) != null;
    }
}
