/*
 * Tells protobuf whether an int is a defined CreativeAttribute number: it is in range only when
 * forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class CreativeAttributeVerifier implements Internal.EnumVerifier {
    public static final CreativeAttributeVerifier INSTANCE = new CreativeAttributeVerifier();

    public CreativeAttributeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.CreativeAttribute.forNumber(number) != null;
    }
}
