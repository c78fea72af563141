/*
 * Maps a wire number to its interaction Button Type constant through forNumber, which yields null
 * for any undefined number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ButtonTypeLiteMap implements Internal.EnumLiteMap<UserIntent.UserAdInteractionExt.Button.Type> {
    public ButtonTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public UserIntent.UserAdInteractionExt.Button.Type findValueByNumber(int number) {
        return UserIntent.UserAdInteractionExt.Button.Type.forNumber(number);
    }
}
