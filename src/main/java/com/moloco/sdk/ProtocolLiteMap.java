/*
 * Maps a wire number to its Protocol constant through forNumber, which yields null for any number
 * the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ProtocolLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.Protocol> {
    public ProtocolLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.Protocol findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.Protocol.forNumber(number);
    }
}
