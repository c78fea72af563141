/*
 * Maps a wire number to its ad unit InventoryType constant through forNumber, which yields null
 * for any undefined number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class InventoryTypeLiteMap implements Internal.EnumLiteMap<Init.SDKInitResponse.AdUnit.InventoryType> {
    public InventoryTypeLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public Init.SDKInitResponse.AdUnit.InventoryType findValueByNumber(int number) {
        return Init.SDKInitResponse.AdUnit.InventoryType.forNumber(number);
    }
}
