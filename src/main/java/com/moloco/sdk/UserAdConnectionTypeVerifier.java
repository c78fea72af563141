/*
 * Tells protobuf whether an int is a defined ConnectionType number in the interaction network
 * data, by checking forNumber for a non-null result.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class UserAdConnectionTypeVerifier implements Internal.EnumVerifier {
    public static final UserAdConnectionTypeVerifier INSTANCE = new UserAdConnectionTypeVerifier();

    public UserAdConnectionTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return UserIntent.UserAdInteractionExt.Network.ConnectionType.forNumber(number) != null;
    }
}
