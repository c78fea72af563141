/*
 * Maps a wire number to its SlotPositionInPod constant through forNumber, which yields null for
 * any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class SlotPositionInPodLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.SlotPositionInPod> {
    public SlotPositionInPodLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.SlotPositionInPod findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.SlotPositionInPod.forNumber(number);
    }
}
