/*
 * Converts a list element's Integer into its CreativeAttribute constant, substituting
 * AUDIO_AUTO_PLAY for any number forNumber cannot resolve instead of returning null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class CreativeAttributeConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    BidRequest.SdkBidRequest.Imp.CreativeAttribute result = BidRequest.SdkBidRequest.Imp.CreativeAttribute.forNumber((Integer) from);
    return result == null ? BidRequest.SdkBidRequest.Imp.CreativeAttribute.AUDIO_AUTO_PLAY : result;
  }
}
