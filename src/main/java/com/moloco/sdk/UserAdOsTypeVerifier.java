/*
 * Tells protobuf whether an int is a defined interaction device OsType number, by checking
 * forNumber for a non-null result.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class UserAdOsTypeVerifier implements Internal.EnumVerifier {
    public static final UserAdOsTypeVerifier INSTANCE = new UserAdOsTypeVerifier();

    public UserAdOsTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return UserIntent.UserAdInteractionExt.Device.OsType.forNumber(number) != null;
    }
}
