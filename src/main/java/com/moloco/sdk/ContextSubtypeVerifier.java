/*
 * Reports whether a number belongs to ContextSubtype by checking that forNumber finds a constant;
 * INSTANCE is the shared, stateless verifier.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ContextSubtypeVerifier implements Internal.EnumVerifier {
  public static final ContextSubtypeVerifier INSTANCE = new ContextSubtypeVerifier();

  @Override
  public boolean isInRange(int number) {
    return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.ContextSubtype.forNumber(number) != null;
  }
}
