// Stand-in for Moloco's generated protobuf model MetricsRequest (not served). Only the nested enum
// that the com/moloco wrapper classes name, with forNumber and getNumber; the wrappers name no
// constant of it, so it is empty and forNumber gives null.
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class MetricsRequest {
    private MetricsRequest() {}

    public static final class SDKInitFailureTrackingRequest {
        private SDKInitFailureTrackingRequest() {}

        public static final class ClientError {
            private ClientError() {}

            public enum ClientErrorTypes implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static ClientErrorTypes forNumber(int value) { return null; }
            }
        }
    }
}
