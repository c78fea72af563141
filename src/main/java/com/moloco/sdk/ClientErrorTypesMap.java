/*
 * Looks up the ClientErrorTypes constant for a number, returning null when forNumber finds no
 * constant for it.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ClientErrorTypesMap implements Internal.EnumLiteMap {
  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    return MetricsRequest.SDKInitFailureTrackingRequest.ClientError.ClientErrorTypes.forNumber(number);
  }
}
