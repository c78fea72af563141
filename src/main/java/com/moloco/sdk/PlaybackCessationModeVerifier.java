/*
 * Answers whether a number is a defined PlaybackCessationMode value, true only when forNumber
 * finds a constant; INSTANCE is shared and stateless.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class PlaybackCessationModeVerifier implements Internal.EnumVerifier {
  public static final PlaybackCessationModeVerifier INSTANCE = new PlaybackCessationModeVerifier();

  @Override
  public boolean isInRange(int number) {
    return BidRequest.SdkBidRequest.Imp.Video.PlaybackCessationMode.forNumber(number) != null;
  }
}
