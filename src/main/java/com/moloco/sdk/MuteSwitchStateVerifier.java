/*
 * Tells protobuf whether an int is a defined MuteSwitchState number in the bid token audio info,
 * by checking forNumber for a non-null result.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class MuteSwitchStateVerifier implements Internal.EnumVerifier {
    public static final MuteSwitchStateVerifier INSTANCE = new MuteSwitchStateVerifier();

    public MuteSwitchStateVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return BidToken.ClientBidTokenComponents.AudioInfo.MuteSwitchState.forNumber(number) != null;
    }
}
