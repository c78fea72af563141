/*
 * Maps a wire number to its APIFramework constant through forNumber, which yields null for any
 * number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class APIFrameworkLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.APIFramework> {
    public APIFrameworkLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.APIFramework findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.APIFramework.forNumber(number);
    }
}
