/*
 * Tells protobuf whether an int is a defined DeviceType number: it is in range only when forNumber
 * returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class DeviceTypeVerifier implements Internal.EnumVerifier {
    public static final DeviceTypeVerifier INSTANCE = new DeviceTypeVerifier();

    public DeviceTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidRequest.SdkBidRequest.Device.DeviceType.forNumber(number) != null;
    }
}
