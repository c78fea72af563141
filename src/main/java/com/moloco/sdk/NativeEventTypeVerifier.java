/*
 * Tells protobuf whether an int is a defined native event tracker EventType number: it is in range
 * only when forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativeEventTypeVerifier implements Internal.EnumVerifier {
    public static final NativeEventTypeVerifier INSTANCE = new NativeEventTypeVerifier();

    public NativeEventTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventType.forNumber(number) != null;
    }
}
