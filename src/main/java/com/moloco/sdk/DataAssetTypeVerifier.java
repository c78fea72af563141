/*
 * Reports whether a number is a defined DataAssetType value by testing the result of forNumber for
 * null; INSTANCE is a shared, stateless verifier.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class DataAssetTypeVerifier implements Internal.EnumVerifier {
  public static final DataAssetTypeVerifier INSTANCE = new DataAssetTypeVerifier();

  @Override
  public boolean isInRange(int number) {
    return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.Asset.Data.DataAssetType.forNumber(number) != null;
  }
}
