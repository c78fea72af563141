/*
 * Maps a wire number to its ConnectionType constant from the bid token network info through
 * forNumber, which yields null for any undefined number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NetworkInfoConnectionTypeLiteMap implements Internal.EnumLiteMap<BidToken.ClientBidTokenComponents.NetworkInfo.ConnectionType> {
    public NetworkInfoConnectionTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidToken.ClientBidTokenComponents.NetworkInfo.ConnectionType findValueByNumber(int number) {
        return BidToken.ClientBidTokenComponents.NetworkInfo.ConnectionType.forNumber(number);
    }
}
