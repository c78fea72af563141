/*
 * Maps a wire number to its ServerSideAdInsertionType constant through forNumber, which yields
 * null for any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ServerSideAdInsertionTypeLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Imp.ServerSideAdInsertionType> {
    public ServerSideAdInsertionTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Imp.ServerSideAdInsertionType findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Imp.ServerSideAdInsertionType.forNumber(number);
    }
}
