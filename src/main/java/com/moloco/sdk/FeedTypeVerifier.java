/*
 * Reports whether a number is a defined FeedType value by checking the result of forNumber;
 * INSTANCE is shared.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class FeedTypeVerifier implements Internal.EnumVerifier {
  public static final FeedTypeVerifier INSTANCE = new FeedTypeVerifier();

  @Override
  public boolean isInRange(int number) {
    return BidRequest.SdkBidRequest.Imp.Audio.FeedType.forNumber(number) != null;
  }
}
