/*
 * Tells whether a number is a defined Region value, true exactly when forNumber returns a
 * constant; INSTANCE is shared.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class RegionVerifier implements Internal.EnumVerifier {
  public static final RegionVerifier INSTANCE = new RegionVerifier();

  @Override
  public boolean isInRange(int number) {
    return Init.SDKInitResponse.Region.forNumber(number) != null;
  }
}
