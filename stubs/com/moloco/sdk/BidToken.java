// Stand-in for Moloco's generated protobuf model BidToken (not served). Only the nested enums
// that the com/moloco wrapper classes name, with forNumber and getNumber; the wrappers name no
// constant of them, so they are empty and forNumber gives null.
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class BidToken {
    private BidToken() {}

    public static final class ClientBidTokenComponents {
        private ClientBidTokenComponents() {}

        public static final class AudioInfo {
            private AudioInfo() {}

            public enum MuteSwitchState implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static MuteSwitchState forNumber(int value) { return null; }
            }
        }

        public static final class BatteryInfo {
            private BatteryInfo() {}

            public enum BatteryStatus implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static BatteryStatus forNumber(int value) { return null; }
            }
        }

        public static final class Device {
            private Device() {}

            public enum Orientation implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static Orientation forNumber(int value) { return null; }
            }
        }

        public static final class NetworkInfo {
            private NetworkInfo() {}

            public enum ConnectionType implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static ConnectionType forNumber(int value) { return null; }
            }
        }
    }
}
