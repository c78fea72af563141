// Stand-in for Moloco's generated protobuf model BidRequest (not served). Only the nested enums
// that the com/moloco wrapper classes (Verifier/LiteMap/Converter) name, each with forNumber,
// getNumber and only the constants those wrappers name; the constants' numbers are the OpenRTB
// list values. An enum that the wrappers name no constant of is empty: forNumber gives null.
package com.moloco.sdk;

import com.google.protobuf.Internal;

/**
 * Holds only nested enum types and a private constructor, so no BidRequest or SdkBidRequest is
 * ever made; unlike a protobuf-generated message class, it has no fields, builder, parser or
 * serialization.
 */
public final class BidRequest {
    private BidRequest() {}

    public static final class SdkBidRequest {
        private SdkBidRequest() {}

        public static final class Device {
            private Device() {}

            /**
             * An enum with no constants: getNumber can never be reached, and forNumber gives null
             * for every number, including 0. A protobuf-generated enum instead returns its
             * constant for each number its schema declares.
             */
            public enum ConnectionType implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static ConnectionType forNumber(int value) { return null; }
            }

            public enum DeviceType implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static DeviceType forNumber(int value) { return null; }
            }

            public static final class Geo {
                private Geo() {}

                public enum LocationService implements Internal.EnumLite {
                    ;
                    @Override public int getNumber() { return ordinal(); }
                    public static LocationService forNumber(int value) { return null; }
                }

                public enum LocationType implements Internal.EnumLite {
                    ;
                    @Override public int getNumber() { return ordinal(); }
                    public static LocationType forNumber(int value) { return null; }
                }
            }

            public static final class UserAgent {
                private UserAgent() {}

