/*
 * Tells protobuf whether an int is a defined banner ExpandableDirection number: it is in range
 * only when forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ExpandableDirectionVerifier implements Internal.EnumVerifier {
    public static final ExpandableDirectionVerifier INSTANCE = new ExpandableDirectionVerifier();

    public ExpandableDirectionVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.Banner.ExpandableDirection.forNumber(number) != null;
    }
}
