/*
 * Resolves a number to its EventTrackingMethod constant for protobuf enum lookup, or null when no
 * constant matches.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class EventTrackingMethodMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventTrackingMethod.forNumber(number);
  }
}
