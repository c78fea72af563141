/*
 * Tells protobuf whether an int is a defined PodSequence number: it is in range only when
 * forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class PodSequenceVerifier implements Internal.EnumVerifier {
    public static final PodSequenceVerifier INSTANCE = new PodSequenceVerifier();

    public PodSequenceVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.PodSequence.forNumber(number) != null;
    }
}
