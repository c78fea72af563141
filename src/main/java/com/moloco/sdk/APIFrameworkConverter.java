/*
 * Maps each stored Integer of a protobuf list view to its APIFramework constant; a number with no
 * constant comes back as VPAID_1, and a null element fails on unboxing.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class APIFrameworkConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    BidRequest.SdkBidRequest.Imp.APIFramework result = BidRequest.SdkBidRequest.Imp.APIFramework.forNumber((Integer) from);
    return result == null ? BidRequest.SdkBidRequest.Imp.APIFramework.VPAID_1 : result;
  }
}
