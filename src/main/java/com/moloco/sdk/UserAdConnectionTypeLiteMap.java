/*
 * Maps a wire number to its ConnectionType constant from the interaction network data through
 * forNumber, which yields null for any undefined number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class UserAdConnectionTypeLiteMap implements Internal.EnumLiteMap<UserIntent.UserAdInteractionExt.Network.ConnectionType> {
    public UserAdConnectionTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public UserIntent.UserAdInteractionExt.Network.ConnectionType findValueByNumber(int number) {
        return UserIntent.UserAdInteractionExt.Network.ConnectionType.forNumber(number);
    }
}
