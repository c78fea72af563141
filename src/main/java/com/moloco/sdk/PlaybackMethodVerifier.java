/*
 * Reports whether a number is a defined PlaybackMethod value by checking the result of forNumber
 * for null; callers reuse the stateless INSTANCE.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class PlaybackMethodVerifier implements Internal.EnumVerifier {
  public static final PlaybackMethodVerifier INSTANCE = new PlaybackMethodVerifier();

  @Override
  public boolean isInRange(int number) {
    return BidRequest.SdkBidRequest.Imp.Video.PlaybackMethod.forNumber(number) != null;
  }
}
