/*
 * Answers whether a number is a defined EventTrackingMethod value, true only when forNumber yields
 * a constant; callers share the stateless INSTANCE.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class EventTrackingMethodVerifier implements Internal.EnumVerifier {
  public static final EventTrackingMethodVerifier INSTANCE = new EventTrackingMethodVerifier();

  @Override
  public boolean isInRange(int number) {
    return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventTrackingMethod.forNumber(number) != null;
  }
}
