/*
 * Converts a list element's Integer into the matching APIFramework constant, falling back to
 * VPAID_1 whenever forNumber finds no constant for that number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class APIFrameworkListConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    BidRequest.SdkBidRequest.Imp.APIFramework result = BidRequest.SdkBidRequest.Imp.APIFramework.forNumber((Integer) from);
    return result == null ? BidRequest.SdkBidRequest.Imp.APIFramework.VPAID_1 : result;
  }
}
