/*
 * Converts a list element's Integer into its PlaybackMethod constant, returning AUTO_PLAY_SOUND_ON
 * for any number forNumber cannot resolve, so the result is never null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class PlaybackMethodConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    BidRequest.SdkBidRequest.Imp.Video.PlaybackMethod result = BidRequest.SdkBidRequest.Imp.Video.PlaybackMethod.forNumber((Integer) from);
    return result == null ? BidRequest.SdkBidRequest.Imp.Video.PlaybackMethod.AUTO_PLAY_SOUND_ON : result;
  }
}
