/*
 * Resolves a number to its VideoLinearity constant, returning null for any number without one.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VideoLinearityMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return BidRequest.SdkBidRequest.Imp.Video.VideoLinearity.forNumber(number);
  }
}
