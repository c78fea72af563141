/*
 * Maps a wire number to its BannerAdType constant through forNumber, which yields null for any
 * number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class BannerAdTypeLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.Banner.BannerAdType> {
    public BannerAdTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.Banner.BannerAdType findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.Banner.BannerAdType.forNumber(number);
    }
}
