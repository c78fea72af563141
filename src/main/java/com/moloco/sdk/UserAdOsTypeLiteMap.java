/*
 * Maps a wire number to its interaction device OsType constant through forNumber, which yields
 * null for any undefined number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class UserAdOsTypeLiteMap implements Internal.EnumLiteMap<UserIntent.UserAdInteractionExt.Device.OsType> {
    public UserAdOsTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public UserIntent.UserAdInteractionExt.Device.OsType findValueByNumber(int number) {
        return UserIntent.UserAdInteractionExt.Device.OsType.forNumber(number);
    }
}