                public enum UserAgentSource implements Internal.EnumLite {
                    ;
                    @Override public int getNumber() { return ordinal(); }
                    public static UserAgentSource forNumber(int value) { return null; }
                }
            }
        }

        public static final class Imp {
            private Imp() {}

            public enum APIFramework implements Internal.EnumLite {
                /**
                 * A single constant whose number is fixed at 1, so forNumber(1) gives VPAID_1 and
                 * any other number gives null. A generated enum maps every number its schema
                 * declares to its own constant. The same one-constant pattern repeats for the
                 * other enums here that have a constant.
                 */
                VPAID_1;
                @Override public int getNumber() { return 1; }
                public static APIFramework forNumber(int value) { return value == 1 ? VPAID_1 : null; }
            }

            public enum AdPosition implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static AdPosition forNumber(int value) { return null; }
            }

            public enum CompanionType implements Internal.EnumLite {
                STATIC;
                @Override public int getNumber() { return 1; }
                public static CompanionType forNumber(int value) { return value == 1 ? STATIC : null; }
            }

            public enum ContentDeliveryMethod implements Internal.EnumLite {
                STREAMING;
                @Override public int getNumber() { return 1; }
                public static ContentDeliveryMethod forNumber(int value) { return value == 1 ? STREAMING : null; }
            }

            public enum CreativeAttribute implements Internal.EnumLite {
                AUDIO_AUTO_PLAY;
                @Override public int getNumber() { return 1; }
                public static CreativeAttribute forNumber(int value) { return value == 1 ? AUDIO_AUTO_PLAY : null; }
            }

            public enum PodSequence implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static PodSequence forNumber(int value) { return null; }
            }

            public enum Protocol implements Internal.EnumLite {
                VAST_1_0;
                @Override public int getNumber() { return 1; }
                public static Protocol forNumber(int value) { return value == 1 ? VAST_1_0 : null; }
            }

            public enum ServerSideAdInsertionType implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static ServerSideAdInsertionType forNumber(int value) { return null; }
            }

            public enum SlotPositionInPod implements Internal.EnumLite {
                ;
                @Override public int getNumber() { return ordinal(); }
                public static SlotPositionInPod forNumber(int value) { return null; }
            }

            public static final class Audio {
                private Audio() {}

                public enum FeedType implements Internal.EnumLite {
                    ;
                    @Override public int getNumber() { return ordinal(); }
                    public static FeedType forNumber(int value) { return null; }
                }

                public enum VolumeNormalizationMode implements Internal.EnumLite {
                    ;
                    @Override public int getNumber() { return ordinal(); }
                    public static VolumeNormalizationMode forNumber(int value) { return null; }
                }
            }

            public static final class Banner {
                private Banner() {}

                public enum BannerAdType implements Internal.EnumLite {
                    XHTML_TEXT_AD;
                    @Override public int getNumber() { return 1; }
                    public static BannerAdType forNumber(int value) { return value == 1 ? XHTML_TEXT_AD : null; }
                }

                public enum ExpandableDirection implements Internal.EnumLite {
                    LEFT;
                    @Override public int getNumber() { return 1; }
                    public static ExpandableDirection forNumber(int value) { return value == 1 ? LEFT : null; }
                }
            }

            public static final class Native {
                private Native() {}

                public static final class NativeRequest {
                    private NativeRequest() {}

                    public enum ContextSubtype implements Internal.EnumLite {
                        ;
                        @Override public int getNumber() { return ordinal(); }
                        public static ContextSubtype forNumber(int value) { return null; }
                    }

                    public enum ContextType implements Internal.EnumLite {
                        ;
                        @Override public int getNumber() { return ordinal(); }
                        public static ContextType forNumber(int value) { return null; }
                    }

                    public enum PlacementType implements Internal.EnumLite {
                        ;
                        @Override public int getNumber() { return ordinal(); }
                        public static PlacementType forNumber(int value) { return null; }
                    }

                    public static final class Asset {
                        private Asset() {}

                        public static final class Data {
                            private Data() {}

                            public enum DataAssetType implements Internal.EnumLite {
                                ;
                                @Override public int getNumber() { return ordinal(); }
                                public static DataAssetType forNumber(int value) { return null; }
                            }
                        }

                        public static final class Image {
                            private Image() {}

                            public enum ImageAssetType implements Internal.EnumLite {
                                ;
                                @Override public int getNumber() { return ordinal(); }
                                public static ImageAssetType forNumber(int value) { return null; }
                            }
                        }
                    }

                    public static final class EventTrackers {
                        private EventTrackers() {}

                        public enum EventTrackingMethod implements Internal.EnumLite {
                            IMG;
                            @Override public int getNumber() { return 1; }
                            public static EventTrackingMethod forNumber(int value) { return value == 1 ? IMG : null; }
                        }

                        public enum EventType implements Internal.EnumLite {
                            ;
                            @Override public int getNumber() { return ordinal(); }
                            public static EventType forNumber(int value) { return null; }
                        }
                    }
                }
            }

            public static final class Pmp {
                private Pmp() {}

                public static final class Deal {
                    private Deal() {}

                    public enum AuctionType implements Internal.EnumLite {
                        ;
                        @Override public int getNumber() { return ordinal(); }
                        public static AuctionType forNumber(int value) { return null; }
                    }
                }
            }

            public static final class Video {
                private Video() {}

                public enum PlaybackCessationMode implements Internal.EnumLite {
                    ;
                    @Override public int getNumber() { return ordinal(); }
                    public static PlaybackCessationMode forNumber(int value) { return null; }
                }

                public enum PlaybackMethod implements Internal.EnumLite {
                    AUTO_PLAY_SOUND_ON;
                    @Override public int getNumber() { return 1; }
                    public static PlaybackMethod forNumber(int value) { return value == 1 ? AUTO_PLAY_SOUND_ON : null; }
                }

                public enum VideoLinearity implements Internal.EnumLite {
                    ;
                    @Override public int getNumber() { return ordinal(); }
                    public static VideoLinearity forNumber(int value) { return null; }
                }

                public enum VideoPlacementType implements Internal.EnumLite {
                    ;
                    @Override public int getNumber() { return ordinal(); }
                    public static VideoPlacementType forNumber(int value) { return null; }
                }
            }
        }
    }
}
