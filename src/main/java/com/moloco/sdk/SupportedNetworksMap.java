/*
 * Resolves a number to its SupportedNetworks constant for protobuf enum lookup, returning null for
 * any number without a constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class SupportedNetworksMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return Init.SDKInitResponse.SupportedNetworks.forNumber(number);
  }
}
