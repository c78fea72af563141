/*
 * Resolves a number to its ImageAssetType constant for protobuf enum lookup, or null when no
 * constant matches.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ImageAssetTypeMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.Asset.Image.ImageAssetType.forNumber(number);
  }
}
