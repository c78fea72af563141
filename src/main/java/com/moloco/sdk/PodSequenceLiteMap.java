/*
 * Maps a wire number to its PodSequence constant through forNumber, which yields null for any
 * number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class PodSequenceLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.PodSequence> {
    public PodSequenceLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.PodSequence findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.PodSequence.forNumber(number);
    }
}
