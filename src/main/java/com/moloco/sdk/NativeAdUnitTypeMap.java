/*
 * Resolves a number to its Native Type constant in the init response, or null when no constant
 * matches.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativeAdUnitTypeMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return Init.SDKInitResponse.AdUnit.Native.Type.forNumber(number);
  }
}
