/*
 * Tells protobuf whether an int is a defined ConnectionType number for the bid request device, by
 * checking forNumber for a non-null result.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class DeviceConnectionTypeVerifier implements Internal.EnumVerifier {
    public static final DeviceConnectionTypeVerifier INSTANCE = new DeviceConnectionTypeVerifier();

    public DeviceConnectionTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Device.ConnectionType.forNumber(number) != null;
    }
}
