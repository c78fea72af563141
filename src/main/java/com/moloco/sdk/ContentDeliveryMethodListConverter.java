/*
 * Maps each Integer element to its ContentDeliveryMethod constant, returning STREAMING for
 * unresolved numbers; a null element throws NullPointerException when it is unboxed for forNumber.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ContentDeliveryMethodListConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    BidRequest.SdkBidRequest.Imp.ContentDeliveryMethod result = BidRequest.SdkBidRequest.Imp.ContentDeliveryMethod.forNumber((Integer) from);
    return result == null ? BidRequest.SdkBidRequest.Imp.ContentDeliveryMethod.STREAMING : result;
  }
}
