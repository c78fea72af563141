/*
 * Resolves a number to its VolumeNormalizationMode constant for protobuf enum lookup, or null when
 * no constant matches.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VolumeNormalizationModeMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return BidRequest.SdkBidRequest.Imp.Audio.VolumeNormalizationMode.forNumber(number);
  }
}
