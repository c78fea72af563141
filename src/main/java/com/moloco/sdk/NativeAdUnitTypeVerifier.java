/*
 * Reports whether a number is a defined Native Type value by testing the result of forNumber for
 * null; callers reuse the stateless INSTANCE.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativeAdUnitTypeVerifier implements Internal.EnumVerifier {
  public static final NativeAdUnitTypeVerifier INSTANCE = new NativeAdUnitTypeVerifier();

  @Override
  public boolean isInRange(int number) {
    return Init.SDKInitResponse.AdUnit.Native.Type.forNumber(number) != null;
  }
}
