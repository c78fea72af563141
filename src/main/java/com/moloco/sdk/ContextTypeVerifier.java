/*
 * Tells whether a number is a defined ContextType value, true exactly when forNumber returns a
 * constant; callers reuse INSTANCE.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ContextTypeVerifier implements Internal.EnumVerifier {
  public static final ContextTypeVerifier INSTANCE = new ContextTypeVerifier();

  @Override
  public boolean isInRange(int number) {
    return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.ContextType.forNumber(number) != null;
  }
}
