/*
 * Maps a wire number to its native request PlacementType constant through forNumber, which yields
 * null for any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativePlacementTypeLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.Native.NativeRequest.PlacementType> {
    public NativePlacementTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.Native.NativeRequest.PlacementType findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.PlacementType.forNumber(number);
    }
}
