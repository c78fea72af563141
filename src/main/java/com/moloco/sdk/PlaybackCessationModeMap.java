/*
 * Resolves a number to its PlaybackCessationMode constant for protobuf enum lookup, returning null
 * for any undefined number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class PlaybackCessationModeMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return BidRequest.SdkBidRequest.Imp.Video.PlaybackCessationMode.forNumber(number);
  }
}
