/*
 * Tells protobuf whether an int is a defined BannerAdType number: it is in range only when
 * forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class BannerAdTypeVerifier implements Internal.EnumVerifier {
    public static final BannerAdTypeVerifier INSTANCE = new BannerAdTypeVerifier();

    public BannerAdTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.Banner.BannerAdType.forNumber(number) != null;
    }
}
