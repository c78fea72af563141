/*
 * Tells protobuf whether an int is a defined ContentDeliveryMethod number: it is in range only
 * when forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ContentDeliveryMethodVerifier implements Internal.EnumVerifier {
    public static final ContentDeliveryMethodVerifier INSTANCE = new ContentDeliveryMethodVerifier();

    public ContentDeliveryMethodVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.ContentDeliveryMethod.forNumber(number) != null;
    }
}
