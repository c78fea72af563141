// Stand-in for Moloco's generated protobuf model Init (not served). Only the nested enums that
// the com/moloco wrapper classes name, with forNumber, getNumber and only the constants those
// wrappers name. UNRECOGNIZED is protobuf's constant for numbers the model does not know: it has
// no number and forNumber never returns it. An enum without named constants is empty.
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class Init {
    private Init() {}

    public static final class SDKInitResponse {
        private SDKInitResponse() {}

        public enum Region implements Internal.EnumLite {
            ;
            @Override public int getNumber() { return ordinal(); }
            public static Region forNumber(int value) { return null; }
        }

        public enum SupportedNetworks implements Internal.EnumLite {
            UNRECOGNIZED;
            @Override public int getNumber() {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            public static SupportedNetworks forNumber(int value) { return null; }
        }

        public static final class AdUnit {
            private AdUnit() {}

            public enum InventoryType implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static InventoryType forNumber(int value) { return null; }
            }

            public static final class Native {
                private Native() {}

                public enum Type implements Internal.EnumLite {
                    ;
                    @Override public int getNumber() { return ordinal(); }
                    public static Type forNumber(int value) { return null; }
                }
            }
        }
    }
}
