/*
 * Maps a wire number to its VideoPlacementType constant through forNumber, which yields null for
 * any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VideoPlacementTypeLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.Video.VideoPlacementType> {
    public VideoPlacementTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.Video.VideoPlacementType findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.Video.VideoPlacementType.forNumber(number);
    }
}
