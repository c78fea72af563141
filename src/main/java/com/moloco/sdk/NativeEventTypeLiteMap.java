/*
 * Maps a wire number to its EventType constant for native request event trackers through
 * forNumber, which yields null for any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativeEventTypeLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventType> {
    public NativeEventTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventType findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventType.forNumber(number);
    }
}
