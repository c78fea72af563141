/*
 * Resolves a number to its FeedType constant, returning null for any number without one.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class FeedTypeMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return BidRequest.SdkBidRequest.Imp.Audio.FeedType.forNumber(number);
  }
}
