/*
 * Resolves a number to its ContextType constant, or null when forNumber finds no constant with
 * that number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ContextTypeMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.ContextType.forNumber(number);
  }
}
