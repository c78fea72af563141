/*
 * Reports whether a number is a defined VideoLinearity value, true only when forNumber finds a
 * constant; INSTANCE is shared.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VideoLinearityVerifier implements Internal.EnumVerifier {
  public static final VideoLinearityVerifier INSTANCE = new VideoLinearityVerifier();

  @Override
  public boolean isInRange(int number) {
    return BidRequest.SdkBidRequest.Imp.Video.VideoLinearity.forNumber(number) != null;
  }
}
