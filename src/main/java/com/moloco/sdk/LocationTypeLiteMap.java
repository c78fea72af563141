/*
 * Maps a wire number to its geo LocationType constant through forNumber, which yields null for any
 * number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class LocationTypeLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Device.Geo.LocationType> {
    public LocationTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Device.Geo.LocationType findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Device.Geo.LocationType.forNumber(number);
    }
}
