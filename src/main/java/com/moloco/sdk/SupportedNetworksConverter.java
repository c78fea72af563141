/*
 * Converts a list element's Integer into its SupportedNetworks constant; a number that forNumber
 * cannot resolve becomes UNRECOGNIZED rather than null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class SupportedNetworksConverter implements Internal.ListAdapter.Converter {
  @Override
  public Object convert(Object from) {
    Init.SDKInitResponse.SupportedNetworks result = Init.SDKInitResponse.SupportedNetworks.forNumber((Integer) from);
    return result == null ? Init.SDKInitResponse.SupportedNetworks.UNRECOGNIZED : result;
  }
}
