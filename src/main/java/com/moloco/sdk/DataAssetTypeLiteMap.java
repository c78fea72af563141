/*
 * Maps a wire number to its DataAssetType constant for native request data assets through
 * forNumber, which yields null for any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class DataAssetTypeLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.Native.NativeRequest.Asset.Data.DataAssetType> {
    public DataAssetTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.Native.NativeRequest.Asset.Data.DataAssetType findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.Asset.Data.DataAssetType.forNumber(number);
    }
}
