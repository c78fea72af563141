/*
 * Resolves a number to its ContextSubtype constant for protobuf enum lookup, yielding null when no
 * constant carries that number.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ContextSubtypeMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return BidRequest.SdkBidRequest.Imp.Native.NativeRequest.ContextSubtype.forNumber(number);
  }
}
