/*
 * Maps a wire number to its BatteryStatus constant from the bid token battery info through
 * forNumber, which yields null for undefined numbers.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class BatteryStatusLiteMap implements Internal.EnumLiteMap<BidToken.ClientBidTokenComponents.BatteryInfo.BatteryStatus> {
    public BatteryStatusLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidToken.ClientBidTokenComponents.BatteryInfo.BatteryStatus findValueByNumber(int number) {
        return BidToken.ClientBidTokenComponents.BatteryInfo.BatteryStatus.forNumber(number);
    }
}
