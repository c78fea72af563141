// Stand-in for Moloco's generated protobuf model UserIntent (not served). Only the nested enums
// that the com/moloco wrapper classes name, with forNumber and getNumber; the wrappers name no
// constant of them, so they are empty and forNumber gives null.
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class UserIntent {
    private UserIntent() {}

    public static final class UserAdInteractionExt {
        private UserAdInteractionExt() {}

        public static final class Button {
            private Button() {}

            public enum Type implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static Type forNumber(int value) { return null; }
            }
        }

        public static final class Device {
            private Device() {}

            public enum OsType implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static OsType forNumber(int value) { return null; }
            }
        }

        public static final class Network {
            private Network() {}

            public enum ConnectionType implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static ConnectionType forNumber(int value) { return null; }
            }
        }
    }
}
