package com.moloco.sdk;

public final class R {

    public static final class bool {
        public static final int isTablet = 2131034118;

        private bool() {
        }
    }

    public static final class drawable {
        public static final int ic_round_close_24 = 2131231488;
        public static final int ic_round_replay_24 = 2131231489;
        public static final int ic_round_skip_next_24 = 2131231490;
        public static final int ic_round_volume_off_24 = 2131231491;
        public static final int ic_round_volume_up_24 = 2131231492;
        public static final int info_badge = 2131231556;
        public static final int moloco_close = 2131231732;
        public static final int moloco_privacy = 2131231733;
        public static final int moloco_replay = 2131231734;
        public static final int moloco_skip = 2131231735;
        public static final int moloco_star = 2131231736;
        public static final int moloco_twotone_pause_24 = 2131231737;
        public static final int moloco_twotone_play_arrow_24 = 2131231738;
        public static final int moloco_twotone_volume_off_24 = 2131231739;
        public static final int moloco_twotone_volume_up_24 = 2131231740;
        public static final int moloco_volume_off = 2131231741;
        public static final int moloco_volume_on = 2131231742;

        private drawable() {
        }
    }

    public static final class id {
        public static final int moloco_fullscreen_ad_view_id = 2131362815;

        private id() {
        }
    }

    public static final class string {
        public static final int com_moloco_sdk_xenoss_player_learn_more = 2131951746;
        public static final int com_moloco_sdk_xenoss_player_skip = 2131951747;
        public static final int moloco_sponsored = 2131952165;

        private string() {
        }
    }

    public static final class style {
        public static final int FullscreenAdActivity = 2132017502;

        private style() {
        }
    }
}
