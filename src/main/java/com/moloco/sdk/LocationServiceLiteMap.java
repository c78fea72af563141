/*
 * Maps a wire number to its geo LocationService constant through forNumber, which yields null for
 * any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class LocationServiceLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Device.Geo.LocationService> {
    public LocationServiceLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Device.Geo.LocationService findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Device.Geo.LocationService.forNumber(number);
    }
}
