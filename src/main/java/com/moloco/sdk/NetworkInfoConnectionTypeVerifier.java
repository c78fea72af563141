/*
 * Tells protobuf whether an int is a defined ConnectionType number in the bid token network info:
 * it is in range only when forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NetworkInfoConnectionTypeVerifier implements Internal.EnumVerifier {
    public static final NetworkInfoConnectionTypeVerifier INSTANCE = new NetworkInfoConnectionTypeVerifier();

    public NetworkInfoConnectionTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidToken.ClientBidTokenComponents.NetworkInfo.ConnectionType.forNumber(number) != null;
    }
}
