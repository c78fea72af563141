/*
 * Maps a wire number to its bid token device Orientation constant through forNumber, which yields
 * null for any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class OrientationLiteMap implements Internal.EnumLiteMap<BidToken.ClientBidTokenComponents.Device.Orientation> {
    public OrientationLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidToken.ClientBidTokenComponents.Device.Orientation findValueByNumber(int number) {
        return BidToken.ClientBidTokenComponents.Device.Orientation.forNumber(number);
    }
}
