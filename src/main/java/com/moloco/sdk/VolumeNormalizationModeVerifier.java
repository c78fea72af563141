/*
 * Tells whether a number is a defined VolumeNormalizationMode value by checking the result of
 * forNumber for null; callers reuse the stateless INSTANCE.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VolumeNormalizationModeVerifier implements Internal.EnumVerifier {
  public static final VolumeNormalizationModeVerifier INSTANCE = new VolumeNormalizationModeVerifier();

  @Override
  public boolean isInRange(int number) {
    return BidRequest.SdkBidRequest.Imp.Audio.VolumeNormalizationMode.forNumber(number) != null;
  }
}
