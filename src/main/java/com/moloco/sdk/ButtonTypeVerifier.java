/*
 * Tells protobuf whether an int is a defined interaction Button Type number, by checking forNumber
 * for a non-null result.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ButtonTypeVerifier implements Internal.EnumVerifier {
    public static final ButtonTypeVerifier INSTANCE = new ButtonTypeVerifier();

    public ButtonTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return UserIntent.UserAdInteractionExt.Button.Type.forNumber(number) != null;
    }
}
