/*
 * Maps each Integer element of a list view to its CompanionType constant, with STATIC standing in
 * for any number that has no constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class CompanionTypeListConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    BidRequest.SdkBidRequest.Imp.CompanionType result = BidRequest.SdkBidRequest.Imp.CompanionType.forNumber((Integer) from);
    return result == null ? BidRequest.SdkBidRequest.Imp.CompanionType.STATIC : result;
  }
}
