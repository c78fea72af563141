/*
 * Maps a wire number to its device UserAgentSource constant through forNumber, which yields null
 * for any number the enum does not define.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class UserAgentSourceLiteMap implements Internal.EnumLiteMap<BidRequest.SdkBidRequest.Device.UserAgent.UserAgentSource> {
    public UserAgentSourceLiteMap() {
    }

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public BidRequest.SdkBidRequest.Device.UserAgent.UserAgentSource findValueByNumber(int number) {
        return BidRequest.SdkBidRequest.Device.UserAgent.UserAgentSource.forNumber(number);
    }
}
