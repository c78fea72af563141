/*
 * Tells protobuf whether an int is a defined Protocol number: it is in range only when forNumber
 * returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ProtocolVerifier implements Internal.EnumVerifier {
    public static final ProtocolVerifier INSTANCE = new ProtocolVerifier();

    public ProtocolVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.Protocol.forNumber(number) != null;
    }
}
