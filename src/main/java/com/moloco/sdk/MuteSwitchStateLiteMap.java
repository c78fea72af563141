/*
 * Maps a wire number to its MuteSwitchState constant from the bid token audio info through
 * forNumber, which yields null for undefined numbers.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class MuteSwitchStateLiteMap implements Internal.EnumLiteMap<BidToken.ClientBidTokenComponents.AudioInfo.MuteSwitchState> {
    public MuteSwitchStateLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidToken.ClientBidTokenComponents.AudioInfo.MuteSwitchState findValueByNumber(int number) {
        return BidToken.ClientBidTokenComponents.AudioInfo.MuteSwitchState.forNumber(number);
    }
}
