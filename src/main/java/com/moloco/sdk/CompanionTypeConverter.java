/*
 * Converts a list element's Integer into its CompanionType constant, yielding STATIC for any
 * number forNumber cannot resolve; a non-Integer element throws ClassCastException.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class CompanionTypeConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    BidRequest.SdkBidRequest.Imp.CompanionType result = BidRequest.SdkBidRequest.Imp.CompanionType.forNumber((Integer) from);
    return result == null ? BidRequest.SdkBidRequest.Imp.CompanionType.STATIC : result;
  }
}
