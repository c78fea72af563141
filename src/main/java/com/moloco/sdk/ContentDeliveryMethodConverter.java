/*
 * Converts a list element's Integer into its ContentDeliveryMethod constant; a number that
 * forNumber cannot resolve becomes STREAMING, so callers never get null back.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ContentDeliveryMethodConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    BidRequest.SdkBidRequest.Imp.ContentDeliveryMethod result = BidRequest.SdkBidRequest.Imp.ContentDeliveryMethod.forNumber((Integer) from);
    return result == null ? BidRequest.SdkBidRequest.Imp.ContentDeliveryMethod.STREAMING : result;
  }
}
