/*
 * Resolves a number to its PlaybackMethod constant, or null when no constant carries that number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class PlaybackMethodMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return BidRequest.SdkBidRequest.Imp.Video.PlaybackMethod.forNumber(number);
  }
}
