/*
 * Tells protobuf whether an int is a defined VideoPlacementType number: it is in range only when
 * forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VideoPlacementTypeVerifier implements Internal.EnumVerifier {
    public static final VideoPlacementTypeVerifier INSTANCE = new VideoPlacementTypeVerifier();

    public VideoPlacementTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.Video.VideoPlacementType.forNumber(number) != null;
    }
}
