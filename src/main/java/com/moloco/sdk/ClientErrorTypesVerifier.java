/*
 * Answers whether a number names a ClientErrorTypes constant; INSTANCE is one shared, stateless
 * verifier that callers can reuse.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ClientErrorTypesVerifier implements Internal.EnumVerifier {
  public static final ClientErrorTypesVerifier INSTANCE = new ClientErrorTypesVerifier();

  @Override
  public boolean isInRange(int number) {
    return MetricsRequest.SDKInitFailureTrackingRequest.ClientError.ClientErrorTypes.forNumber(number) != null;
  }
}
