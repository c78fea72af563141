/*
 * Tells protobuf whether an int is a defined BatteryStatus number in the bid token battery info,
 * by checking forNumber for a non-null result.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class BatteryStatusVerifier implements Internal.EnumVerifier {
    public static final BatteryStatusVerifier INSTANCE = new BatteryStatusVerifier();

    public BatteryStatusVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidToken.ClientBidTokenComponents.BatteryInfo.BatteryStatus.forNumber(number) != null;
    }
}
