/*
 * Resolves a number to its Region constant, returning null when no constant matches.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class RegionMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return Init.SDKInitResponse.Region.forNumber(number);
  }
}
