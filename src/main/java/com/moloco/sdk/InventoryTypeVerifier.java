/*
 * Tells protobuf whether an int is a defined ad unit InventoryType number, by checking forNumber
 * for a non-null result.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class InventoryTypeVerifier implements Internal.EnumVerifier {
    public static final InventoryTypeVerifier INSTANCE = new InventoryTypeVerifier();

    public InventoryTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return Init.SDKInitResponse.AdUnit.InventoryType.forNumber(number) != null;
    }
}
