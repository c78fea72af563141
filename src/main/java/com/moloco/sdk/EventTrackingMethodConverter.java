/*
 * Converts each Integer element of a protobuf list view into its EventTrackingMethod constant; any
 * number without a constant is returned as IMG, and a null element throws when it is unboxed.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class EventTrackingMethodConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    BidRequest.SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventTrackingMethod result = BidRequest.SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventTrackingMethod.forNumber((Integer) from);
    return result == null ? BidRequest.SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventTrackingMethod.IMG : result;
  }
}
