/*
 * Tells protobuf whether an int is a defined bid token device Orientation number, by checking
 * forNumber for a non-null result.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class OrientationVerifier implements Internal.EnumVerifier {
    public static final OrientationVerifier INSTANCE = new OrientationVerifier();

    public OrientationVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidToken.ClientBidTokenComponents.Device.Orientation.forNumber(number) != null;
    }
}
