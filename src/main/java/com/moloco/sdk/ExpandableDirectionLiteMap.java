/*
 * Maps a wire number to its banner ExpandableDirection constant through forNumber, which yields
 * null for any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ExpandableDirectionLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.Banner.ExpandableDirection> {
    public ExpandableDirectionLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.Banner.ExpandableDirection findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.Banner.ExpandableDirection.forNumber(number);
    }
}
