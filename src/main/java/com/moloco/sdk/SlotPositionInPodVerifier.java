/*
 * Tells protobuf whether an int is a defined SlotPositionInPod number: it is in range only when
 * forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class SlotPositionInPodVerifier implements Internal.EnumVerifier {
    public static final SlotPositionInPodVerifier INSTANCE = new SlotPositionInPodVerifier();

    public SlotPositionInPodVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.SlotPositionInPod.forNumber(number) != null;
    }
}
