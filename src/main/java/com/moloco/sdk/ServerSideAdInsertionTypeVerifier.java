/*
 * Tells protobuf whether an int is a defined ServerSideAdInsertionType number: it is in range only
 * when forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ServerSideAdInsertionTypeVerifier implements Internal.EnumVerifier {
    public static final ServerSideAdInsertionTypeVerifier INSTANCE = new ServerSideAdInsertionTypeVerifier();

    public ServerSideAdInsertionTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Imp.ServerSideAdInsertionType.forNumber(number) != null;
    }
}
