/*
 * Converts a list element's Integer into the matching BannerAdType constant; numbers that
 * forNumber does not recognize are reported as XHTML_TEXT_AD rather than null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class BannerAdTypeConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    BidRequest.SdkBidRequest.Imp.Banner.BannerAdType result = BidRequest.SdkBidRequest.Imp.Banner.BannerAdType.forNumber((Integer) from);
    return result == null ? BidRequest.SdkBidRequest.Imp.Banner.BannerAdType.XHTML_TEXT_AD : result;
  }
}
