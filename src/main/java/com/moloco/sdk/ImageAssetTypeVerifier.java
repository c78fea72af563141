/*
 * Tells whether a number is a defined ImageAssetType value, true exactly when forNumber returns a
 * constant; INSTANCE is the shared verifier.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ImageAssetTypeVerifier implements Internal.EnumVerifier {
  public static final ImageAssetTypeVerifier INSTANCE = new ImageAssetTypeVerifier();

  @Override
  public boolean isInRange(int number) {
    return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.Asset.Image.ImageAssetType.forNumber(number) != null;
  }
}
