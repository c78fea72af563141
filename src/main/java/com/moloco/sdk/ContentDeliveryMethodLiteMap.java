/*
 * Maps a wire number to its ContentDeliveryMethod constant through forNumber, which yields null
 * for any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ContentDeliveryMethodLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.ContentDeliveryMethod> {
    public ContentDeliveryMethodLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.ContentDeliveryMethod findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.ContentDeliveryMethod.forNumber(number);
    }
}
