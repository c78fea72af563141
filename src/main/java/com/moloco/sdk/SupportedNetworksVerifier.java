/*
 * Answers whether a number is a defined SupportedNetworks value by testing the result of forNumber
 * for null; INSTANCE is the shared verifier.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class SupportedNetworksVerifier implements Internal.EnumVerifier {
  public static final SupportedNetworksVerifier INSTANCE = new SupportedNetworksVerifier();

  @Override
  public boolean isInRange(int number) {
    return Init.SDKInitResponse.SupportedNetworks.forNumber(number) != null;
  }
}
