package com.sollano.shortdrama;

public final class R {
  public static final class anim {
    private anim() {}

    public static final int anim_float_window_enter = 2130771980;

    public static final int anim_float_window_exit = 2130771981;

    public static final int fade_in = 2130772000;

    public static final int fade_out = 2130772001;

    public static final int scale_in_dialog = 2130772024;

    public static final int scale_out_dialog = 2130772025;
  }

  public static final class array {
    private array() {}

    public static final int color_get_free_bonus = 2130903041;

    public static final int color_title_box_limited_discount = 2130903042;

    public static final int color_title_box_limited_free = 2130903043;

    public static final int color_title_landing_sub_83 = 2130903044;

    public static final int color_title_upgrade_membership = 2130903045;
  }

  public static final class attr {
    private attr() {}

    public static final int aspect = 2130968652;

    public static final int atg_backgroundColor = 2130968653;

    public static final int atg_borderColor = 2130968654;

    public static final int atg_borderStrokeWidth = 2130968655;

    public static final int atg_checkedBackgroundColor = 2130968656;

    public static final int atg_checkedBorderColor = 2130968657;

    public static final int atg_checkedMarkerColor = 2130968658;

    public static final int atg_checkedTextColor = 2130968659;

    public static final int atg_dashBorderColor = 2130968660;

    public static final int atg_horizontalPadding = 2130968661;

    public static final int atg_horizontalSpacing = 2130968662;

    public static final int atg_inputHint = 2130968663;

    public static final int atg_inputHintColor = 2130968664;

    public static final int atg_inputTextColor = 2130968665;

    public static final int atg_isAppendMode = 2130968666;

    public static final int atg_pressedBackgroundColor = 2130968667;

    public static final int atg_textColor = 2130968668;

    public static final int atg_textSize = 2130968669;

    public static final int atg_verticalPadding = 2130968670;

    public static final int atg_verticalSpacing = 2130968671;

    public static final int borderWidth = 2130968734;

    public static final int border_color = 2130968735;

    public static final int border_overlay = 2130968736;

    public static final int border_width = 2130968737;

    public static final int bvp_auto_play = 2130968775;

    public static final int bvp_can_loop = 2130968776;

    public static final int bvp_indicator_checked_color = 2130968777;

    public static final int bvp_indicator_gravity = 2130968778;

    public static final int bvp_indicator_normal_color = 2130968779;

    public static final int bvp_indicator_radius = 2130968780;

    public static final int bvp_indicator_slide_mode = 2130968781;

    public static final int bvp_indicator_style = 2130968782;

    public static final int bvp_indicator_visibility = 2130968783;

    public static final int bvp_interval = 2130968784;

    public static final int bvp_page_margin = 2130968785;

    public static final int bvp_page_style = 2130968786;

    public static final int bvp_reveal_width = 2130968787;

    public static final int bvp_round_corner = 2130968788;

    public static final int bvp_scroll_duration = 2130968789;

    public static final int colorSelect = 2130968937;

    public static final int color_link = 2130968953;

    public static final int color_pin = 2130968954;

    public static final int color_pin_background = 2130968955;

    public static final int color_pin_error = 2130968956;

    public static final int color_read_more = 2130968957;

    public static final int container_background_color = 2130968981;

    public static final int container_border_color = 2130968982;

    public static final int container_border_radius = 2130968983;

    public static final int container_border_width = 2130968984;

    public static final int container_drag_sensitivity = 2130968985;

    public static final int container_enable_drag = 2130968986;

    public static final int container_gravity = 2130968987;

    public static final int container_max_lines = 2130968988;

    public static final int contentView = 2130969005;

    public static final int dampingRatio = 2130969044;

    public static final int donutProgressStyle = 2130969085;

    public static final int dotFillColor = 2130969086;

    public static final int dotStrokeColor = 2130969087;

    public static final int dotsColor = 2130969088;

    public static final int dotsCornerRadius = 2130969089;

    public static final int dotsSize = 2130969090;

    public static final int dotsSpacing = 2130969091;

    public static final int dotsStrokeColor = 2130969092;

    public static final int dotsStrokeWidth = 2130969093;

    public static final int dotsWidthFactor = 2130969094;

    public static final int drawable_bottom = 2130969108;

    public static final int drawable_end = 2130969109;

    public static final int drawable_start = 2130969110;

    public static final int drawable_top = 2130969111;

    public static final int ellipsis = 2130969129;

    public static final int ellipsisColor = 2130969130;

    public static final int emptyDrawable = 2130969132;

    public static final int emptyView = 2130969135;

    public static final int errorView = 2130969164;

    public static final int fill_color = 2130969199;

    public static final int filledDrawable = 2130969200;

    public static final int floating_time_coeff = 2130969221;

    public static final int gnt_template_type = 2130969261;

    public static final int gt_color_list = 2130969275;

    public static final int gt_gradient_angle = 2130969276;

    public static final int gt_gradient_direction = 2130969277;

    public static final int horizontal_interval = 2130969302;

    public static final int indicator = 2130969325;

    public static final int indicatorSize = 2130969330;

    public static final int isIndicator = 2130969335;

    public static final int isShowDesc = 2130969341;

    public static final int item_count = 2130969372;

    public static final int item_margin = 2130969373;

    public static final int item_radius = 2130969374;

    public static final int loadingView = 2130969494;

    public static final int matProg_barColor = 2130969528;

    public static final int matProg_barSpinCycleTime = 2130969529;

    public static final int matProg_barWidth = 2130969530;

    public static final int matProg_circleRadius = 2130969531;

    public static final int matProg_fillRadius = 2130969532;

    public static final int matProg_linearProgress = 2130969533;

    public static final int matProg_progressIndeterminate = 2130969534;

    public static final int matProg_rimColor = 2130969535;

    public static final int matProg_rimWidth = 2130969536;

    public static final int matProg_spinSpeed = 2130969537;

    public static final int max = 2130969585;

    public static final int minAllowedStars = 2130969610;

    public static final int noNetworkView = 2130969680;

    public static final int numStars = 2130969682;

    public static final int padding_status_bar = 2130969706;

    public static final int pinAnimationType = 2130969723;

    public static final int pinBackgroundDrawable = 2130969724;

    public static final int pinBackgroundIsSquare = 2130969725;

    public static final int pinCharacterMask = 2130969726;

    public static final int pinCharacterSpacing = 2130969727;

    public static final int pinLineColors = 2130969728;

    public static final int pinLineStroke = 2130969729;

    public static final int pinLineStrokeSelected = 2130969730;

    public static final int pinRepeatedHint = 2130969731;

    public static final int pinTextBottomPadding = 2130969732;

    public static final int pinViewStyle = 2130969733;

    public static final int previewAnimationEnabled = 2130969769;

    public static final int previewAutoHide = 2130969770;

    public static final int previewEnabled = 2130969771;

    public static final int previewFrameLayout = 2130969772;

    public static final int previewThumbTint = 2130969773;

    public static final int progress = 2130969775;

    public static final int progressColor = 2130969778;

    public static final int progressDesc = 2130969779;

    public static final int progressDescColor = 2130969780;

    public static final int progressMode = 2130969781;

    public static final int progressRadius = 2130969782;

    public static final int rating = 2130969791;

    public static final int ratio = 2130969795;

    public static final int readMoreColor = 2130969800;

    public static final int readMoreMaxLine = 2130969801;

    public static final int readMoreText = 2130969802;

    public static final int riv_aspect = 2130969815;

    public static final int riv_border_color = 2130969816;

    public static final int riv_border_width = 2130969817;

    public static final int riv_corner_radius = 2130969818;

    public static final int riv_corner_radius_bottom_left = 2130969819;

    public static final int riv_corner_radius_bottom_right = 2130969820;

    public static final int riv_corner_radius_top_left = 2130969821;

    public static final int riv_corner_radius_top_right = 2130969822;

    public static final int riv_mutate_background = 2130969823;

    public static final int riv_oval = 2130969824;

    public static final int riv_tile_mode = 2130969825;

    public static final int riv_tile_mode_x = 2130969826;

    public static final int riv_tile_mode_y = 2130969827;

    public static final int rv_backgroundColor = 2130969833;

    public static final int rv_backgroundPressColor = 2130969834;

    public static final int rv_cornerRadius = 2130969835;

    public static final int rv_cornerRadius_BL = 2130969836;

    public static final int rv_cornerRadius_BR = 2130969837;

    public static final int rv_cornerRadius_TL = 2130969838;

    public static final int rv_cornerRadius_TR = 2130969839;

    public static final int rv_isRadiusHalfHeight = 2130969840;

    public static final int rv_isRippleEnable = 2130969841;

    public static final int rv_isWidthHeightEqual = 2130969842;

    public static final int rv_strokeColor = 2130969843;

    public static final int rv_strokePressColor = 2130969844;

    public static final int rv_strokeWidth = 2130969845;

    public static final int rv_textPressColor = 2130969846;

    public static final int sb_background = 2130969848;

    public static final int sb_border_width = 2130969849;

    public static final int sb_button_color = 2130969850;

    public static final int sb_checked = 2130969851;

    public static final int sb_checked_color = 2130969852;

    public static final int sb_checkline_color = 2130969853;

    public static final int sb_checkline_width = 2130969854;

    public static final int sb_color_track_disable = 2130969855;

    public static final int sb_color_track_disable_checked = 2130969856;

    public static final int sb_effect_duration = 2130969857;

    public static final int sb_enable_effect = 2130969858;

    public static final int sb_shadow_color = 2130969859;

    public static final int sb_shadow_effect = 2130969860;

    public static final int sb_shadow_offset = 2130969861;

    public static final int sb_shadow_radius = 2130969862;

    public static final int sb_show_indicator = 2130969863;

    public static final int sb_uncheck_color = 2130969864;

    public static final int sb_uncheckcircle_color = 2130969865;

    public static final int sb_uncheckcircle_radius = 2130969866;

    public static final int sb_uncheckcircle_width = 2130969867;

    public static final int selectTheTappedRating = 2130969888;

    public static final int selectedDotColor = 2130969892;

    public static final int shimmer_auto_start = 2130969912;

    public static final int shimmer_base_alpha = 2130969913;

    public static final int shimmer_base_color = 2130969914;

    public static final int shimmer_clip_to_children = 2130969915;

    public static final int shimmer_colored = 2130969916;

    public static final int shimmer_direction = 2130969917;

    public static final int shimmer_dropoff = 2130969918;

    public static final int shimmer_duration = 2130969919;

    public static final int shimmer_fixed_height = 2130969920;

    public static final int shimmer_fixed_width = 2130969921;

    public static final int shimmer_height_ratio = 2130969922;

    public static final int shimmer_highlight_alpha = 2130969923;

    public static final int shimmer_highlight_color = 2130969924;

    public static final int shimmer_intensity = 2130969925;

    public static final int shimmer_repeat_count = 2130969926;

    public static final int shimmer_repeat_delay = 2130969927;

    public static final int shimmer_repeat_mode = 2130969928;

    public static final int shimmer_shape = 2130969929;

    public static final int shimmer_start_delay = 2130969930;

    public static final int shimmer_tilt = 2130969931;

    public static final int shimmer_width_ratio = 2130969932;

    public static final int size_coeff = 2130969971;

    public static final int snapEnabled = 2130969976;

    public static final int snapGravity = 2130969977;

    public static final int snapLastItem = 2130969978;

    public static final int snapMaxFlingSizeFraction = 2130969979;

    public static final int snapScrollMsPerInch = 2130969980;

    public static final int snapToPadding = 2130969981;

    public static final int starMargin = 2130969999;

    public static final int starSize = 2130970000;

    public static final int starSpacing = 2130970001;

    public static final int stepSize = 2130970023;

    public static final int stiffness = 2130970024;

    public static final int tagGroupStyle = 2130970084;

    public static final int tag_background = 2130970085;

    public static final int tag_background_color = 2130970086;

    public static final int tag_bd_distance = 2130970087;

    public static final int tag_border_color = 2130970088;

    public static final int tag_border_width = 2130970089;

    public static final int tag_clickable = 2130970090;

    public static final int tag_corner_radius = 2130970091;

    public static final int tag_cross_area_padding = 2130970092;

    public static final int tag_cross_color = 2130970093;

    public static final int tag_cross_line_width = 2130970094;

    public static final int tag_cross_width = 2130970095;

    public static final int tag_enable_cross = 2130970096;

    public static final int tag_horizontal_padding = 2130970097;

    public static final int tag_max_length = 2130970098;

    public static final int tag_ripple_alpha = 2130970099;

    public static final int tag_ripple_color = 2130970100;

    public static final int tag_ripple_duration = 2130970101;

    public static final int tag_selectable = 2130970102;

    public static final int tag_support_letters_rlt = 2130970103;

    public static final int tag_text_color = 2130970104;

    public static final int tag_text_direction = 2130970105;

    public static final int tag_text_size = 2130970106;

    public static final int tag_theme = 2130970107;

    public static final int tag_vertical_padding = 2130970108;

    public static final int textSizeDesc = 2130970174;

    public static final int use_animation = 2130970271;

    public static final int vertical_interval = 2130970277;

    public static final int vpi_orientation = 2130970285;

    public static final int vpi_rtl = 2130970286;

    public static final int vpi_slide_mode = 2130970287;

    public static final int vpi_slider_checked_color = 2130970288;

    public static final int vpi_slider_normal_color = 2130970289;

    public static final int vpi_slider_radius = 2130970290;

    public static final int vpi_style = 2130970291;

    public static final int x_max = 2130970323;

    public static final int zoom_enabled = 2130970327;
  }

  public static final class color {
    private color() {}

    public static final int bgItemGroupMenu = 2131099702;

    public static final int bgItemGroupWallet = 2131099703;

    public static final int bg_bottom_bar = 2131099704;

    public static final int bg_chapter = 2131099705;

    public static final int bg_dialog = 2131099706;

    public static final int bg_tag_cate = 2131099707;

    public static final int bg_tag_category = 2131099708;

    public static final int bg_view_feedback = 2131099709;

    public static final int black = 2131099711;

    public static final int black_100 = 2131099712;

    public static final int black_300 = 2131099713;

    public static final int black_400 = 2131099714;

    public static final int black_500 = 2131099715;

    public static final int black_600 = 2131099716;

    public static final int black_700 = 2131099717;

    public static final int black_800 = 2131099718;

    public static final int border_tag = 2131099719;

    public static final int bottom_nav_home = 2131099720;

    public static final int colorPrimary = 2131099739;

    public static final int colorPrimaryDark = 2131099740;

    public static final int color_0D999999 = 2131099741;

    public static final int color_1AFFFFFF = 2131099742;

    public static final int color_1C1C1E = 2131099743;

    public static final int color_202020 = 2131099744;

    public static final int color_666666 = 2131099745;

    public static final int color_696969 = 2131099746;

    public static final int color_948E89 = 2131099747;

    public static final int color_999999 = 2131099748;

    public static final int color_A6A6A6 = 2131099749;

    public static final int color_ABABAB = 2131099750;

    public static final int color_CCC = 2131099751;

    public static final int color_DEDEDE = 2131099752;

    public static final int color_EF1C24 = 2131099753;

    public static final int color_FE566D = 2131099754;

    public static final int color_FF6164 = 2131099755;

    public static final int color_FFC8C8 = 2131099756;

    public static final int color_animation = 2131099757;

    public static final int color_bg_dialog = 2131099758;

    public static final int color_bg_package_inapp_normal = 2131099759;

    public static final int color_bg_package_inapp_selected = 2131099760;

    public static final int color_bg_price_inapp_normal = 2131099761;

    public static final int color_bg_price_sub_coin_month = 2131099762;

    public static final int color_bg_price_sub_coin_week = 2131099763;

    public static final int color_border_package_inapp_normal = 2131099764;

    public static final int color_border_package_inapp_selected = 2131099765;

    public static final int color_button_active = 2131099766;

    public static final int color_claimed = 2131099767;

    public static final int color_click_link = 2131099768;

    public static final int color_header = 2131099769;

    public static final int color_label_cancel_month = 2131099770;

    public static final int color_label_cancel_week = 2131099771;

    public static final int color_label_cancel_year = 2131099772;

    public static final int color_label_desc_month = 2131099773;

    public static final int color_label_desc_week = 2131099774;

    public static final int color_label_desc_year = 2131099775;

    public static final int color_label_package_month = 2131099776;

    public static final int color_label_package_week = 2131099777;

    public static final int color_label_package_year = 2131099778;

    public static final int color_label_price_month = 2131099779;

    public static final int color_label_price_per_month = 2131099780;

    public static final int color_label_price_per_week = 2131099781;

    public static final int color_label_price_per_year = 2131099782;

    public static final int color_label_price_week = 2131099783;

    public static final int color_label_price_year = 2131099784;

    public static final int color_label_sub_coin_month = 2131099785;

    public static final int color_label_sub_coin_week = 2131099786;

    public static final int color_main_tab = 2131099787;

    public static final int color_notice = 2131099788;

    public static final int color_play_now_trending = 2131099789;

    public static final int color_pressed_item = 2131099790;

    public static final int color_price_inapp_normal = 2131099791;

    public static final int color_price_inapp_selected = 2131099792;

    public static final int color_tab_reward_active = 2131099793;

    public static final int color_tab_reward_inactive = 2131099794;

    public static final int color_text_desc = 2131099795;

    public static final int color_text_desc_2 = 2131099796;

    public static final int color_text_empty = 2131099797;

    public static final int color_text_title = 2131099798;

    public static final int df_image = 2131099865;

    public static final int gnt_ad_green = 2131099886;

    public static final int gnt_gray = 2131099887;

    public static final int gnt_outline = 2131099888;

    public static final int gnt_white = 2131099889;

    public static final int grey_100 = 2131099890;

    public static final int grey_200 = 2131099891;

    public static final int grey_300 = 2131099892;

    public static final int grey_400 = 2131099893;

    public static final int grey_500 = 2131099894;

    public static final int grey_600 = 2131099895;

    public static final int grey_700 = 2131099896;

    public static final int grey_800 = 2131099897;

    public static final int item_select = 2131099925;

    public static final int line = 2131099926;

    public static final int line_dialog = 2131099927;

    public static final int red_400 = 2131100654;

    public static final int red_500 = 2131100655;

    public static final int red_700 = 2131100656;

    public static final int red_900 = 2131100657;

    public static final int seek_bar_thumb = 2131100664;

    public static final int status_bar = 2131100665;

    public static final int textColorFour = 2131100672;

    public static final int text_button = 2131100695;

    public static final int text_title = 2131100696;

    public static final int theme_color = 2131100673;

    public static final int transparent = 2131100676;

    public static final int white = 2131100694;
  }

  public static final class dimen {
    private dimen() {}

    public static final int border_radius_normal = 2131165274;

    public static final int controller_height = 2131165304;

    public static final int controller_text_size = 2131165305;

    public static final int dialog_corner_radius = 2131165356;

    public static final int dialog_margin_start = 2131165357;

    public static final int dimen0_5dp = 2131165358;

    public static final int dimen0_75dp = 2131165359;

    public static final int dimen0dp = 2131165360;

    public static final int dimen100dp = 2131165361;

    public static final int dimen101dp = 2131165362;

    public static final int dimen102dp = 2131165363;

    public static final int dimen103dp = 2131165364;

    public static final int dimen104dp = 2131165365;

    public static final int dimen105dp = 2131165366;

    public static final int dimen106dp = 2131165367;

    public static final int dimen107dp = 2131165368;

    public static final int dimen108dp = 2131165369;

    public static final int dimen109dp = 2131165370;

    public static final int dimen10dp = 2131165371;

    public static final int dimen110dp = 2131165372;

    public static final int dimen111dp = 2131165373;

    public static final int dimen112dp = 2131165374;

    public static final int dimen113dp = 2131165375;

    public static final int dimen114dp = 2131165376;

    public static final int dimen115dp = 2131165377;

    public static final int dimen116dp = 2131165378;

    public static final int dimen117dp = 2131165379;

    public static final int dimen118dp = 2131165380;

    public static final int dimen119dp = 2131165381;

    public static final int dimen11dp = 2131165382;

    public static final int dimen120dp = 2131165383;

    public static final int dimen121dp = 2131165384;

    public static final int dimen122dp = 2131165385;

    public static final int dimen123dp = 2131165386;

    public static final int dimen124dp = 2131165387;

    public static final int dimen125dp = 2131165388;

    public static final int dimen126dp = 2131165389;

    public static final int dimen127dp = 2131165390;

    public static final int dimen128dp = 2131165391;

    public static final int dimen129dp = 2131165392;

    public static final int dimen12dp = 2131165393;

    public static final int dimen130dp = 2131165394;

    public static final int dimen131dp = 2131165395;

    public static final int dimen132dp = 2131165396;

    public static final int dimen133dp = 2131165397;

    public static final int dimen134dp = 2131165398;

    public static final int dimen135dp = 2131165399;

    public static final int dimen136dp = 2131165400;

    public static final int dimen137dp = 2131165401;

    public static final int dimen138dp = 2131165402;

    public static final int dimen139dp = 2131165403;

    public static final int dimen13dp = 2131165404;

    public static final int dimen140dp = 2131165405;

    public static final int dimen141dp = 2131165406;

    public static final int dimen142dp = 2131165407;

    public static final int dimen143dp = 2131165408;

    public static final int dimen144dp = 2131165409;

    public static final int dimen145dp = 2131165410;

    public static final int dimen146dp = 2131165411;

    public static final int dimen147dp = 2131165412;

    public static final int dimen148dp = 2131165413;

    public static final int dimen149dp = 2131165414;

    public static final int dimen14dp = 2131165415;

    public static final int dimen150dp = 2131165416;

    public static final int dimen151dp = 2131165417;

    public static final int dimen152dp = 2131165418;

    public static final int dimen153dp = 2131165419;

    public static final int dimen154dp = 2131165420;

    public static final int dimen155dp = 2131165421;

    public static final int dimen156dp = 2131165422;

    public static final int dimen157dp = 2131165423;

    public static final int dimen158dp = 2131165424;

    public static final int dimen159dp = 2131165425;

    public static final int dimen15dp = 2131165426;

    public static final int dimen160dp = 2131165427;

    public static final int dimen161dp = 2131165428;

    public static final int dimen162dp = 2131165429;

    public static final int dimen163dp = 2131165430;

    public static final int dimen164dp = 2131165431;

    public static final int dimen165dp = 2131165432;

    public static final int dimen166dp = 2131165433;

    public static final int dimen167dp = 2131165434;

    public static final int dimen168dp = 2131165435;

    public static final int dimen169dp = 2131165436;

    public static final int dimen16dp = 2131165437;

    public static final int dimen170dp = 2131165438;

    public static final int dimen171dp = 2131165439;

    public static final int dimen172dp = 2131165440;

    public static final int dimen173dp = 2131165441;

    public static final int dimen174dp = 2131165442;

    public static final int dimen175dp = 2131165443;

    public static final int dimen176dp = 2131165444;

    public static final int dimen177dp = 2131165445;

    public static final int dimen178dp = 2131165446;

    public static final int dimen179dp = 2131165447;

    public static final int dimen17dp = 2131165448;

    public static final int dimen180dp = 2131165449;

    public static final int dimen181dp = 2131165450;

    public static final int dimen182dp = 2131165451;

    public static final int dimen183dp = 2131165452;

    public static final int dimen184dp = 2131165453;

    public static final int dimen185dp = 2131165454;

    public static final int dimen186dp = 2131165455;

    public static final int dimen187dp = 2131165456;

    public static final int dimen188dp = 2131165457;

    public static final int dimen189dp = 2131165458;

    public static final int dimen18dp = 2131165459;

    public static final int dimen190dp = 2131165460;

    public static final int dimen191dp = 2131165461;

    public static final int dimen192dp = 2131165462;

    public static final int dimen193dp = 2131165463;

    public static final int dimen194dp = 2131165464;

    public static final int dimen195dp = 2131165465;

    public static final int dimen196dp = 2131165466;

    public static final int dimen197dp = 2131165467;

    public static final int dimen198dp = 2131165468;

    public static final int dimen199dp = 2131165469;

    public static final int dimen19dp = 2131165470;

    public static final int dimen1dp = 2131165471;

    public static final int dimen200dp = 2131165472;

    public static final int dimen20dp = 2131165473;

    public static final int dimen21dp = 2131165474;

    public static final int dimen22dp = 2131165475;

    public static final int dimen23dp = 2131165476;

    public static final int dimen240dp = 2131165477;

    public static final int dimen24dp = 2131165478;

    public static final int dimen25dp = 2131165479;

    public static final int dimen26dp = 2131165480;

    public static final int dimen27dp = 2131165481;

    public static final int dimen28dp = 2131165482;

    public static final int dimen29dp = 2131165483;

    public static final int dimen2dp = 2131165484;

    public static final int dimen30dp = 2131165485;

    public static final int dimen31dp = 2131165486;

    public static final int dimen320dp = 2131165487;

    public static final int dimen32dp = 2131165488;

    public static final int dimen33dp = 2131165489;

    public static final int dimen34dp = 2131165490;

    public static final int dimen35dp = 2131165491;

    public static final int dimen365dp = 2131165492;

    public static final int dimen36dp = 2131165493;

    public static final int dimen37dp = 2131165494;

    public static final int dimen38dp = 2131165495;

    public static final int dimen39dp = 2131165496;

    public static final int dimen3dp = 2131165497;

    public static final int dimen40dp = 2131165498;

    public static final int dimen41dp = 2131165499;

    public static final int dimen42dp = 2131165500;

    public static final int dimen43dp = 2131165501;

    public static final int dimen44dp = 2131165502;

    public static final int dimen45dp = 2131165503;

    public static final int dimen46dp = 2131165504;

    public static final int dimen47dp = 2131165505;

    public static final int dimen48dp = 2131165506;

    public static final int dimen49dp = 2131165507;

    public static final int dimen4dp = 2131165508;

    public static final int dimen50dp = 2131165509;

    public static final int dimen51dp = 2131165510;

    public static final int dimen52dp = 2131165511;

    public static final int dimen53dp = 2131165512;

    public static final int dimen54dp = 2131165513;

    public static final int dimen55dp = 2131165514;

    public static final int dimen56dp = 2131165515;

    public static final int dimen57dp = 2131165516;

    public static final int dimen58dp = 2131165517;

    public static final int dimen59dp = 2131165518;

    public static final int dimen5dp = 2131165519;

    public static final int dimen60dp = 2131165520;

    public static final int dimen61dp = 2131165521;

    public static final int dimen62dp = 2131165522;

    public static final int dimen63dp = 2131165523;

    public static final int dimen64dp = 2131165524;

    public static final int dimen65dp = 2131165525;

    public static final int dimen66dp = 2131165526;

    public static final int dimen67dp = 2131165527;

    public static final int dimen68dp = 2131165528;

    public static final int dimen69dp = 2131165529;

    public static final int dimen6dp = 2131165530;

    public static final int dimen70dp = 2131165531;

    public static final int dimen71dp = 2131165532;

    public static final int dimen72dp = 2131165533;

    public static final int dimen73dp = 2131165534;

    public static final int dimen74dp = 2131165535;

    public static final int dimen75dp = 2131165536;

    public static final int dimen76dp = 2131165537;

    public static final int dimen77dp = 2131165538;

    public static final int dimen78dp = 2131165539;

    public static final int dimen79dp = 2131165540;

    public static final int dimen7dp = 2131165541;

    public static final int dimen80dp = 2131165542;

    public static final int dimen81dp = 2131165543;

    public static final int dimen82dp = 2131165544;

    public static final int dimen83dp = 2131165545;

    public static final int dimen84dp = 2131165546;

    public static final int dimen85dp = 2131165547;

    public static final int dimen86dp = 2131165548;

    public static final int dimen87dp = 2131165549;

    public static final int dimen88dp = 2131165550;

    public static final int dimen89dp = 2131165551;

    public static final int dimen8dp = 2131165552;

    public static final int dimen90dp = 2131165553;

    public static final int dimen91dp = 2131165554;

    public static final int dimen92dp = 2131165555;

    public static final int dimen93dp = 2131165556;

    public static final int dimen94dp = 2131165557;

    public static final int dimen95dp = 2131165558;

    public static final int dimen96dp = 2131165559;

    public static final int dimen97dp = 2131165560;

    public static final int dimen98dp = 2131165561;

    public static final int dimen99dp = 2131165562;

    public static final int dimen9dp = 2131165563;

    public static final int gnt_ad_indicator_height = 2131165614;

    public static final int gnt_ad_indicator_text_size = 2131165615;

    public static final int gnt_ad_indicator_top_margin = 2131165616;

    public static final int gnt_ad_indicator_width = 2131165617;

    public static final int gnt_default_margin = 2131165618;

    public static final int gnt_margin_8dp = 2131165619;

    public static final int gnt_no_margin = 2131165620;

    public static final int gnt_no_size = 2131165621;

    public static final int gnt_small_margin = 2131165622;

    public static final int gnt_text_row_weight = 2131165623;

    public static final int gnt_text_size_large = 2131165624;

    public static final int gnt_text_size_small = 2131165625;

    public static final int height_bg_poster_total_view = 2131165626;

    public static final int height_dialog_full_image = 2131165627;

    public static final int height_load_more = 2131165628;

    public static final int height_title_box_landing_83 = 2131165629;

    public static final int margin_item = 2131166069;

    public static final int max_height_dialog = 2131166107;

    public static final int padding_10 = 2131166332;

    public static final int padding_normal = 2131166333;

    public static final int player_default_spacing = 2131166334;

    public static final int player_play_btn_size = 2131166335;

    public static final int radius_button = 2131166341;

    public static final int radius_cover_auto_play = 2131166342;

    public static final int radius_dialog = 2131166343;

    public static final int radius_layout_common = 2131166344;

    public static final int radius_poster_film = 2131166345;

    public static final int size_ic_menu = 2131166346;

    public static final int status_bar_height = 2131166348;

    public static final int text_size_0sp = 2131166350;

    public static final int text_size_10sp = 2131166351;

    public static final int text_size_11sp = 2131166352;

    public static final int text_size_12sp = 2131166353;

    public static final int text_size_13sp = 2131166354;

    public static final int text_size_14sp = 2131166355;

    public static final int text_size_15sp = 2131166356;

    public static final int text_size_16sp = 2131166357;

    public static final int text_size_17sp = 2131166358;

    public static final int text_size_18sp = 2131166359;

    public static final int text_size_19sp = 2131166360;

    public static final int text_size_1sp = 2131166361;

    public static final int text_size_20sp = 2131166362;

    public static final int text_size_21sp = 2131166363;

    public static final int text_size_22sp = 2131166364;

    public static final int text_size_23sp = 2131166365;

    public static final int text_size_24sp = 2131166366;

    public static final int text_size_2sp = 2131166367;

    public static final int text_size_3sp = 2131166368;

    public static final int text_size_4sp = 2131166369;

    public static final int text_size_5sp = 2131166370;

    public static final int text_size_6sp = 2131166371;

    public static final int text_size_7sp = 2131166372;

    public static final int text_size_8sp = 2131166373;

    public static final int text_size_9sp = 2131166374;

    public static final int width_logo_splash = 2131166383;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_badge_red = 2131230934;

    public static final int bg_balance = 2131230935;

    public static final int bg_best_offer_in_app = 2131230936;

    public static final int bg_best_offer_sub_coin = 2131230937;

    public static final int bg_best_offer_sub_premium = 2131230938;

    public static final int bg_blur_gradient = 2131230939;

    public static final int bg_bottom_filter = 2131230940;

    public static final int bg_bottom_player = 2131230941;

    public static final int bg_bottom_sheet = 2131230942;

    public static final int bg_box_bonus_invite = 2131230943;

    public static final int bg_box_daily_checkin = 2131230944;

    public static final int bg_box_limited_discount = 2131230945;

    public static final int bg_box_limited_free = 2131230946;

    public static final int bg_box_membership = 2131230947;

    public static final int bg_btn_apply_filter = 2131230948;

    public static final int bg_btn_play = 2131230949;

    public static final int bg_btn_reset_filter = 2131230950;

    public static final int bg_button = 2131230951;

    public static final int bg_button_cancel_redeem = 2131230952;

    public static final int bg_button_go_topup = 2131230953;

    public static final int bg_button_inactive = 2131230954;

    public static final int bg_button_normal = 2131230955;

    public static final int bg_button_normal_go_topup = 2131230956;

    public static final int bg_button_outline = 2131230957;

    public static final int bg_button_outline_normal = 2131230958;

    public static final int bg_button_outline_transparent = 2131230959;

    public static final int bg_button_pressed = 2131230960;

    public static final int bg_button_unlock_ad_detail = 2131230961;

    public static final int bg_button_watch_ads = 2131230962;

    public static final int bg_coins = 2131230963;

    public static final int bg_custom_thumb = 2131230964;

    public static final int bg_custom_track = 2131230965;

    public static final int bg_dialog_claim_reward = 2131230966;

    public static final int bg_dialog_event_home_default = 2131230967;

    public static final int bg_dialog_gacha_content = 2131230968;

    public static final int bg_dialog_gacha_rules = 2131230969;

    public static final int bg_dialog_limited_offer_sub_premium = 2131230970;

    public static final int bg_dialog_limited_time_offer = 2131230971;

    public static final int bg_dialog_lucky_gacha = 2131230972;

    public static final int bg_dialog_normal = 2131230973;

    public static final int bg_dialog_notification_permission = 2131230974;

    public static final int bg_dialog_watch_force_ad = 2131230975;

    public static final int bg_discount_landing = 2131230976;

    public static final int bg_edt_feedback = 2131230977;

    public static final int bg_edt_seach = 2131230978;

    public static final int bg_expire_day = 2131230979;

    public static final int bg_first_login_bonus = 2131230980;

    public static final int bg_first_recharge = 2131230981;

    public static final int bg_gnt_outline_shape = 2131230982;

    public static final int bg_gnt_rounded_corners_shape = 2131230983;

    public static final int bg_gradient_filter = 2131230984;

    public static final int bg_gradient_inapp = 2131230985;

    public static final int bg_gradient_red_radius_24 = 2131230986;

    public static final int bg_gradient_red_radius_8 = 2131230987;

    public static final int bg_gray_radius_24 = 2131230988;

    public static final int bg_gray_radius_4 = 2131230989;

    public static final int bg_header_home_rank = 2131230990;

    public static final int bg_heading_box_landing_83 = 2131230991;

    public static final int bg_home_trending = 2131230992;

    public static final int bg_icon = 2131230993;

    public static final int bg_in_app_landing_83 = 2131230994;

    public static final int bg_inapp_landing_83 = 2131230995;

    public static final int bg_inapp_normal = 2131230996;

    public static final int bg_indicator_active = 2131230997;

    public static final int bg_indicator_inactive = 2131230998;

    public static final int bg_invite_first_sub = 2131230999;

    public static final int bg_item_filter = 2131231000;

    public static final int bg_item_filter_selected = 2131231001;

    public static final int bg_item_filter_unselect = 2131231002;

    public static final int bg_label_price_daily_landing = 2131231003;

    public static final int bg_label_video_discount = 2131231004;

    public static final int bg_label_video_free = 2131231005;

    public static final int bg_label_video_hot = 2131231006;

    public static final int bg_label_video_new = 2131231007;

    public static final int bg_last_watched = 2131231008;

    public static final int bg_layout_info_limited_offer = 2131231009;

    public static final int bg_layout_seeking_player = 2131231010;

    public static final int bg_layout_upgrade_membership = 2131231011;

    public static final int bg_left_gift_reward = 2131231012;

    public static final int bg_light_limited_offer_sub_premium = 2131231013;

    public static final int bg_login_facebook = 2131231014;

    public static final int bg_login_google = 2131231015;

    public static final int bg_lucky_gacha = 2131231016;

    public static final int bg_lucky_wheel = 2131231017;

    public static final int bg_membership_sub_coin_weekly = 2131231018;

    public static final int bg_membership_sub_premium_weekly = 2131231019;

    public static final int bg_new_release = 2131231020;

    public static final int bg_poster_total_view = 2131231021;

    public static final int bg_price_inapp_selected = 2131231022;

    public static final int bg_reward = 2131231023;

    public static final int bg_reward_mission_selected = 2131231024;

    public static final int bg_reward_screen = 2131231025;

    public static final int bg_right_gift_reward = 2131231026;

    public static final int bg_save_off = 2131231027;

    public static final int bg_save_off_left = 2131231028;

    public static final int bg_shape_ad = 2131231029;

    public static final int bg_shape_float_window = 2131231030;

    public static final int bg_sub_vip_landing_83 = 2131231031;

    public static final int bg_subs_coin_monthly = 2131231032;

    public static final int bg_subs_coin_weekly = 2131231033;

    public static final int bg_subs_premium_monthly = 2131231034;

    public static final int bg_subs_premium_weekly = 2131231035;

    public static final int bg_subs_premium_yearly = 2131231036;

    public static final int bg_tab_indicator = 2131231037;

    public static final int bg_tag_search = 2131231038;

    public static final int bg_top_buzz_worthy = 2131231039;

    public static final int bg_top_player = 2131231040;

    public static final int bg_topup_screen = 2131231041;

    public static final int bg_transparent_stroke_gray_radius_24 = 2131231042;

    public static final int bg_transparent_stroke_pink_radius_4 = 2131231043;

    public static final int bg_transparent_stroke_white_radius_24 = 2131231044;

    public static final int bg_transparent_stroke_white_radius_4 = 2131231045;

    public static final int bg_trending = 2131231046;

    public static final int bg_unlock_ad = 2131231047;

    public static final int bg_vip_subs = 2131231048;

    public static final int bg_white_radius_4 = 2131231049;

    public static final int bottom_nav_color = 2131231051;

    public static final int btn_radio = 2131231056;

    public static final int cursor_drawable = 2131231103;

    public static final int cursor_drawable_search = 2131231104;

    public static final int default_film_poster = 2131231106;

    public static final int df_banner = 2131231112;

    public static final int divider_10dp = 2131231113;

    public static final int divider_horiz = 2131231114;

    public static final int divider_horiz_12 = 2131231115;

    public static final int divider_horiz_12dp = 2131231116;

    public static final int divider_horiz_6dp = 2131231117;

    public static final int divider_horiz_8dp = 2131231118;

    public static final int divider_vert = 2131231119;

    public static final int divider_vert_12dp = 2131231120;

    public static final int first_recharge_coin = 2131231241;

    public static final int first_recharge_detain_1 = 2131231242;

    public static final int ic_ad_unlock_video = 2131231272;

    public static final int ic_add = 2131231273;

    public static final int ic_add_to_my_list = 2131231274;

    public static final int ic_ads = 2131231275;

    public static final int ic_app_login = 2131231276;

    public static final int ic_arrow_filter = 2131231279;

    public static final int ic_avatar = 2131231280;

    public static final int ic_back = 2131231281;

    public static final int ic_back_new = 2131231282;

    public static final int ic_badge_bronze = 2131231283;

    public static final int ic_badge_gold = 2131231284;

    public static final int ic_badge_silver = 2131231285;

    public static final int ic_benefit_frame_avatar = 2131231286;

    public static final int ic_benefit_no_ads = 2131231287;

    public static final int ic_benefit_watch_all_episodes = 2131231288;

    public static final int ic_benefit_watch_quality_hd = 2131231289;

    public static final int ic_bg_splash = 2131231290;

    public static final int ic_bg_time_limited = 2131231291;

    public static final int ic_bg_time_limited_halloween = 2131231292;

    public static final int ic_bg_tv_coin_limited_offer = 2131231293;

    public static final int ic_bonus = 2131231294;

    public static final int ic_btn_invite = 2131231295;

    public static final int ic_btn_play = 2131231296;

    public static final int ic_btn_price_limited_offer = 2131231297;

    public static final int ic_burning_event = 2131231298;

    public static final int ic_category_filter = 2131231305;

    public static final int ic_category_search = 2131231306;

    public static final int ic_cb_normal = 2131231307;

    public static final int ic_cb_selected = 2131231308;

    public static final int ic_chapter_playing_1 = 2131231309;

    public static final int ic_chapter_playing_2 = 2131231310;

    public static final int ic_chapter_playing_3 = 2131231311;

    public static final int ic_chapter_playing_4 = 2131231312;

    public static final int ic_chapter_playing_5 = 2131231313;

    public static final int ic_chapter_playing_animation = 2131231314;

    public static final int ic_checked_in = 2131231315;

    public static final int ic_checked_reward = 2131231316;

    public static final int ic_clear = 2131231317;

    public static final int ic_clock = 2131231319;

    public static final int ic_close_ad = 2131231321;

    public static final int ic_close_dialog_2 = 2131231322;

    public static final int ic_close_dialog_watch_ads = 2131231323;

    public static final int ic_close_recommend = 2131231324;

    public static final int ic_close_rules = 2131231325;

    public static final int ic_coin = 2131231326;

    public static final int ic_coin_best_offer = 2131231327;

    public static final int ic_copy_id = 2131231328;

    public static final int ic_country_filter = 2131231329;

    public static final int ic_crown_monthly = 2131231330;

    public static final int ic_crown_weekly = 2131231331;

    public static final int ic_crown_yearly = 2131231332;

    public static final int ic_discount_landing = 2131231333;

    public static final int ic_down_arrow_filter = 2131231334;

    public static final int ic_empty = 2131231335;

    public static final int ic_empty_consumption = 2131231336;

    public static final int ic_empty_foryou = 2131231337;

    public static final int ic_empty_history = 2131231338;

    public static final int ic_empty_home = 2131231339;

    public static final int ic_empty_rewards = 2131231340;

    public static final int ic_empty_search = 2131231341;

    public static final int ic_empty_transaction = 2131231342;

    public static final int ic_error = 2131231343;

    public static final int ic_error_network = 2131231344;

    public static final int ic_explore_search = 2131231345;

    public static final int ic_feel_1 = 2131231346;

    public static final int ic_female_avatar_1 = 2131231347;

    public static final int ic_female_avatar_2 = 2131231348;

    public static final int ic_female_avatar_3 = 2131231349;

    public static final int ic_filter_selected = 2131231350;

    public static final int ic_filter_white = 2131231351;

    public static final int ic_func_feedback = 2131231352;

    public static final int ic_func_gacha = 2131231353;

    public static final int ic_func_history = 2131231354;

    public static final int ic_func_invite = 2131231355;

    public static final int ic_func_language = 2131231356;

    public static final int ic_func_membership = 2131231357;

    public static final int ic_func_privacy_policy = 2131231358;

    public static final int ic_func_rate = 2131231359;

    public static final int ic_func_redeem = 2131231360;

    public static final int ic_func_reward = 2131231361;

    public static final int ic_func_settings = 2131231362;

    public static final int ic_func_term_of_service = 2131231363;

    public static final int ic_func_version = 2131231364;

    public static final int ic_gacha_back = 2131231365;

    public static final int ic_gacha_close = 2131231366;

    public static final int ic_gacha_congratulation_header = 2131231367;

    public static final int ic_gacha_header = 2131231368;

    public static final int ic_gacha_history = 2131231369;

    public static final int ic_gacha_history_empty = 2131231370;

    public static final int ic_gacha_history_gift = 2131231371;

    public static final int ic_gacha_message_header = 2131231372;

    public static final int ic_gacha_reward_gift = 2131231373;

    public static final int ic_gacha_rules = 2131231374;

    public static final int ic_gacha_share = 2131231375;

    public static final int ic_gacha_start = 2131231376;

    public static final int ic_gacha_start_normal = 2131231377;

    public static final int ic_gacha_start_pressed = 2131231378;

    public static final int ic_gift = 2131231379;

    public static final int ic_gift_24 = 2131231380;

    public static final int ic_greate = 2131231381;

    public static final int ic_header_invite = 2131231383;

    public static final int ic_header_invite_friend = 2131231384;

    public static final int ic_header_landing_83 = 2131231385;

    public static final int ic_header_redeem_code = 2131231386;

    public static final int ic_history = 2131231387;

    public static final int ic_hook_up = 2131231388;

    public static final int ic_info_rule = 2131231389;

    public static final int ic_invite_copy = 2131231390;

    public static final int ic_invite_copy_2 = 2131231391;

    public static final int ic_invite_facebook = 2131231392;

    public static final int ic_invite_facebook_2 = 2131231393;

    public static final int ic_invite_messenger = 2131231394;

    public static final int ic_invite_messenger_2 = 2131231395;

    public static final int ic_invite_other = 2131231396;

    public static final int ic_invite_other_2 = 2131231397;

    public static final int ic_invite_rank_1 = 2131231398;

    public static final int ic_invite_rank_2 = 2131231399;

    public static final int ic_invite_rank_3 = 2131231400;

    public static final int ic_invite_rank_4 = 2131231401;

    public static final int ic_lang_us = 2131231403;

    public static final int ic_language_filter = 2131231404;

    public static final int ic_lg_facebook = 2131231405;

    public static final int ic_lg_google = 2131231406;

    public static final int ic_lift = 2131231407;

    public static final int ic_lifting_ratio_week = 2131231408;

    public static final int ic_like_search = 2131231409;

    public static final int ic_limited_ad = 2131231410;

    public static final int ic_limited_discount = 2131231411;

    public static final int ic_limited_time_discount = 2131231412;

    public static final int ic_list_chapter_foryou = 2131231413;

    public static final int ic_lock_chapter = 2131231414;

    public static final int ic_lucky_gacha = 2131231415;

    public static final int ic_lucky_wheel_center = 2131231416;

    public static final int ic_lucky_wheel_cursor = 2131231417;

    public static final int ic_mail_feedback = 2131231421;

    public static final int ic_male_avatar_1 = 2131231422;

    public static final int ic_male_avatar_2 = 2131231423;

    public static final int ic_male_avatar_3 = 2131231424;

    public static final int ic_more = 2131231425;

    public static final int ic_more_membership = 2131231426;

    public static final int ic_more_upgrade_membership = 2131231427;

    public static final int ic_neutral = 2131231432;

    public static final int ic_next = 2131231433;

    public static final int ic_non_my_list = 2131231434;

    public static final int ic_notification = 2131231435;

    public static final int ic_play_banner = 2131231439;

    public static final int ic_play_flash_hot = 2131231440;

    public static final int ic_play_home = 2131231441;

    public static final int ic_play_now = 2131231442;

    public static final int ic_play_recommend = 2131231443;

    public static final int ic_play_search = 2131231444;

    public static final int ic_play_total_view = 2131231445;

    public static final int ic_play_trending = 2131231446;

    public static final int ic_player_back = 2131231447;

    public static final int ic_player_like = 2131231448;

    public static final int ic_player_like_normal = 2131231449;

    public static final int ic_player_liked = 2131231450;

    public static final int ic_player_list = 2131231451;

    public static final int ic_player_pause = 2131231452;

    public static final int ic_player_play = 2131231453;

    public static final int ic_player_retry = 2131231454;

    public static final int ic_player_save = 2131231455;

    public static final int ic_player_save_normal = 2131231456;

    public static final int ic_player_saved = 2131231457;

    public static final int ic_player_setting = 2131231458;

    public static final int ic_player_share = 2131231459;

    public static final int ic_plus_limited_offer = 2131231460;

    public static final int ic_podium = 2131231461;

    public static final int ic_price_daily_landing = 2131231462;

    public static final int ic_rank_01 = 2131231464;

    public static final int ic_rank_02 = 2131231465;

    public static final int ic_rank_03 = 2131231466;

    public static final int ic_rank_04 = 2131231467;

    public static final int ic_rank_05 = 2131231468;

    public static final int ic_rank_06 = 2131231469;

    public static final int ic_rank_07 = 2131231470;

    public static final int ic_rank_08 = 2131231471;

    public static final int ic_rank_09 = 2131231472;

    public static final int ic_rank_10 = 2131231473;

    public static final int ic_rank_11 = 2131231474;

    public static final int ic_rank_12 = 2131231475;

    public static final int ic_rank_13 = 2131231476;

    public static final int ic_rank_14 = 2131231477;

    public static final int ic_rank_15 = 2131231478;

    public static final int ic_rank_16 = 2131231479;

    public static final int ic_rank_17 = 2131231480;

    public static final int ic_rank_18 = 2131231481;

    public static final int ic_rank_19 = 2131231482;

    public static final int ic_rank_20 = 2131231483;

    public static final int ic_recent_search = 2131231484;

    public static final int ic_reward_topup = 2131231485;

    public static final int ic_reward_watch_ad = 2131231486;

    public static final int ic_rocket = 2131231487;

    public static final int ic_rule_invite_redeem = 2131231493;

    public static final int ic_rule_invite_search = 2131231494;

    public static final int ic_satisfied = 2131231495;

    public static final int ic_save_search = 2131231496;

    public static final int ic_saved_my_list = 2131231497;

    public static final int ic_search = 2131231498;

    public static final int ic_search_home = 2131231500;

    public static final int ic_search_v2 = 2131231501;

    public static final int ic_select_mode = 2131231502;

    public static final int ic_star = 2131231503;

    public static final int ic_star_big = 2131231504;

    public static final int ic_star_fill = 2131231505;

    public static final int ic_strikethrough_coin_bonus = 2131231506;

    public static final int ic_tab_for_you = 2131231507;

    public static final int ic_tab_for_you_normal = 2131231508;

    public static final int ic_tab_for_you_selected = 2131231509;

    public static final int ic_tab_home = 2131231510;

    public static final int ic_tab_home_normal = 2131231511;

    public static final int ic_tab_home_selected = 2131231512;

    public static final int ic_tab_my_list = 2131231513;

    public static final int ic_tab_my_list_normal = 2131231514;

    public static final int ic_tab_my_list_selected = 2131231515;

    public static final int ic_tab_profile = 2131231516;

    public static final int ic_tab_profile_normal = 2131231517;

    public static final int ic_tab_profile_selected = 2131231518;

    public static final int ic_tab_reward = 2131231519;

    public static final int ic_tab_reward_normal = 2131231520;

    public static final int ic_tab_reward_selected = 2131231521;

    public static final int ic_tag_bonus_limited_offer = 2131231522;

    public static final int ic_tag_chapter_discount = 2131231523;

    public static final int ic_tag_rank_01 = 2131231524;

    public static final int ic_tag_rank_02 = 2131231525;

    public static final int ic_tag_rank_03 = 2131231526;

    public static final int ic_tag_rank_04 = 2131231527;

    public static final int ic_tag_rank_05 = 2131231528;

    public static final int ic_tag_rank_06 = 2131231529;

    public static final int ic_tag_rank_07 = 2131231530;

    public static final int ic_tag_rank_08 = 2131231531;

    public static final int ic_tag_rank_09 = 2131231532;

    public static final int ic_thumb_scrollbar = 2131231533;

    public static final int ic_thumb_scrollbar_vert = 2131231534;

    public static final int ic_tick = 2131231535;

    public static final int ic_tick_selected = 2131231536;

    public static final int ic_tick_success = 2131231537;

    public static final int ic_tick_unselect = 2131231538;

    public static final int ic_tier_with_ads = 2131231539;

    public static final int ic_time_limited_left = 2131231540;

    public static final int ic_time_limited_right = 2131231541;

    public static final int ic_top_claim_reward_success = 2131231542;

    public static final int ic_turn_off_notify = 2131231543;

    public static final int ic_un_happy = 2131231544;

    public static final int ic_unlock_now = 2131231545;

    public static final int ic_up_arrow_filter = 2131231546;

    public static final int ic_using_tag = 2131231547;

    public static final int ic_volume_off = 2131231548;

    public static final int ic_volume_on = 2131231549;

    public static final int ic_watch_ads = 2131231550;

    public static final int ic_year_release_filter = 2131231551;

    public static final int icn_rating_start_green = 2131231552;

    public static final int icn_rating_start_grey = 2131231553;

    public static final int img_reward_free = 2131231554;

    public static final int player_bottom_progress_bar = 2131231796;

    public static final int switch_track_off = 2131231801;

    public static final int switch_track_on = 2131231802;

    public static final int watching_bottom_progress_bar = 2131231895;
  }

  public static final class font {
    private font() {}

    public static final int font_text_bold = 2131296256;

    public static final int font_text_bold_italic = 2131296257;

    public static final int font_text_medium = 2131296258;

    public static final int font_text_regular = 2131296259;

    public static final int font_text_semibold = 2131296260;
  }

  public static final class id {
    private id() {}

    public static final int about = 2131361806;

    public static final int ad_detail = 2131361868;

    public static final int ad_notification_view = 2131361869;

    public static final int ad_time = 2131361871;

    public static final int align_layout = 2131361877;

    public static final int appBar = 2131361889;

    public static final int appCompatImageView = 2131361890;

    public static final int appCompatImageView2 = 2131361891;

    public static final int appCompatTextView = 2131361892;

    public static final int appCompatTextView2 = 2131361893;

    public static final int appCompatTextView3 = 2131361894;

    public static final int appName = 2131361895;

    public static final int app_bar_layout = 2131361896;

    public static final int appbar = 2131361899;

    public static final int back = 2131361926;

    public static final int background = 2131361927;

    public static final int bg_header = 2131361938;

    public static final int bg_total_view = 2131361939;

    public static final int body = 2131361941;

    public static final int bottom = 2131361942;

    public static final int bottom_container = 2131361943;

    public static final int bottom_progress = 2131361944;

    public static final int bottom_to_top = 2131361945;

    public static final int btnApply = 2131361956;

    public static final int btnAutoplay = 2131361957;

    public static final int btnConsumption = 2131361958;

    public static final int btnFilter = 2131361959;

    public static final int btnNegative = 2131361960;

    public static final int btnNotNow = 2131361961;

    public static final int btnPlay = 2131361962;

    public static final int btnPositive = 2131361963;

    public static final int btnRateApp = 2131361964;

    public static final int btnReset = 2131361965;

    public static final int btnRewardCoins = 2131361966;

    public static final int btnSendMail = 2131361967;

    public static final int btnSignOut = 2131361968;

    public static final int btnSubmit = 2131361969;

    public static final int btnTopup = 2131361970;

    public static final int btnTransaction = 2131361971;

    public static final int btn_back = 2131361972;

    public static final int btn_cancel = 2131361973;

    public static final int btn_checkin = 2131361974;

    public static final int btn_claim_ad = 2131361975;

    public static final int btn_claim_more = 2131361976;

    public static final int btn_claim_top_up = 2131361977;

    public static final int btn_close = 2131361978;

    public static final int btn_close_ad = 2131361979;

    public static final int btn_close_watched = 2131361980;

    public static final int btn_complete_task = 2131361981;

    public static final int btn_continue = 2131361982;

    public static final int btn_copy = 2131361983;

    public static final int btn_facebook = 2131361984;

    public static final int btn_go = 2131361985;

    public static final int btn_history = 2131361986;

    public static final int btn_info = 2131361987;

    public static final int btn_invite = 2131361988;

    public static final int btn_like = 2131361989;

    public static final int btn_list = 2131361990;

    public static final int btn_login = 2131361991;

    public static final int btn_messenger = 2131361992;

    public static final int btn_negative = 2131361993;

    public static final int btn_play = 2131361994;

    public static final int btn_player_watched = 2131361995;

    public static final int btn_positive = 2131361996;

    public static final int btn_remove = 2131361997;

    public static final int btn_retry = 2131361998;

    public static final int btn_rules = 2131361999;

    public static final int btn_save = 2131362000;

    public static final int btn_select = 2131362001;

    public static final int btn_select_all = 2131362002;

    public static final int btn_setting = 2131362003;

    public static final int btn_share = 2131362004;

    public static final int btn_skip = 2131362005;

    public static final int btn_start = 2131362006;

    public static final int btn_store = 2131362007;

    public static final int btn_submit = 2131362008;

    public static final int btn_topup = 2131362009;

    public static final int btn_unlock_ad = 2131362010;

    public static final int btn_unlock_ads = 2131362011;

    public static final int btn_unlock_now = 2131362012;

    public static final int btn_volume_mute = 2131362013;

    public static final int btn_watch_ads = 2131362014;

    public static final int btn_watch_checkin_ad = 2131362015;

    public static final int bvp_layout_indicator = 2131362022;

    public static final int card_view = 2131362027;

    public static final int cb = 2131362029;

    public static final int cb_auto_next = 2131362030;

    public static final int center = 2131362031;

    public static final int circle = 2131362043;

    public static final int clamp = 2131362045;

    public static final int clearCache = 2131362046;

    public static final int coins = 2131362054;

    public static final int collaboration = 2131362055;

    public static final int color = 2131362057;

    public static final int constraintLayout = 2131362076;

    public static final int container = 2131362078;

    public static final int container_coin_bonus = 2131362080;

    public static final int container_complete_task = 2131362081;

    public static final int content = 2131362082;

    public static final int countLike = 2131362088;

    public static final int countPlay = 2131362089;

    public static final int countSave = 2131362090;

    public static final int cover_layout = 2131362092;

    public static final int cta = 2131362094;

    public static final int curr_time = 2131362095;

    public static final int dash = 2131362101;

    public static final int deactiveAccount = 2131362103;

    public static final int design_bottom_sheet = 2131363384;

    public static final int edit_input = 2131362140;

    public static final int edtFeedback = 2131362143;

    public static final int edtSearch = 2131362144;

    public static final int edt_email = 2131362145;

    public static final int edt_other = 2131362146;

    public static final int empty_view = 2131362150;

    public static final int end = 2131362152;

    public static final int error_view = 2131362157;

    public static final int fragment_container = 2131362234;

    public static final int fromBottom = 2131362236;

    public static final int fullscreen = 2131362238;

    public static final int gacha = 2131362240;

    public static final int gone = 2131362244;

    public static final int groupView = 2131362247;

    public static final int guideline = 2131362251;

    public static final int guideline10 = 2131362252;

    public static final int guideline_sub_50 = 2131362253;

    public static final int headline = 2131362256;

    public static final int help = 2131362257;

    public static final int history = 2131362261;

    public static final int horizontal = 2131362265;

    public static final int ic = 2131362307;

    public static final int icBack = 2131362308;

    public static final int icBackToolbar = 2131362309;

    public static final int icClear = 2131362310;

    public static final int icEmpty = 2131362311;

    public static final int icFacebook = 2131362312;

    public static final int icGoogle = 2131362313;

    public static final int icLogo = 2131362314;

    public static final int icMenu = 2131362315;

    public static final int icRatingBig = 2131362316;

    public static final int icSave = 2131362317;

    public static final int ic_ads = 2131362318;

    public static final int ic_bonus = 2131362319;

    public static final int ic_bonus_daily = 2131362320;

    public static final int ic_close_complete_task = 2131362321;

    public static final int ic_coin = 2131362322;

    public static final int ic_complete_task = 2131362323;

    public static final int ic_copy = 2131362324;

    public static final int ic_day_event = 2131362325;

    public static final int ic_discount = 2131362326;

    public static final int ic_error = 2131362327;

    public static final int ic_hook_up_1 = 2131362328;

    public static final int ic_hook_up_2 = 2131362329;

    public static final int ic_hook_up_3 = 2131362330;

    public static final int ic_hook_up_4 = 2131362331;

    public static final int ic_lock = 2131362332;

    public static final int ic_more = 2131362333;

    public static final int ic_package = 2131362334;

    public static final int ic_play = 2131362335;

    public static final int ic_playing = 2131362336;

    public static final int ic_rank_no = 2131362337;

    public static final int ic_strikethrough_bonus_event = 2131362338;

    public static final int ic_tag_discount = 2131362339;

    public static final int ic_tag_first_login = 2131362340;

    public static final int ic_tick = 2131362341;

    public static final int ic_unlock_now = 2131362342;

    public static final int icon = 2131362343;

    public static final int img = 2131362353;

    public static final int img_btn_wheel = 2131362354;

    public static final int img_free_bonus = 2131362355;

    public static final int indicator_tab_benefits = 2131362359;

    public static final int indicator_tab_reward = 2131362360;

    public static final int indicators = 2131362361;

    public static final int invisible = 2131362368;

    public static final int invite_friend = 2131362369;

    public static final int item_layout = 2131362374;

    public static final int ivArrowCategory = 2131362376;

    public static final int ivArrowCountry = 2131362377;

    public static final int ivArrowLanguage = 2131362378;

    public static final int ivArrowYearRelease = 2131362379;

    public static final int ivBack = 2131362380;

    public static final int ivCheck = 2131362381;

    public static final int ivCheckIn = 2131362382;

    public static final int ivClose = 2131362383;

    public static final int ivCoin = 2131362384;

    public static final int ivCoins = 2131362385;

    public static final int ivCover = 2131362386;

    public static final int ivFilter = 2131362387;

    public static final int ivNotify = 2131362388;

    public static final int ivPlayNow = 2131362389;

    public static final int ivRewardCoins = 2131362390;

    public static final int ivSearch = 2131362391;

    public static final int ivTask = 2131362392;

    public static final int iv_ad = 2131362393;

    public static final int iv_avatar = 2131362394;

    public static final int iv_avatar_frame = 2131362395;

    public static final int iv_avatar_recent = 2131362396;

    public static final int iv_background = 2131362397;

    public static final int iv_background_parent = 2131362398;

    public static final int iv_banner_event = 2131362399;

    public static final int iv_bg_layout_in_app_1 = 2131362401;

    public static final int iv_bg_layout_in_app_2 = 2131362402;

    public static final int iv_bg_layout_sub = 2131362403;

    public static final int iv_bonus = 2131362404;

    public static final int iv_claimed = 2131362405;

    public static final int iv_close = 2131362406;

    public static final int iv_coin = 2131362407;

    public static final int iv_cover = 2131362408;

    public static final int iv_cover_small = 2131362409;

    public static final int iv_cover_watched = 2131362410;

    public static final int iv_event = 2131362411;

    public static final int iv_frame_avatar = 2131362412;

    public static final int iv_gacha = 2131362413;

    public static final int iv_header = 2131362414;

    public static final int iv_header_home = 2131362415;

    public static final int iv_info = 2131362417;

    public static final int iv_membership = 2131362418;

    public static final int iv_more = 2131362419;

    public static final int iv_more_membership = 2131362420;

    public static final int iv_no_ads = 2131362421;

    public static final int iv_play = 2131362422;

    public static final int iv_podium = 2131362423;

    public static final int iv_rank = 2131362424;

    public static final int iv_reward = 2131362427;

    public static final int iv_reward_top_up = 2131362428;

    public static final int iv_reward_watch_ad = 2131362429;

    public static final int iv_rewards = 2131362430;

    public static final int iv_selected = 2131362431;

    public static final int iv_thumb = 2131362432;

    public static final int iv_upgrade_membership = 2131362433;

    public static final int iv_vip = 2131362434;

    public static final int iv_volume = 2131362435;

    public static final int iv_watch_all_episodes = 2131362436;

    public static final int iv_watch_quality_hd = 2131362437;

    public static final int iv_wheel_center = 2131362438;

    public static final int label_ad = 2131362441;

    public static final int label_balance = 2131362442;

    public static final int label_bonus = 2131362443;

    public static final int label_checked = 2131362444;

    public static final int label_claim = 2131362445;

    public static final int label_coin = 2131362446;

    public static final int label_complete_task = 2131362447;

    public static final int label_detail = 2131362448;

    public static final int label_discount = 2131362449;

    public static final int label_email = 2131362450;

    public static final int label_free_bonus = 2131362451;

    public static final int label_instantly = 2131362452;

    public static final int label_like = 2131362453;

    public static final int label_list = 2131362454;

    public static final int label_price = 2131362455;

    public static final int label_save = 2131362456;

    public static final int label_share = 2131362457;

    public static final int label_time_left = 2131362458;

    public static final int label_title = 2131362459;

    public static final int label_total = 2131362460;

    public static final int label_unlock_now = 2131362461;

    public static final int label_view_more = 2131362462;

    public static final int label_wallet = 2131362463;

    public static final int label_watch_ads = 2131362464;

    public static final int label_watch_ads_today = 2131362465;

    public static final int language = 2131362468;

    public static final int layoutAppBar = 2131362471;

    public static final int layoutBad = 2131362472;

    public static final int layoutEmail = 2131362473;

    public static final int layoutEmpty = 2131362474;

    public static final int layoutFeel = 2131362475;

    public static final int layoutGreat = 2131362476;

    public static final int layoutMenu = 2131362477;

    public static final int layoutNeutral = 2131362478;

    public static final int layoutSatisfied = 2131362479;

    public static final int layoutSearch = 2131362480;

    public static final int layoutSelectMode = 2131362481;

    public static final int layoutStatics = 2131362482;

    public static final int layoutStatusFeel = 2131362483;

    public static final int layoutUnhappy = 2131362484;

    public static final int layoutUpgrade = 2131362485;

    public static final int layoutWallet = 2131362486;

    public static final int layout_action_bar = 2131362487;

    public static final int layout_ad = 2131362488;

    public static final int layout_ad_native = 2131362489;

    public static final int layout_avatar = 2131362490;

    public static final int layout_balance = 2131362491;

    public static final int layout_benefit = 2131362492;

    public static final int layout_bonus = 2131362493;

    public static final int layout_bonus_1 = 2131362494;

    public static final int layout_bonus_2 = 2131362495;

    public static final int layout_bonus_event = 2131362496;

    public static final int layout_bottom = 2131362497;

    public static final int layout_box_bonus = 2131362498;

    public static final int layout_box_film = 2131362499;

    public static final int layout_box_guide = 2131362500;

    public static final int layout_box_in_app = 2131362501;

    public static final int layout_box_ranking = 2131362502;

    public static final int layout_box_share = 2131362503;

    public static final int layout_box_sub = 2131362504;

    public static final int layout_checkin = 2131362505;

    public static final int layout_coin = 2131362506;

    public static final int layout_coin_1 = 2131362507;

    public static final int layout_coin_2 = 2131362508;

    public static final int layout_control = 2131362509;

    public static final int layout_cover = 2131362510;

    public static final int layout_cover_small = 2131362511;

    public static final int layout_detail = 2131362512;

    public static final int layout_discount = 2131362513;

    public static final int layout_episode_bottom = 2131362514;

    public static final int layout_frame_avatar = 2131362515;

    public static final int layout_gradient = 2131362516;

    public static final int layout_gradient_top_up = 2131362517;

    public static final int layout_gradient_watch_ad = 2131362518;

    public static final int layout_header = 2131362519;

    public static final int layout_in_app_price_1 = 2131362520;

    public static final int layout_in_app_price_2 = 2131362521;

    public static final int layout_info = 2131362522;

    public static final int layout_info_coin = 2131362523;

    public static final int layout_info_in_app_1 = 2131362524;

    public static final int layout_info_in_app_2 = 2131362525;

    public static final int layout_info_sub = 2131362526;

    public static final int layout_info_sub_coin = 2131362527;

    public static final int layout_item_1 = 2131362528;

    public static final int layout_item_2 = 2131362529;

    public static final int layout_item_3 = 2131362530;

    public static final int layout_last_watch_info = 2131362531;

    public static final int layout_load_more = 2131362532;

    public static final int layout_membership = 2131362533;

    public static final int layout_message = 2131362534;

    public static final int layout_no_ads = 2131362535;

    public static final int layout_price = 2131362536;

    public static final int layout_privacy_policy = 2131362537;

    public static final int layout_quality_hd = 2131362538;

    public static final int layout_rate = 2131362539;

    public static final int layout_recent = 2131362540;

    public static final int layout_referral_code = 2131362541;

    public static final int layout_remove = 2131362542;

    public static final int layout_reward_top_up = 2131362543;

    public static final int layout_reward_watch_ad = 2131362544;

    public static final int layout_root = 2131362545;

    public static final int layout_rule = 2131362546;

    public static final int layout_seeking = 2131362547;

    public static final int layout_select = 2131362548;

    public static final int layout_sub_name = 2131362549;

    public static final int layout_sub_price = 2131362550;

    public static final int layout_tab = 2131362551;

    public static final int layout_term_of_service = 2131362552;

    public static final int layout_tik_tok_controller = 2131362553;

    public static final int layout_time_limited = 2131362554;

    public static final int layout_time_limited_halloween = 2131362555;

    public static final int layout_timer = 2131362556;

    public static final int layout_title = 2131362557;

    public static final int layout_top = 2131362558;

    public static final int layout_unlock_chapter = 2131362559;

    public static final int layout_upgrade_membership = 2131362560;

    public static final int layout_using = 2131362561;

    public static final int layout_watch_all_episodes = 2131362562;

    public static final int left = 2131362563;

    public static final int left_to_right = 2131362565;

    public static final int lgFacebook = 2131362567;

    public static final int lgGoogle = 2131362568;

    public static final int line = 2131362570;

    public static final int line_1 = 2131362573;

    public static final int line_2 = 2131362574;

    public static final int line_center = 2131362575;

    public static final int linear = 2131362576;

    public static final int linearLayout = 2131362577;

    public static final int linearlayout = 2131362578;

    public static final int lnControl = 2131362582;

    public static final int lnTitle1 = 2131362583;

    public static final int lnTitle2 = 2131362584;

    public static final int lnTitle3 = 2131362585;

    public static final int lnTitle4 = 2131362586;

    public static final int lnToolbar = 2131362587;

    public static final int loading = 2131362589;

    public static final int loading_view = 2131362590;

    public static final int ltr = 2131362594;

    public static final int media_view = 2131362810;

    public static final int middle = 2131362812;

    public static final int mirror = 2131362814;

    public static final int multi_page = 2131362850;

    public static final int multi_page_overlap = 2131362851;

    public static final int multi_page_scale = 2131362852;

    public static final int multi_status_view = 2131362853;

    public static final int native_ad_view = 2131362855;

    public static final int nav_view = 2131362863;

    public static final int no_network_view = 2131362878;

    public static final int none = 2131362879;

    public static final int normal = 2131362880;

    public static final int overlayView = 2131362911;

    public static final int popIn = 2131362927;

    public static final int previewSeekBarMorphViewId = 2131362932;

    public static final int previewSeekBarOverlayViewId = 2131362933;

    public static final int primary = 2131362934;

    public static final int privacy = 2131362935;

    public static final int privacy_policy = 2131362936;

    public static final int progressBar = 2131362938;

    public static final int progress_bar = 2131362939;

    public static final int progress_loading = 2131362942;

    public static final int progressll = 2131362943;

    public static final int pure_cyan = 2131362945;

    public static final int pure_teal = 2131362946;

    public static final int radial = 2131362947;

    public static final int random = 2131362949;

    public static final int rate = 2131362950;

    public static final int ratingBar = 2131362951;

    public static final int rating_bar = 2131362952;

    public static final int rd1 = 2131362954;

    public static final int rd2 = 2131362955;

    public static final int rd3 = 2131362956;

    public static final int rd4 = 2131362957;

    public static final int rd5 = 2131362958;

    public static final int rdGroup = 2131362959;

    public static final int recyclerView = 2131362961;

    public static final int recycler_best_new = 2131362962;

    public static final int recycler_best_offer = 2131362963;

    public static final int recycler_bonus = 2131362964;

    public static final int recycler_buzz_worthy = 2131362965;

    public static final int recycler_category = 2131362966;

    public static final int recycler_condition = 2131362967;

    public static final int recycler_film = 2131362968;

    public static final int recycler_guide = 2131362969;

    public static final int recycler_history = 2131362970;

    public static final int recycler_limited_discount = 2131362971;

    public static final int recycler_limited_free = 2131362972;

    public static final int recycler_membership = 2131362973;

    public static final int recycler_menu = 2131362974;

    public static final int recycler_new_release = 2131362975;

    public static final int recycler_product = 2131362976;

    public static final int recycler_ranking = 2131362977;

    public static final int recycler_sub = 2131362978;

    public static final int recycler_sub_coin = 2131362979;

    public static final int recycler_trending = 2131362980;

    public static final int recycler_view = 2131362981;

    public static final int recycler_with_cover = 2131362982;

    public static final int redeem = 2131362983;

    public static final int repeat = 2131362984;

    public static final int restart = 2131362987;

    public static final int reverse = 2131362988;

    public static final int reward = 2131362990;

    public static final int right = 2131362993;

    public static final int right_to_left = 2131362997;

    public static final int round_rect = 2131362998;

    public static final int row_two = 2131363003;

    public static final int rtl = 2131363004;

    public static final int rvCate = 2131363005;

    public static final int rvCategory = 2131363006;

    public static final int rvContent = 2131363007;

    public static final int rvCountry = 2131363008;

    public static final int rvLanguage = 2131363009;

    public static final int rvMovies = 2131363010;

    public static final int rvYearRelease = 2131363011;

    public static final int rv_cate = 2131363012;

    public static final int scale = 2131363016;

    public static final int scrollView = 2131363021;

    public static final int scroll_view = 2131363022;

    public static final int secondary = 2131363034;

    public static final int seekBar = 2131363035;

    public static final int seek_bar = 2131363036;

    public static final int selectAll = 2131363039;

    public static final int setting = 2131363043;

    public static final int shimmer_animator_tag = 2131363046;

    public static final int shimmer_line = 2131363047;

    public static final int shimmer_line_top_up = 2131363048;

    public static final int shimmer_line_watch_ad = 2131363049;

    public static final int smooth = 2131363063;

    public static final int spaceTop = 2131363070;

    public static final int space_bottom = 2131363073;

    public static final int space_email = 2131363074;

    public static final int space_top = 2131363076;

    public static final int start = 2131363091;

    public static final int start_play = 2131363095;

    public static final int swipe_refresh = 2131363108;

    public static final int switchAutoPlay = 2131363109;

    public static final int tabLayout = 2131363112;

    public static final int tabSeparator = 2131363114;

    public static final int tabText = 2131363115;

    public static final int tab_benefits = 2131363116;

    public static final int tab_layout = 2131363117;

    public static final int tab_reward = 2131363118;

    public static final int template_view = 2131363132;

    public static final int termService = 2131363133;

    public static final int term_of_service = 2131363134;

    public static final int tiktok_View = 2131363154;

    public static final int title = 2131363156;

    public static final int title2 = 2131363157;

    public static final int titleMenu = 2131363159;

    public static final int titleToolbar = 2131363160;

    public static final int toolbar = 2131363164;

    public static final int top = 2131363165;

    public static final int top_to_bottom = 2131363167;

    public static final int total_time = 2131363168;

    public static final int tv = 2131363181;

    public static final int tvCanShare = 2131363182;

    public static final int tvCancel = 2131363183;

    public static final int tvCoins = 2131363184;

    public static final int tvDes = 2131363185;

    public static final int tvEmail = 2131363186;

    public static final int tvEmpty = 2131363187;

    public static final int tvEp = 2131363188;

    public static final int tvFilterCount = 2131363189;

    public static final int tvLanguage = 2131363190;

    public static final int tvMessage = 2131363191;

    public static final int tvPoint2 = 2131363192;

    public static final int tvSelectionCategory = 2131363193;

    public static final int tvSelectionCountry = 2131363194;

    public static final int tvSelectionLanguage = 2131363195;

    public static final int tvSelectionYearRelease = 2131363196;

    public static final int tvSize = 2131363197;

    public static final int tvTerm = 2131363198;

    public static final int tvTitle = 2131363199;

    public static final int tvVersion = 2131363200;

    public static final int tv_amount = 2131363201;

    public static final int tv_auto_next = 2131363202;

    public static final int tv_balance_title = 2131363203;

    public static final int tv_balance_value = 2131363204;

    public static final int tv_bonus = 2131363205;

    public static final int tv_bonus_1 = 2131363206;

    public static final int tv_bonus_2 = 2131363207;

    public static final int tv_bonus_desc = 2131363208;

    public static final int tv_bonus_event = 2131363209;

    public static final int tv_bonus_per = 2131363210;

    public static final int tv_cancel_anytime = 2131363211;

    public static final int tv_checked = 2131363212;

    public static final int tv_coin = 2131363213;

    public static final int tv_coin_1 = 2131363214;

    public static final int tv_coin_2 = 2131363215;

    public static final int tv_coin_bonus_check_in = 2131363216;

    public static final int tv_coin_bonus_daily = 2131363217;

    public static final int tv_coin_bonus_instantly = 2131363218;

    public static final int tv_coin_chapter = 2131363219;

    public static final int tv_coin_chapter_event = 2131363220;

    public static final int tv_coins = 2131363221;

    public static final int tv_copy = 2131363222;

    public static final int tv_date_time = 2131363223;

    public static final int tv_day_event = 2131363224;

    public static final int tv_definition = 2131363225;

    public static final int tv_desc = 2131363226;

    public static final int tv_desc_checkin_ad = 2131363227;

    public static final int tv_desc_complete_task = 2131363228;

    public static final int tv_desc_tip = 2131363229;

    public static final int tv_desc_watch_ad = 2131363230;

    public static final int tv_discount = 2131363231;

    public static final int tv_duration = 2131363232;

    public static final int tv_duration_seeking = 2131363233;

    public static final int tv_episode = 2131363234;

    public static final int tv_episode_bottom = 2131363235;

    public static final int tv_episode_watched = 2131363236;

    public static final int tv_error_desc = 2131363237;

    public static final int tv_error_title = 2131363238;

    public static final int tv_first_login = 2131363239;

    public static final int tv_friends = 2131363240;

    public static final int tv_gacha = 2131363241;

    public static final int tv_hot = 2131363242;

    public static final int tv_hour = 2131363243;

    public static final int tv_in_app_discount_1 = 2131363244;

    public static final int tv_in_app_discount_2 = 2131363245;

    public static final int tv_in_app_price_1 = 2131363246;

    public static final int tv_in_app_price_2 = 2131363247;

    public static final int tv_in_app_price_original_1 = 2131363248;

    public static final int tv_in_app_price_original_2 = 2131363249;

    public static final int tv_label = 2131363250;

    public static final int tv_limit = 2131363251;

    public static final int tv_load_more = 2131363252;

    public static final int tv_loading_ads = 2131363253;

    public static final int tv_membership = 2131363254;

    public static final int tv_message = 2131363255;

    public static final int tv_minute = 2131363256;

    public static final int tv_name = 2131363257;

    public static final int tv_name_recent = 2131363258;

    public static final int tv_no = 2131363259;

    public static final int tv_point = 2131363261;

    public static final int tv_point_2 = 2131363262;

    public static final int tv_position = 2131363263;

    public static final int tv_position_seeking = 2131363264;

    public static final int tv_price = 2131363265;

    public static final int tv_price_coin = 2131363266;

    public static final int tv_price_daily = 2131363267;

    public static final int tv_price_original = 2131363268;

    public static final int tv_price_per = 2131363269;

    public static final int tv_referral_code = 2131363270;

    public static final int tv_report = 2131363271;

    public static final int tv_rewards = 2131363272;

    public static final int tv_second = 2131363273;

    public static final int tv_sub_desc = 2131363274;

    public static final int tv_sub_discount = 2131363275;

    public static final int tv_sub_name = 2131363276;

    public static final int tv_sub_price = 2131363277;

    public static final int tv_sub_price_daily = 2131363278;

    public static final int tv_sub_price_original = 2131363279;

    public static final int tv_tab_benefits = 2131363280;

    public static final int tv_tab_reward = 2131363281;

    public static final int tv_task_name = 2131363282;

    public static final int tv_time_close_ad = 2131363283;

    public static final int tv_title = 2131363284;

    public static final int tv_title_film = 2131363285;

    public static final int tv_title_in_app = 2131363286;

    public static final int tv_title_last_watched = 2131363287;

    public static final int tv_title_sub = 2131363288;

    public static final int tv_title_tip = 2131363289;

    public static final int tv_title_toolbar = 2131363290;

    public static final int tv_title_top = 2131363291;

    public static final int tv_toolbar = 2131363292;

    public static final int tv_total_bonus_top_up = 2131363293;

    public static final int tv_total_bonus_watch_ad = 2131363294;

    public static final int tv_total_coin = 2131363295;

    public static final int tv_total_view = 2131363296;

    public static final int tv_upgrade_membership = 2131363297;

    public static final int tv_user_id = 2131363298;

    public static final int tv_username = 2131363299;

    public static final int tv_version = 2131363300;

    public static final int tv_watch_all_episodes = 2131363301;

    public static final int txtAmount = 2131363302;

    public static final int txtCoins = 2131363303;

    public static final int txtDate = 2131363304;

    public static final int txtDay = 2131363305;

    public static final int txtEpisode = 2131363306;

    public static final int txtMovie = 2131363307;

    public static final int txtMovieDesc = 2131363308;

    public static final int txtMovieName = 2131363309;

    public static final int txtPlayNow = 2131363310;

    public static final int txtRewardCoins = 2131363311;

    public static final int txtRules = 2131363312;

    public static final int txtSubTitle = 2131363313;

    public static final int txtTask = 2131363314;

    public static final int txtTitle = 2131363315;

    public static final int up = 2131363326;

    public static final int version = 2131363332;

    public static final int vertical = 2131363333;

    public static final int view = 2131363337;

    public static final int view2 = 2131363338;

    public static final int viewCoins = 2131363339;

    public static final int viewHeader = 2131363340;

    public static final int viewInput = 2131363341;

    public static final int viewNotify = 2131363342;

    public static final int viewPager = 2131363343;

    public static final int viewPagerRecommend = 2131363344;

    public static final int viewRewardCoins = 2131363345;

    public static final int view_balance = 2131363346;

    public static final int view_cover = 2131363347;

    public static final int view_header = 2131363348;

    public static final int view_indicator = 2131363349;

    public static final int view_info = 2131363350;

    public static final int view_last_watched = 2131363351;

    public static final int view_other = 2131363353;

    public static final int view_overlay = 2131363354;

    public static final int view_pager = 2131363355;

    public static final int view_pager_banner = 2131363356;

    public static final int view_pager_for_you = 2131363357;

    public static final int view_pager_main = 2131363358;

    public static final int view_pager_my_list = 2131363359;

    public static final int view_pager_player = 2131363360;

    public static final int view_play = 2131363361;

    public static final int view_space_coin_bonus = 2131363362;

    public static final int view_top_end = 2131363363;

    public static final int visible = 2131363369;

    public static final int vp_main = 2131363371;

    public static final int wall_add = 2131363372;

    public static final int watchedTime = 2131363373;

    public static final int webView = 2131363374;

    public static final int web_view = 2131363375;

    public static final int wheel_view = 2131363377;

    public static final int worm = 2131363383;
  }

  public static final class integer {
    private integer() {}

    public static final int poster_aspect = 2131427400;

    public static final int poster_aspect_banner = 2131427401;

    public static final int poster_aspect_new_for_you = 2131427402;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_alone = 2131558428;

    public static final int activity_category = 2131558429;

    public static final int activity_filter = 2131558430;

    public static final int activity_login = 2131558431;

    public static final int activity_lucky_gacha = 2131558432;

    public static final int activity_main = 2131558433;

    public static final int activity_player_detail = 2131558434;

    public static final int activity_premium = 2131558435;

    public static final int activity_splash = 2131558436;

    public static final int activity_topup = 2131558437;

    public static final int activity_wallet = 2131558438;

    public static final int activity_wallet_history = 2131558439;

    public static final int bvp_layout = 2131558445;

    public static final int dialog_add_to_my_list = 2131558468;

    public static final int dialog_bottom_sheet_filter = 2131558469;

    public static final int dialog_claim_reward = 2131558470;

    public static final int dialog_claim_reward_success = 2131558471;

    public static final int dialog_confirm = 2131558472;

    public static final int dialog_confirm_unlock_chapter = 2131558473;

    public static final int dialog_event_home = 2131558474;

    public static final int dialog_gacha_history = 2131558475;

    public static final int dialog_gacha_result = 2131558476;

    public static final int dialog_gacha_rules = 2131558477;

    public static final int dialog_invite_friend = 2131558478;

    public static final int dialog_limited_offer_in_app = 2131558479;

    public static final int dialog_limited_offer_sub_premium = 2131558480;

    public static final int dialog_list_chapters_movie = 2131558481;

    public static final int dialog_loadding = 2131558482;

    public static final int dialog_lucky_gacha = 2131558483;

    public static final int dialog_notification_permission = 2131558484;

    public static final int dialog_rate_app = 2131558485;

    public static final int dialog_recommend_movie = 2131558486;

    public static final int dialog_redeem_code = 2131558487;

    public static final int dialog_report_movie = 2131558488;

    public static final int dialog_rule_invite = 2131558489;

    public static final int dialog_rule_reward = 2131558490;

    public static final int dialog_setting_player = 2131558491;

    public static final int dialog_tired_of_ads = 2131558492;

    public static final int dialog_topup_unlock_chapter = 2131558493;

    public static final int dialog_trending_movie = 2131558494;

    public static final int dialog_update_version = 2131558495;

    public static final int dialog_watch_ads_unlock_chapter = 2131558496;

    public static final int dialog_watch_force_ad = 2131558497;

    public static final int fragment_about = 2131558520;

    public static final int fragment_category = 2131558521;

    public static final int fragment_delete_account = 2131558522;

    public static final int fragment_feedback = 2131558523;

    public static final int fragment_for_you = 2131558524;

    public static final int fragment_home = 2131558525;

    public static final int fragment_invite = 2131558526;

    public static final int fragment_landing_83 = 2131558527;

    public static final int fragment_language_setting = 2131558528;

    public static final int fragment_more = 2131558529;

    public static final int fragment_my_list_host = 2131558530;

    public static final int fragment_mylist = 2131558531;

    public static final int fragment_player_list_movies = 2131558532;

    public static final int fragment_ranking = 2131558533;

    public static final int fragment_rate_app = 2131558534;

    public static final int fragment_reward = 2131558535;

    public static final int fragment_search = 2131558536;

    public static final int fragment_setting = 2131558537;

    public static final int fragment_tab_home = 2131558538;

    public static final int fragment_tab_reward = 2131558539;

    public static final int fragment_video_player = 2131558540;

    public static final int fragment_watch_history = 2131558541;

    public static final int fragment_web_view = 2131558542;

    public static final int fragment_webview_setting = 2131558543;

    public static final int holder_banner = 2131558544;

    public static final int holder_benefit_sub_premium = 2131558545;

    public static final int holder_best_offer_sub = 2131558546;

    public static final int holder_check_in = 2131558547;

    public static final int holder_coins = 2131558548;

    public static final int holder_earn_reward = 2131558549;

    public static final int holder_end_message = 2131558550;

    public static final int holder_home_best_new = 2131558551;

    public static final int holder_home_buzz_worthy = 2131558552;

    public static final int holder_home_category = 2131558553;

    public static final int holder_home_condition = 2131558554;

    public static final int holder_home_new_release = 2131558555;

    public static final int holder_home_trending = 2131558556;

    public static final int holder_home_watching = 2131558557;

    public static final int holder_home_with_cover = 2131558558;

    public static final int holder_iap = 2131558559;

    public static final int holder_limited_discount = 2131558560;

    public static final int holder_limited_free = 2131558561;

    public static final int holder_new_for_you = 2131558562;

    public static final int holder_recent_search = 2131558563;

    public static final int holder_recommend = 2131558564;

    public static final int holder_recycler = 2131558565;

    public static final int holder_sub = 2131558566;

    public static final int holder_tips = 2131558567;

    public static final int holder_you_might_like = 2131558568;

    public static final int item_add_my_list = 2131558584;

    public static final int item_best_offer_in_app = 2131558585;

    public static final int item_best_offer_sub_coin = 2131558586;

    public static final int item_best_offer_sub_premium = 2131558587;

    public static final int item_category_video = 2131558588;

    public static final int item_chapter_movie_detail = 2131558589;

    public static final int item_checkin = 2131558590;

    public static final int item_consumption_history = 2131558591;

    public static final int item_content_search = 2131558592;

    public static final int item_empty = 2131558593;

    public static final int item_end_data = 2131558594;

    public static final int item_film_landing = 2131558595;

    public static final int item_filter = 2131558596;

    public static final int item_flash_hot = 2131558597;

    public static final int item_flash_hot_new = 2131558598;

    public static final int item_fullscreen_template_view = 2131558599;

    public static final int item_gacha_history = 2131558600;

    public static final int item_home_best_new = 2131558601;

    public static final int item_home_buzz_worthy = 2131558602;

    public static final int item_home_cate_film = 2131558603;

    public static final int item_home_category_video = 2131558604;

    public static final int item_home_condition = 2131558605;

    public static final int item_home_new_for_you = 2131558606;

    public static final int item_home_ranking = 2131558607;

    public static final int item_home_recommend = 2131558608;

    public static final int item_home_release = 2131558609;

    public static final int item_home_row_best_new = 2131558610;

    public static final int item_home_row_buzz_worthy = 2131558611;

    public static final int item_home_row_recommend = 2131558612;

    public static final int item_home_row_trending = 2131558613;

    public static final int item_home_top_best_new = 2131558614;

    public static final int item_home_top_buzz_worthy = 2131558615;

    public static final int item_home_trending = 2131558616;

    public static final int item_home_video = 2131558617;

    public static final int item_home_watching = 2131558618;

    public static final int item_in_app = 2131558619;

    public static final int item_invite_bonus = 2131558620;

    public static final int item_invite_bonus_first = 2131558621;

    public static final int item_invite_guide = 2131558622;

    public static final int item_invite_ranking = 2131558623;

    public static final int item_invite_ranking_header = 2131558624;

    public static final int item_invite_seft_ranking = 2131558625;

    public static final int item_language_setting = 2131558626;

    public static final int item_limited_time_offer = 2131558627;

    public static final int item_loading = 2131558628;

    public static final int item_medium_template_view = 2131558629;

    public static final int item_membership_sub_coin = 2131558630;

    public static final int item_membership_sub_premium = 2131558631;

    public static final int item_menu_profile = 2131558632;

    public static final int item_menu_reward_2 = 2131558633;

    public static final int item_my_list = 2131558634;

    public static final int item_native_ad_search_video = 2131558635;

    public static final int item_native_ad_video = 2131558636;

    public static final int item_no_data = 2131558637;

    public static final int item_profile_history_watching = 2131558638;

    public static final int item_profile_media = 2131558639;

    public static final int item_ranking_menu = 2131558640;

    public static final int item_recommend_movie_detail = 2131558641;

    public static final int item_report_movie = 2131558642;

    public static final int item_reward = 2131558643;

    public static final int item_reward_history = 2131558644;

    public static final int item_search_cate_film = 2131558645;

    public static final int item_search_explore = 2131558646;

    public static final int item_search_recent = 2131558647;

    public static final int item_search_template_view = 2131558648;

    public static final int item_small_template_view = 2131558649;

    public static final int item_subscription_coin = 2131558650;

    public static final int item_subscription_premium = 2131558651;

    public static final int item_tab_chapter = 2131558652;

    public static final int item_tik_tok = 2131558653;

    public static final int item_transaction_history = 2131558654;

    public static final int item_trending = 2131558655;

    public static final int item_video_new = 2131558656;

    public static final int item_video_template_view = 2131558657;

    public static final int item_watch_history = 2131558658;

    public static final int layout_ad_control_view = 2131558659;

    public static final int layout_appbar = 2131558660;

    public static final int layout_definition_control_view = 2131558661;

    public static final int layout_empty_common = 2131558662;

    public static final int layout_empty_consumption = 2131558663;

    public static final int layout_empty_foryou = 2131558664;

    public static final int layout_empty_gacha_history = 2131558665;

    public static final int layout_empty_home = 2131558666;

    public static final int layout_empty_rewards = 2131558667;

    public static final int layout_empty_transaction = 2131558668;

    public static final int layout_empty_view = 2131558669;

    public static final int layout_error_view = 2131558670;

    public static final int layout_float_controller = 2131558671;

    public static final int layout_item_feel = 2131558672;

    public static final int layout_last_watched_home = 2131558673;

    public static final int layout_load_more = 2131558674;

    public static final int layout_load_more_transparent = 2131558675;

    public static final int layout_loading_dialog = 2131558686;

    public static final int layout_loading_view = 2131558676;

    public static final int layout_lock_chapter_player_detail = 2131558677;

    public static final int layout_no_network_view = 2131558678;

    public static final int layout_progress = 2131558679;

    public static final int layout_rate_item = 2131558680;

    public static final int layout_rate_pop = 2131558681;

    public static final int layout_tiktok_controller = 2131558682;

    public static final int layout_time_limited_dialog_event = 2131558683;

    public static final int layout_time_limited_dialog_halloween = 2131558684;

    public static final int layout_timer_best_offer = 2131558685;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_adaptive_back = 2131755009;

    public static final int ic_launcher_adaptive_fore = 2131755010;

    public static final int ic_launcher_round = 2131755011;
  }

  public static final class raw {
    private raw() {}

    public static final int ic_home_gift = 2131886085;
  }

  public static final class string {
    private string() {}

    public static final int about = 2131951644;

    public static final int ad_mob_app_id = 2131951645;

    public static final int add_a_comment_hint = 2131951646;

    public static final int add_feedback = 2131951647;

    public static final int add_to_my_list = 2131951648;

    public static final int added_to_my_list = 2131951649;

    public static final int all = 2131951650;

    public static final int app_name = 2131951654;

    public static final int apply = 2131951667;

    public static final int are_you_enjoying_app = 2131951668;

    public static final int are_you_sure_want_to_deactive = 2131951669;

    public static final int autoplay_next_video = 2131951670;

    public static final int back_exit = 2131951671;

    public static final int bad = 2131951672;

    public static final int benefit_rule = 2131951673;

    public static final int benefits = 2131951674;

    public static final int bonus = 2131951675;

    public static final int bonus_infinity = 2131951676;

    public static final int bonus_rewards = 2131951677;

    public static final int btn_agree = 2131951684;

    public static final int btn_disagree = 2131951685;

    public static final int btn_share = 2131951686;

    public static final int can_you_share_to_us = 2131951697;

    public static final int cancel = 2131951698;

    public static final int cancel_anytime = 2131951699;

    public static final int cancel_login = 2131951700;

    public static final int category = 2131951701;

    public static final int channel_name_notification = 2131951702;

    public static final int check_in = 2131951706;

    public static final int check_in_successfully = 2131951707;

    public static final int check_in_tomorrow = 2131951708;

    public static final int claim_reward_successfully = 2131951709;

    public static final int claim_your_reward_now = 2131951710;

    public static final int claim_your_reward_now_message = 2131951711;

    public static final int clear_cache = 2131951712;

    public static final int clear_successfully = 2131951713;

    public static final int coin_bonus_check_in = 2131951717;

    public static final int coins = 2131951718;

    public static final int collaboration = 2131951719;

    public static final int collaboration_content = 2131951720;

    public static final int collection = 2131951721;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951722;

    public static final int complete_tasks = 2131951766;

    public static final int complete_tasks_to_get_free_bonus = 2131951767;

    public static final int concerned_about_privacy = 2131951768;

    public static final int confirm = 2131951769;

    public static final int confirm_deactive = 2131951770;

    public static final int confirm_from_collection = 2131951772;

    public static final int confirm_from_history = 2131951773;

    public static final int congratulation_getting_coins = 2131951774;

    public static final int consumption_records = 2131951775;

    public static final int contact_us_directly = 2131951776;

    public static final int content_popup_login = 2131951777;

    public static final int content_quality_declined = 2131951778;

    public static final int content_share_invite_app = 2131951779;

    public static final int copy_link = 2131951781;

    public static final int copy_success = 2131951782;

    public static final int country = 2131951784;

    public static final int daily_tasks = 2131951785;

    public static final int day = 2131951786;

    public static final int days = 2131951787;

    public static final int deactivate_account = 2131951788;

    public static final int deactivate_account_failure = 2131951789;

    public static final int deactivate_account_successfully = 2131951790;

    public static final int deactivation_data_clear_info = 2131951791;

    public static final int delete = 2131951796;

    public static final int des_rate_app = 2131951797;

    public static final int desc_tip_landing_83 = 2131951798;

    public static final int desc_tired_of_ads = 2131951799;

    public static final int detail = 2131951801;

    public static final int dont_break_your_streak = 2131951810;

    public static final int dont_break_your_streak_message = 2131951811;

    public static final int drama = 2131951812;

    public static final int earn_reward = 2131951831;

    public static final int email_address_hint = 2131951832;

    public static final int email_report = 2131951833;

    public static final int empty_view_hint = 2131951834;

    public static final int end_of_data = 2131951835;

    public static final int english = 2131951836;

    public static final int enter_your_code = 2131951837;

    public static final int enter_your_code_to_get_bonus = 2131951838;

    public static final int error_internet_disconnect = 2131951841;

    public static final int expired_date = 2131951896;

    public static final int explore = 2131951897;

    public static final int facebook = 2131951901;

    public static final int facebook_app_id = 2131951902;

    public static final int facebook_client_token = 2131951903;

    public static final int feedback_cancel = 2131951908;

    public static final int feedback_description_hint = 2131951909;

    public static final int feedback_email_hint = 2131951910;

    public static final int feedback_error = 2131951911;

    public static final int feedback_hard_to_find = 2131951912;

    public static final int feedback_max_files = 2131951913;

    public static final int feedback_not_enough_content = 2131951914;

    public static final int feedback_other = 2131951915;

    public static final int feedback_send = 2131951916;

    public static final int feedback_subtitle = 2131951917;

    public static final int feedback_success = 2131951918;

    public static final int feedback_title = 2131951919;

    public static final int feedback_upload_subtitle = 2131951920;

    public static final int feedback_upload_title = 2131951921;

    public static final int feedback_video_load_slow = 2131951922;

    public static final int filter = 2131951923;

    public static final int filter_count_active = 2131952556;

    public static final int filter_title = 2131952557;

    public static final int for_quick_access_next_time = 2131951931;

    public static final int force_update_content_available = 2131951932;

    public static final int force_update_content_required = 2131951933;

    public static final int force_update_later = 2131951934;

    public static final int force_update_title_available = 2131951935;

    public static final int force_update_title_required = 2131951936;

    public static final int force_update_update_now = 2131951937;

    public static final int found_a_better_alternative = 2131951938;

    public static final int free = 2131951939;

    public static final int friends = 2131951940;

    public static final int gcm_defaultSenderId = 2131951941;

    public static final int get_free_bonus = 2131951945;

    public static final int get_now = 2131951946;

    public static final int go = 2131951947;

    public static final int google_api_key = 2131951948;

    public static final int google_app_id = 2131951949;

    public static final int google_crash_reporting_api_key = 2131951950;

    public static final int google_storage_bucket = 2131951951;

    public static final int great = 2131951952;

    public static final int guest = 2131951953;

    public static final int help_and_feedback = 2131951954;

    public static final int help_feedback = 2131951955;

    public static final int history_playback = 2131951957;

    public static final int host_http_app = 2131951958;

    public static final int host_www_app = 2131951959;

    public static final int hour = 2131951960;

    public static final int hours = 2131951961;

    public static final int how_are_you_feeling = 2131951962;

    public static final int how_can_we_help = 2131951963;

    public static final int how_to_invite_friends = 2131951964;

    public static final int i_prefer_not = 2131951965;

    public static final int input_feedback_des = 2131951980;

    public static final int instantly_1 = 2131951981;

    public static final int invite = 2131951982;

    public static final int invite_friends = 2131951983;

    public static final int invite_new_friends = 2131951984;

    public static final int invite_now = 2131951985;

    public static final int item_my_list_desc = 2131951986;

    public static final int items_selected = 2131951988;

    public static final int label_1080p_quality = 2131951989;

    public static final int label_30_off = 2131951990;

    public static final int label_40_off = 2131951991;

    public static final int label_50_off = 2131951992;

    public static final int label_all_free = 2131951993;

    public static final int label_autoplay_next_video = 2131951994;

    public static final int label_balance = 2131951995;

    public static final int label_check_in_streak = 2131951996;

    public static final int label_claim = 2131951997;

    public static final int label_claim_more = 2131951998;

    public static final int label_claimed = 2131951999;

    public static final int label_continue = 2131952000;

    public static final int label_day = 2131952001;

    public static final int label_day_2 = 2131952002;

    public static final int label_days = 2131952003;

    public static final int label_days_2 = 2131952004;

    public static final int label_desc_check_in_success = 2131952005;

    public static final int label_free = 2131952006;

    public static final int label_func_version = 2131952007;

    public static final int label_gacha = 2131952008;

    public static final int label_gacha_history_empty = 2131952009;

    public static final int label_go = 2131952010;

    public static final int label_hot = 2131952011;

    public static final int label_limited_free = 2131952012;

    public static final int label_limited_time = 2131952013;

    public static final int label_limited_time_offer = 2131952014;

    public static final int label_limited_time_offer_2 = 2131952015;

    public static final int label_list = 2131952016;

    public static final int label_list_episode_for_you = 2131952017;

    public static final int label_load_more_data = 2131952018;

    public static final int label_lucky_gacha_coin = 2131952019;

    public static final int label_my_bonus = 2131952020;

    public static final int label_new = 2131952021;

    public static final int label_no = 2131952022;

    public static final int label_no_ads = 2131952023;

    public static final int label_off = 2131952024;

    public static final int label_only_price = 2131952025;

    public static final int label_open_gacha_now = 2131952026;

    public static final int label_per_month = 2131952027;

    public static final int label_per_month_2 = 2131952028;

    public static final int label_per_week = 2131952029;

    public static final int label_per_week_2 = 2131952030;

    public static final int label_per_year = 2131952031;

    public static final int label_per_year_2 = 2131952032;

    public static final int label_play_this_episode = 2131952033;

    public static final int label_price = 2131952034;

    public static final int label_price_sub_daily = 2131952035;

    public static final int label_price_sub_month = 2131952036;

    public static final int label_price_sub_week = 2131952037;

    public static final int label_price_sub_year = 2131952038;

    public static final int label_quick_ads = 2131952039;

    public static final int label_read_more = 2131952040;

    public static final int label_referral_code = 2131952041;

    public static final int label_rule_invite_home_search = 2131952042;

    public static final int label_rule_invite_profile_redeem = 2131952043;

    public static final int label_sale_off = 2131952044;

    public static final int label_sale_off_2 = 2131952045;

    public static final int label_second = 2131952046;

    public static final int label_seconds = 2131952047;

    public static final int label_share_reward = 2131952048;

    public static final int label_spin_amount_ads = 2131952049;

    public static final int label_spin_amount_coin = 2131952050;

    public static final int label_sub_price_daily = 2131952051;

    public static final int label_subscribe_unlock_all = 2131952052;

    public static final int label_topup_now = 2131952053;

    public static final int label_total_view_ranking = 2131952054;

    public static final int label_unlock_now = 2131952055;

    public static final int label_view_more = 2131952056;

    public static final int label_vip = 2131952057;

    public static final int label_vip_avatar_frame = 2131952058;

    public static final int label_watch = 2131952059;

    public static final int label_watch_1_ad_to_unlock = 2131952060;

    public static final int label_watch_ads = 2131952061;

    public static final int label_watch_ads_today = 2131952062;

    public static final int label_x_bonus = 2131952063;

    public static final int label_your_balance_ads = 2131952064;

    public static final int label_your_balance_coin = 2131952065;

    public static final int label_your_balance_free = 2131952066;

    public static final int language = 2131952067;

    public static final int link_share_invite_app = 2131952068;

    public static final int loading = 2131952069;

    public static final int login_failure = 2131952070;

    public static final int login_success = 2131952071;

    public static final int logout_success = 2131952072;

    public static final int max_images = 2131952117;

    public static final int membership = 2131952161;

    public static final int messenger = 2131952162;

    public static final int minute = 2131952163;

    public static final int minutes = 2131952164;

    public static final int month = 2131952166;

    public static final int months = 2131952167;

    public static final int more = 2131952168;

    public static final int more_recommended = 2131952169;

    public static final int msg_account_not_enough_ads = 2131952170;

    public static final int msg_account_not_enough_coins = 2131952171;

    public static final int msg_automatically_play_ads_for_unlock = 2131952172;

    public static final int msg_dialog_user_agreement = 2131952173;

    public static final int msg_error_common = 2131952174;

    public static final int msg_error_load_api_desc = 2131952175;

    public static final int msg_error_load_api_title = 2131952176;

    public static final int msg_feedback_email = 2131952177;

    public static final int msg_gacha_reward = 2131952178;

    public static final int msg_invalid_email = 2131952179;

    public static final int msg_load_reward_ads_failed = 2131952180;

    public static final int msg_loading_api_title = 2131952181;

    public static final int msg_no_network_desc = 2131952182;

    public static final int msg_no_network_title = 2131952183;

    public static final int msg_no_network_when_payment = 2131952184;

    public static final int msg_not_connect_google_play = 2131952185;

    public static final int msg_not_found_product_id = 2131952186;

    public static final int msg_open_episode_null = 2131952187;

    public static final int msg_open_setting_network = 2131952188;

    public static final int msg_payment_google_fail = 2131952189;

    public static final int msg_recent_invite_new_friend = 2131952190;

    public static final int msg_report_sent_successfully = 2131952191;

    public static final int msg_special_offer = 2131952192;

    public static final int msg_text_copied_to_clipboard = 2131952193;

    public static final int msg_unlock_episode_front = 2131952194;

    public static final int my_list = 2131952257;

    public static final int my_wallet = 2131952258;

    public static final int neutral = 2131952265;

    public static final int no_consumption_desc = 2131952266;

    public static final int no_data_available = 2131952267;

    public static final int no_data_home_desc = 2131952268;

    public static final int no_email_app_found = 2131952269;

    public static final int no_rewards_desc = 2131952270;

    public static final int no_transaction_desc = 2131952271;

    public static final int not_now = 2131952272;

    public static final int ok = 2131952287;

    public static final int other_reason = 2131952289;

    public static final int other_reason_hint = 2131952290;

    public static final int permission_needed = 2131952296;

    public static final int plans = 2131952297;

    public static final int play_now = 2131952298;

    public static final int please_select_at_least_one_reason = 2131952299;

    public static final int please_select_rating = 2131952300;

    public static final int premium = 2131952302;

    public static final int privacy_policy = 2131952303;

    public static final int privileges = 2131952304;

    public static final int project_id = 2131952305;

    public static final int rate_app = 2131952308;

    public static final int rate_app_title = 2131952309;

    public static final int rate_us = 2131952310;

    public static final int recent_searches = 2131952311;

    public static final int recommend_movie_title = 2131952312;

    public static final int redeem = 2131952313;

    public static final int remind_me_tomorrow = 2131952314;

    public static final int remove = 2131952315;

    public static final int report = 2131952316;

    public static final int reset = 2131952317;

    public static final int retry = 2131952318;

    public static final int reward = 2131952319;

    public static final int reward_coins = 2131952320;

    public static final int reward_coins_2 = 2131952321;

    public static final int reward_rules = 2131952322;

    public static final int rewards = 2131952323;

    public static final int rules = 2131952324;

    public static final int satisfied = 2131952332;

    public static final int scheme_app = 2131952333;

    public static final int scrolled_to_the_bottom = 2131952334;

    public static final int search_hint = 2131952335;

    public static final int second = 2131952340;

    public static final int seconds = 2131952341;

    public static final int seem_can_not_any_film = 2131952342;

    public static final int seem_can_not_any_history = 2131952343;

    public static final int seem_can_not_any_my_list = 2131952344;

    public static final int select_all = 2131952345;

    public static final int send_feedback_success = 2131952347;

    public static final int send_feedback_via_email = 2131952348;

    public static final int send_rate_success = 2131952349;

    public static final int setting = 2131952350;

    public static final int settings = 2131952351;

    public static final int share_via = 2131952352;

    public static final int sign_in = 2131952355;

    public static final int sign_in_with_facebook = 2131952356;

    public static final int sign_in_with_google = 2131952357;

    public static final int sign_out = 2131952358;

    public static final int sort_by = 2131952359;

    public static final int store = 2131952361;

    public static final int sub_total_week = 2131952362;

    public static final int submit_now = 2131952363;

    public static final int subscribe_now = 2131952364;

    public static final int success = 2131952365;

    public static final int tab_for_you = 2131952368;

    public static final int tab_home = 2131952369;

    public static final int tab_my_list = 2131952370;

    public static final int tab_profile = 2131952371;

    public static final int tasks = 2131952372;

    public static final int technical_issues = 2131952373;

    public static final int term_content = 2131952375;

    public static final int term_of_service = 2131952376;

    public static final int text_get_free_coin = 2131952377;

    public static final int text_get_free_coin_desc = 2131952378;

    public static final int text_infinity = 2131952379;

    public static final int text_watch_desc = 2131952380;

    public static final int text_watch_now = 2131952381;

    public static final int text_watch_title = 2131952382;

    public static final int thanks_for_feedback_subtitle = 2131952383;

    public static final int thanks_for_feedback_title = 2131952384;

    public static final int time_left = 2131952385;

    public static final int tips = 2131952386;

    public static final int title_dialog_user_agreement = 2131952387;

    public static final int title_tip_landing_83 = 2131952388;

    public static final int title_tired_of_ads = 2131952389;

    public static final int topup = 2131952390;

    public static final int transaction_history = 2131952391;

    public static final int trending_movie_title = 2131952392;

    public static final int trending_now = 2131952393;

    public static final int unhappy = 2131952520;

    public static final int unknown_error = 2131952558;

    public static final int unlock = 2131952521;

    public static final int unlock_all_episodes = 2131952522;

    public static final int upgrade_premium = 2131952523;

    public static final int user_id = 2131952524;

    public static final int username = 2131952525;

    public static final int using = 2131952526;

    public static final int version = 2131952538;

    public static final int watch_ad_to_unlock = 2131952539;

    public static final int watch_ads_to_earn_coins = 2131952540;

    public static final int watch_all_of_the_episodes = 2131952541;

    public static final int watch_history = 2131952542;

    public static final int watch_history_ago = 2131952543;

    public static final int watch_now = 2131952544;

    public static final int watching_desc = 2131952545;

    public static final int week = 2131952547;

    public static final int weekly_rankings = 2131952548;

    public static final int weeks = 2131952549;

    public static final int year = 2131952550;

    public static final int year_of_release = 2131952551;

    public static final int years = 2131952552;

    public static final int you_might_like = 2131952553;

    public static final int your_free_coins_are_expring_soon = 2131952554;

    public static final int your_free_coins_are_expring_soon_des = 2131952555;
  }

  public static final class style {
    private style() {}

    public static final int AnimationDialog = 2132017164;

    public static final int AppTheme = 2132017166;

    public static final int AppTheme_Category = 2132017167;

    public static final int AppTheme_Gacha = 2132017168;

    public static final int AppTheme_Home = 2132017169;

    public static final int AppTheme_NoActionBar = 2132017170;

    public static final int AppTheme_NoActionBar_BlackStatusBar = 2132017171;

    public static final int AppTheme_OnBoarding = 2132017172;

    public static final int AppTheme_Player = 2132017173;

    public static final int AppTheme_Splash = 2132017174;

    public static final int BZCloudMessagingTheme = 2132017175;

    public static final int BottomNavTextStyle = 2132017452;

    public static final int BottomNavigationViewStyle = 2132017453;

    public static final int BottomSheetDialog = 2132017454;

    public static final int ChapterTabTextAppearance = 2132017458;

    public static final int CustomEditText = 2132017459;

    public static final int CustomScrollView = 2132017460;

    public static final int CustomScrollView_Horizontal = 2132017461;

    public static final int CustomScrollView_Vertical = 2132017462;

    public static final int DialogConfirmStyle = 2132017463;

    public static final int DialogHomeEventStyle = 2132017464;

    public static final int DialogRecommendStyle = 2132017465;

    public static final int DialogTrendingStyle = 2132017466;

    public static final int DialogWatchForceAdStyle = 2132017467;

    public static final int FloatWindowAnimation = 2132017501;

    public static final int IconBackToolBar = 2132017503;

    public static final int IconFeel = 2132017504;

    public static final int IconMenu = 2132017505;

    public static final int IconMoreHome = 2132017506;

    public static final int InviteBottomSheetDialog = 2132017508;

    public static final int LabelDescBestOffer = 2132017509;

    public static final int LabelDescLimitedFree = 2132017510;

    public static final int LabelPointEventHome = 2132017511;

    public static final int LabelT10Medium = 2132017512;

    public static final int LabelT10Regular = 2132017513;

    public static final int LabelT10SemiBold = 2132017514;

    public static final int LabelT11Regular = 2132017515;

    public static final int LabelT12Medium = 2132017516;

    public static final int LabelT12Regular = 2132017517;

    public static final int LabelT12SemiBold = 2132017518;

    public static final int LabelT13Medium = 2132017519;

    public static final int LabelT13Regular = 2132017520;

    public static final int LabelT13SemiBold = 2132017521;

    public static final int LabelT14Medium = 2132017522;

    public static final int LabelT14Regular = 2132017523;

    public static final int LabelT14SemiBold = 2132017524;

    public static final int LabelT16BoldItalic = 2132017525;

    public static final int LabelT16Medium = 2132017526;

    public static final int LabelT16Regular = 2132017527;

    public static final int LabelT16SemiBold = 2132017528;

    public static final int LabelT18BoldItalic = 2132017529;

    public static final int LabelT18SemiBold = 2132017530;

    public static final int LabelT20Medium = 2132017531;

    public static final int LabelT20SemiBold = 2132017532;

    public static final int LabelT24Bold = 2132017533;

    public static final int LabelT24Medium = 2132017534;

    public static final int LabelT24SemiBold = 2132017535;

    public static final int LabelT9Regular = 2132017536;

    public static final int LabelTimeBestOffer = 2132017537;

    public static final int LabelTimeLimitedEventHome = 2132017538;

    public static final int LabelTimeLimitedFree = 2132017539;

    public static final int LabelVideoDesc = 2132017540;

    public static final int LabelVideoHotNew = 2132017541;

    public static final int LabelVideoTitle = 2132017542;

    public static final int LabelVideoViewCount = 2132017543;

    public static final int LayoutItemMenu = 2132017545;

    public static final int ModalStyle = 2132017567;

    public static final int ModalStyleInvite = 2132017568;

    public static final int MultipleStatusView = 2132017569;

    public static final int MultipleStatusView_ButtonRetry = 2132017570;

    public static final int MultipleStatusView_IconError = 2132017571;

    public static final int MultipleStatusView_Layout = 2132017572;

    public static final int MultipleStatusView_ProgressBar = 2132017573;

    public static final int MultipleStatusView_TextDesc = 2132017574;

    public static final int MultipleStatusView_TextTitle = 2132017575;

    public static final int PlayerButtonAction = 2132017590;

    public static final int PlayerButtonAction_Icon = 2132017591;

    public static final int PlayerButtonAction_Label = 2132017592;

    public static final int ProgressLoading = 2132017624;

    public static final int RoundLinearGroupMenu = 2132017625;

    public static final int TextCommon = 2132017831;

    public static final int TextTitleBold = 2132017832;

    public static final int TextTitleBoldItalic = 2132017833;

    public static final int TextTitleMedium = 2132017834;

    public static final int TextTitleRegular = 2132017835;

    public static final int TextTitleRegular_ExtendInfoSearch = 2132017836;

    public static final int TextTitleRegular_MenuTitle = 2132017837;

    public static final int TextTitleRegular_MenuTitle_Setting = 2132017838;

    public static final int TextTitleRegular_Tab = 2132017839;

    public static final int TextTitleSemiBold = 2132017840;

    public static final int TextTitleSemiBold_TitleToolbar = 2132017841;

    public static final int TitleBoxHome = 2132018065;

    public static final int TopupUnlockBottomSheetDialog = 2132018066;

    public static final int TopupUnlockModalStyle = 2132018067;

    public static final int ViewPosterTotalVideo = 2132018068;

    public static final int adIcon = 2132018453;

    public static final int adText = 2132018454;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] AndroidTagView = new int[]{
      2130968981,
      2130968982,
      2130968983,
      2130968984,
      2130968985,
      2130968986,
      2130968987,
      2130968988,
      2130969302,
      2130970085,
      2130970086,
      2130970087,
      2130970088,
      2130970089,
      2130970090,
      2130970091,
      2130970092,
      2130970093,
      2130970094,
      2130970095,
      2130970096,
      2130970097,
      2130970098,
      2130970099,
      2130970100,
      2130970101,
      2130970102,
      2130970103,
      2130970104,
      2130970105,
      2130970106,
      2130970107,
      2130970108,
      2130970277
    };

    public static final int AndroidTagView_container_background_color = 0;

    public static final int AndroidTagView_container_border_color = 1;

    public static final int AndroidTagView_container_border_radius = 2;

    public static final int AndroidTagView_container_border_width = 3;

    public static final int AndroidTagView_container_drag_sensitivity = 4;

    public static final int AndroidTagView_container_enable_drag = 5;

    public static final int AndroidTagView_container_gravity = 6;

    public static final int AndroidTagView_container_max_lines = 7;

    public static final int AndroidTagView_horizontal_interval = 8;

    public static final int AndroidTagView_tag_background = 9;

    public static final int AndroidTagView_tag_background_color = 10;

    public static final int AndroidTagView_tag_bd_distance = 11;

    public static final int AndroidTagView_tag_border_color = 12;

    public static final int AndroidTagView_tag_border_width = 13;

    public static final int AndroidTagView_tag_clickable = 14;

    public static final int AndroidTagView_tag_corner_radius = 15;

    public static final int AndroidTagView_tag_cross_area_padding = 16;

    public static final int AndroidTagView_tag_cross_color = 17;

    public static final int AndroidTagView_tag_cross_line_width = 18;

    public static final int AndroidTagView_tag_cross_width = 19;

    public static final int AndroidTagView_tag_enable_cross = 20;

    public static final int AndroidTagView_tag_horizontal_padding = 21;

    public static final int AndroidTagView_tag_max_length = 22;

    public static final int AndroidTagView_tag_ripple_alpha = 23;

    public static final int AndroidTagView_tag_ripple_color = 24;

    public static final int AndroidTagView_tag_ripple_duration = 25;

    public static final int AndroidTagView_tag_selectable = 26;

    public static final int AndroidTagView_tag_support_letters_rlt = 27;

    public static final int AndroidTagView_tag_text_color = 28;

    public static final int AndroidTagView_tag_text_direction = 29;

    public static final int AndroidTagView_tag_text_size = 30;

    public static final int AndroidTagView_tag_theme = 31;

    public static final int AndroidTagView_tag_vertical_padding = 32;

    public static final int AndroidTagView_vertical_interval = 33;

    public static final int[] BannerViewPager = new int[]{
      2130968775,
      2130968776,
      2130968777,
      2130968778,
      2130968779,
      2130968780,
      2130968781,
      2130968782,
      2130968783,
      2130968784,
      2130968785,
      2130968786,
      2130968787,
      2130968788,
      2130968789
    };

    public static final int BannerViewPager_bvp_auto_play = 0;

    public static final int BannerViewPager_bvp_can_loop = 1;

    public static final int BannerViewPager_bvp_indicator_checked_color = 2;

    public static final int BannerViewPager_bvp_indicator_gravity = 3;

    public static final int BannerViewPager_bvp_indicator_normal_color = 4;

    public static final int BannerViewPager_bvp_indicator_radius = 5;

    public static final int BannerViewPager_bvp_indicator_slide_mode = 6;

    public static final int BannerViewPager_bvp_indicator_style = 7;

    public static final int BannerViewPager_bvp_indicator_visibility = 8;

    public static final int BannerViewPager_bvp_interval = 9;

    public static final int BannerViewPager_bvp_page_margin = 10;

    public static final int BannerViewPager_bvp_page_style = 11;

    public static final int BannerViewPager_bvp_reveal_width = 12;

    public static final int BannerViewPager_bvp_round_corner = 13;

    public static final int BannerViewPager_bvp_scroll_duration = 14;

    public static final int[] CircleImageView = new int[]{
      2130968735,
      2130968736,
      2130968737,
      2130969199
    };

    public static final int CircleImageView_border_color = 0;

    public static final int CircleImageView_border_overlay = 1;

    public static final int CircleImageView_border_width = 2;

    public static final int CircleImageView_fill_color = 3;

    public static final int[] CustomProgressBar = new int[]{
      2130968734,
      2130969341,
      2130969585,
      2130969775,
      2130969778,
      2130969779,
      2130969780,
      2130969782,
      2130970174
    };

    public static final int CustomProgressBar_borderWidth = 0;

    public static final int CustomProgressBar_isShowDesc = 1;

    public static final int CustomProgressBar_max = 2;

    public static final int CustomProgressBar_progress = 3;

    public static final int CustomProgressBar_progressColor = 4;

    public static final int CustomProgressBar_progressDesc = 5;

    public static final int CustomProgressBar_progressDescColor = 6;

    public static final int CustomProgressBar_progressRadius = 7;

    public static final int CustomProgressBar_textSizeDesc = 8;

    public static final int[] DotsIndicator = new int[]{
      2130969088,
      2130969089,
      2130969090,
      2130969091,
      2130969094,
      2130969781,
      2130969892
    };

    public static final int DotsIndicator_dotsColor = 0;

    public static final int DotsIndicator_dotsCornerRadius = 1;

    public static final int DotsIndicator_dotsSize = 2;

    public static final int DotsIndicator_dotsSpacing = 3;

    public static final int DotsIndicator_dotsWidthFactor = 4;

    public static final int DotsIndicator_progressMode = 5;

    public static final int DotsIndicator_selectedDotColor = 6;

    public static final int[] EllipsizedTextView = new int[]{
      2130969129,
      2130969130
    };

    public static final int EllipsizedTextView_ellipsis = 0;

    public static final int EllipsizedTextView_ellipsisColor = 1;

    public static final int[] GradientTextView = new int[]{
      2130969275,
      2130969276,
      2130969277
    };

    public static final int GradientTextView_gt_color_list = 0;

    public static final int GradientTextView_gt_gradient_angle = 1;

    public static final int GradientTextView_gt_gradient_direction = 2;

    public static final int[] GravitySnapRecyclerView = new int[]{
      2130969976,
      2130969977,
      2130969978,
      2130969979,
      2130969980,
      2130969981
    };

    public static final int GravitySnapRecyclerView_snapEnabled = 0;

    public static final int GravitySnapRecyclerView_snapGravity = 1;

    public static final int GravitySnapRecyclerView_snapLastItem = 2;

    public static final int GravitySnapRecyclerView_snapMaxFlingSizeFraction = 3;

    public static final int GravitySnapRecyclerView_snapScrollMsPerInch = 4;

    public static final int GravitySnapRecyclerView_snapToPadding = 5;

    public static final int[] HeartsView = new int[]{
      2130969221,
      2130969971,
      2130970323
    };

    public static final int HeartsView_floating_time_coeff = 0;

    public static final int HeartsView_size_coeff = 1;

    public static final int HeartsView_x_max = 2;

    public static final int[] IndicatorView = new int[]{
      2130970285,
      2130970286,
      2130970287,
      2130970288,
      2130970289,
      2130970290,
      2130970291
    };

    public static final int IndicatorView_vpi_orientation = 0;

    public static final int IndicatorView_vpi_rtl = 1;

    public static final int IndicatorView_vpi_slide_mode = 2;

    public static final int IndicatorView_vpi_slider_checked_color = 3;

    public static final int IndicatorView_vpi_slider_normal_color = 4;

    public static final int IndicatorView_vpi_slider_radius = 5;

    public static final int IndicatorView_vpi_style = 6;

    public static final int[] LinkTextView = new int[]{
      2130968953,
      2130968957
    };

    public static final int LinkTextView_color_link = 0;

    public static final int LinkTextView_color_read_more = 1;

    public static final int[] MultipleStatusView = new int[]{
      2130969005,
      2130969135,
      2130969164,
      2130969494,
      2130969680
    };

    public static final int MultipleStatusView_contentView = 0;

    public static final int MultipleStatusView_emptyView = 1;

    public static final int MultipleStatusView_errorView = 2;

    public static final int MultipleStatusView_loadingView = 3;

    public static final int MultipleStatusView_noNetworkView = 4;

    public static final int[] OverflowPagerIndicator = new int[]{
      2130968937,
      2130969086,
      2130969087,
      2130969325,
      2130969330
    };

    public static final int OverflowPagerIndicator_colorSelect = 0;

    public static final int OverflowPagerIndicator_dotFillColor = 1;

    public static final int OverflowPagerIndicator_dotStrokeColor = 2;

    public static final int OverflowPagerIndicator_indicator = 3;

    public static final int OverflowPagerIndicator_indicatorSize = 4;

    public static final int[] PinEntryEditText = new int[]{
      2130969723,
      2130969724,
      2130969725,
      2130969726,
      2130969727,
      2130969728,
      2130969729,
      2130969730,
      2130969731,
      2130969732
    };

    public static final int PinEntryEditText_pinAnimationType = 0;

    public static final int PinEntryEditText_pinBackgroundDrawable = 1;

    public static final int PinEntryEditText_pinBackgroundIsSquare = 2;

    public static final int PinEntryEditText_pinCharacterMask = 3;

    public static final int PinEntryEditText_pinCharacterSpacing = 4;

    public static final int PinEntryEditText_pinLineColors = 5;

    public static final int PinEntryEditText_pinLineStroke = 6;

    public static final int PinEntryEditText_pinLineStrokeSelected = 7;

    public static final int PinEntryEditText_pinRepeatedHint = 8;

    public static final int PinEntryEditText_pinTextBottomPadding = 9;

    public static final int[] PinViewTheme = new int[]{
      2130969733
    };

    public static final int PinViewTheme_pinViewStyle = 0;

    public static final int[] PreviewSeekBar = new int[]{
      2130969769,
      2130969770,
      2130969771,
      2130969772,
      2130969773
    };

    public static final int PreviewSeekBar_previewAnimationEnabled = 0;

    public static final int PreviewSeekBar_previewAutoHide = 1;

    public static final int PreviewSeekBar_previewEnabled = 2;

    public static final int PreviewSeekBar_previewFrameLayout = 3;

    public static final int PreviewSeekBar_previewThumbTint = 4;

    public static final int[] ProgressLoading = new int[]{
      2130969528,
      2130969529,
      2130969530,
      2130969531,
      2130969532,
      2130969533,
      2130969534,
      2130969535,
      2130969536,
      2130969537
    };

    public static final int ProgressLoading_matProg_barColor = 0;

    public static final int ProgressLoading_matProg_barSpinCycleTime = 1;

    public static final int ProgressLoading_matProg_barWidth = 2;

    public static final int ProgressLoading_matProg_circleRadius = 3;

    public static final int ProgressLoading_matProg_fillRadius = 4;

    public static final int ProgressLoading_matProg_linearProgress = 5;

    public static final int ProgressLoading_matProg_progressIndeterminate = 6;

    public static final int ProgressLoading_matProg_rimColor = 7;

    public static final int ProgressLoading_matProg_rimWidth = 8;

    public static final int ProgressLoading_matProg_spinSpeed = 9;

    public static final int[] RatingBar = new int[]{
      2130969132,
      2130969200,
      2130969335,
      2130969610,
      2130969682,
      2130969791,
      2130969888,
      2130969999,
      2130970000,
      2130970001,
      2130970023
    };

    public static final int RatingBar_emptyDrawable = 0;

    public static final int RatingBar_filledDrawable = 1;

    public static final int RatingBar_isIndicator = 2;

    public static final int RatingBar_minAllowedStars = 3;

    public static final int RatingBar_numStars = 4;

    public static final int RatingBar_rating = 5;

    public static final int RatingBar_selectTheTappedRating = 6;

    public static final int RatingBar_starMargin = 7;

    public static final int RatingBar_starSize = 8;

    public static final int RatingBar_starSpacing = 9;

    public static final int RatingBar_stepSize = 10;

    public static final int[] RatioFrameLayout = new int[]{
      2130969795
    };

    public static final int RatioFrameLayout_ratio = 0;

    public static final int[] ReadMoreTextView = new int[]{
      2130969800,
      2130969801,
      2130969802
    };

    public static final int ReadMoreTextView_readMoreColor = 0;

    public static final int ReadMoreTextView_readMoreMaxLine = 1;

    public static final int ReadMoreTextView_readMoreText = 2;

    public static final int[] RoundFrameLayout = new int[]{
      2130969833,
      2130969834,
      2130969835,
      2130969836,
      2130969837,
      2130969838,
      2130969839,
      2130969840,
      2130969841,
      2130969842,
      2130969843,
      2130969844,
      2130969845
    };

    public static final int RoundFrameLayout_rv_backgroundColor = 0;

    public static final int RoundFrameLayout_rv_backgroundPressColor = 1;

    public static final int RoundFrameLayout_rv_cornerRadius = 2;

    public static final int RoundFrameLayout_rv_cornerRadius_BL = 3;

    public static final int RoundFrameLayout_rv_cornerRadius_BR = 4;

    public static final int RoundFrameLayout_rv_cornerRadius_TL = 5;

    public static final int RoundFrameLayout_rv_cornerRadius_TR = 6;

    public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 7;

    public static final int RoundFrameLayout_rv_isRippleEnable = 8;

    public static final int RoundFrameLayout_rv_isWidthHeightEqual = 9;

    public static final int RoundFrameLayout_rv_strokeColor = 10;

    public static final int RoundFrameLayout_rv_strokePressColor = 11;

    public static final int RoundFrameLayout_rv_strokeWidth = 12;

    public static final int[] RoundLinearLayout = new int[]{
      2130969833,
      2130969834,
      2130969835,
      2130969836,
      2130969837,
      2130969838,
      2130969839,
      2130969840,
      2130969841,
      2130969842,
      2130969843,
      2130969844,
      2130969845
    };

    public static final int RoundLinearLayout_rv_backgroundColor = 0;

    public static final int RoundLinearLayout_rv_backgroundPressColor = 1;

    public static final int RoundLinearLayout_rv_cornerRadius = 2;

    public static final int RoundLinearLayout_rv_cornerRadius_BL = 3;

    public static final int RoundLinearLayout_rv_cornerRadius_BR = 4;

    public static final int RoundLinearLayout_rv_cornerRadius_TL = 5;

    public static final int RoundLinearLayout_rv_cornerRadius_TR = 6;

    public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 7;

    public static final int RoundLinearLayout_rv_isRippleEnable = 8;

    public static final int RoundLinearLayout_rv_isWidthHeightEqual = 9;

    public static final int RoundLinearLayout_rv_strokeColor = 10;

    public static final int RoundLinearLayout_rv_strokePressColor = 11;

    public static final int RoundLinearLayout_rv_strokeWidth = 12;

    public static final int[] RoundRelativeLayout = new int[]{
      2130969833,
      2130969834,
      2130969835,
      2130969836,
      2130969837,
      2130969838,
      2130969839,
      2130969840,
      2130969841,
      2130969842,
      2130969843,
      2130969844,
      2130969845
    };

    public static final int RoundRelativeLayout_rv_backgroundColor = 0;

    public static final int RoundRelativeLayout_rv_backgroundPressColor = 1;

    public static final int RoundRelativeLayout_rv_cornerRadius = 2;

    public static final int RoundRelativeLayout_rv_cornerRadius_BL = 3;

    public static final int RoundRelativeLayout_rv_cornerRadius_BR = 4;

    public static final int RoundRelativeLayout_rv_cornerRadius_TL = 5;

    public static final int RoundRelativeLayout_rv_cornerRadius_TR = 6;

    public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 7;

    public static final int RoundRelativeLayout_rv_isRippleEnable = 8;

    public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 9;

    public static final int RoundRelativeLayout_rv_strokeColor = 10;

    public static final int RoundRelativeLayout_rv_strokePressColor = 11;

    public static final int RoundRelativeLayout_rv_strokeWidth = 12;

    public static final int[] RoundTextView = new int[]{
      2130969833,
      2130969834,
      2130969835,
      2130969836,
      2130969837,
      2130969838,
      2130969839,
      2130969840,
      2130969841,
      2130969842,
      2130969843,
      2130969844,
      2130969845,
      2130969846
    };

    public static final int RoundTextView_rv_backgroundColor = 0;

    public static final int RoundTextView_rv_backgroundPressColor = 1;

    public static final int RoundTextView_rv_cornerRadius = 2;

    public static final int RoundTextView_rv_cornerRadius_BL = 3;

    public static final int RoundTextView_rv_cornerRadius_BR = 4;

    public static final int RoundTextView_rv_cornerRadius_TL = 5;

    public static final int RoundTextView_rv_cornerRadius_TR = 6;

    public static final int RoundTextView_rv_isRadiusHalfHeight = 7;

    public static final int RoundTextView_rv_isRippleEnable = 8;

    public static final int RoundTextView_rv_isWidthHeightEqual = 9;

    public static final int RoundTextView_rv_strokeColor = 10;

    public static final int RoundTextView_rv_strokePressColor = 11;

    public static final int RoundTextView_rv_strokeWidth = 12;

    public static final int RoundTextView_rv_textPressColor = 13;

    public static final int[] RoundView = new int[]{
      2130969833,
      2130969834,
      2130969835,
      2130969836,
      2130969837,
      2130969838,
      2130969839,
      2130969840,
      2130969841,
      2130969842,
      2130969843,
      2130969844,
      2130969845,
      2130969846
    };

    public static final int RoundView_rv_backgroundColor = 0;

    public static final int RoundView_rv_backgroundPressColor = 1;

    public static final int RoundView_rv_cornerRadius = 2;

    public static final int RoundView_rv_cornerRadius_BL = 3;

    public static final int RoundView_rv_cornerRadius_BR = 4;

    public static final int RoundView_rv_cornerRadius_TL = 5;

    public static final int RoundView_rv_cornerRadius_TR = 6;

    public static final int RoundView_rv_isRadiusHalfHeight = 7;

    public static final int RoundView_rv_isRippleEnable = 8;

    public static final int RoundView_rv_isWidthHeightEqual = 9;

    public static final int RoundView_rv_strokeColor = 10;

    public static final int RoundView_rv_strokePressColor = 11;

    public static final int RoundView_rv_strokeWidth = 12;

    public static final int RoundView_rv_textPressColor = 13;

    public static final int[] RoundedImageView = new int[]{
      16843037,
      2130969815,
      2130969816,
      2130969817,
      2130969818,
      2130969819,
      2130969820,
      2130969821,
      2130969822,
      2130969823,
      2130969824,
      2130969825,
      2130969826,
      2130969827
    };

    public static final int RoundedImageView_android_scaleType = 0;

    public static final int RoundedImageView_riv_aspect = 1;

    public static final int RoundedImageView_riv_border_color = 2;

    public static final int RoundedImageView_riv_border_width = 3;

    public static final int RoundedImageView_riv_corner_radius = 4;

    public static final int RoundedImageView_riv_corner_radius_bottom_left = 5;

    public static final int RoundedImageView_riv_corner_radius_bottom_right = 6;

    public static final int RoundedImageView_riv_corner_radius_top_left = 7;

    public static final int RoundedImageView_riv_corner_radius_top_right = 8;

    public static final int RoundedImageView_riv_mutate_background = 9;

    public static final int RoundedImageView_riv_oval = 10;

    public static final int RoundedImageView_riv_tile_mode = 11;

    public static final int RoundedImageView_riv_tile_mode_x = 12;

    public static final int RoundedImageView_riv_tile_mode_y = 13;

    public static final int[] ShimmerFrameLayout = new int[]{
      2130969912,
      2130969913,
      2130969914,
      2130969915,
      2130969916,
      2130969917,
      2130969918,
      2130969919,
      2130969920,
      2130969921,
      2130969922,
      2130969923,
      2130969924,
      2130969925,
      2130969926,
      2130969927,
      2130969928,
      2130969929,
      2130969930,
      2130969931,
      2130969932
    };

    public static final int ShimmerFrameLayout_shimmer_auto_start = 0;

    public static final int ShimmerFrameLayout_shimmer_base_alpha = 1;

    public static final int ShimmerFrameLayout_shimmer_base_color = 2;

    public static final int ShimmerFrameLayout_shimmer_clip_to_children = 3;

    public static final int ShimmerFrameLayout_shimmer_colored = 4;

    public static final int ShimmerFrameLayout_shimmer_direction = 5;

    public static final int ShimmerFrameLayout_shimmer_dropoff = 6;

    public static final int ShimmerFrameLayout_shimmer_duration = 7;

    public static final int ShimmerFrameLayout_shimmer_fixed_height = 8;

    public static final int ShimmerFrameLayout_shimmer_fixed_width = 9;

    public static final int ShimmerFrameLayout_shimmer_height_ratio = 10;

    public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 11;

    public static final int ShimmerFrameLayout_shimmer_highlight_color = 12;

    public static final int ShimmerFrameLayout_shimmer_intensity = 13;

    public static final int ShimmerFrameLayout_shimmer_repeat_count = 14;

    public static final int ShimmerFrameLayout_shimmer_repeat_delay = 15;

    public static final int ShimmerFrameLayout_shimmer_repeat_mode = 16;

    public static final int ShimmerFrameLayout_shimmer_shape = 17;

    public static final int ShimmerFrameLayout_shimmer_start_delay = 18;

    public static final int ShimmerFrameLayout_shimmer_tilt = 19;

    public static final int ShimmerFrameLayout_shimmer_width_ratio = 20;

    public static final int[] SpringDotsIndicator = new int[]{
      2130969044,
      2130969088,
      2130969089,
      2130969090,
      2130969091,
      2130969092,
      2130969093,
      2130970024
    };

    public static final int SpringDotsIndicator_dampingRatio = 0;

    public static final int SpringDotsIndicator_dotsColor = 1;

    public static final int SpringDotsIndicator_dotsCornerRadius = 2;

    public static final int SpringDotsIndicator_dotsSize = 3;

    public static final int SpringDotsIndicator_dotsSpacing = 4;

    public static final int SpringDotsIndicator_dotsStrokeColor = 5;

    public static final int SpringDotsIndicator_dotsStrokeWidth = 6;

    public static final int SpringDotsIndicator_stiffness = 7;

    public static final int[] SwitchButton = new int[]{
      2130969848,
      2130969849,
      2130969850,
      2130969851,
      2130969852,
      2130969853,
      2130969854,
      2130969855,
      2130969856,
      2130969857,
      2130969858,
      2130969859,
      2130969860,
      2130969861,
      2130969862,
      2130969863,
      2130969864,
      2130969865,
      2130969866,
      2130969867
    };

    public static final int SwitchButton_sb_background = 0;

    public static final int SwitchButton_sb_border_width = 1;

    public static final int SwitchButton_sb_button_color = 2;

    public static final int SwitchButton_sb_checked = 3;

    public static final int SwitchButton_sb_checked_color = 4;

    public static final int SwitchButton_sb_checkline_color = 5;

    public static final int SwitchButton_sb_checkline_width = 6;

    public static final int SwitchButton_sb_color_track_disable = 7;

    public static final int SwitchButton_sb_color_track_disable_checked = 8;

    public static final int SwitchButton_sb_effect_duration = 9;

    public static final int SwitchButton_sb_enable_effect = 10;

    public static final int SwitchButton_sb_shadow_color = 11;

    public static final int SwitchButton_sb_shadow_effect = 12;

    public static final int SwitchButton_sb_shadow_offset = 13;

    public static final int SwitchButton_sb_shadow_radius = 14;

    public static final int SwitchButton_sb_show_indicator = 15;

    public static final int SwitchButton_sb_uncheck_color = 16;

    public static final int SwitchButton_sb_uncheckcircle_color = 17;

    public static final int SwitchButton_sb_uncheckcircle_radius = 18;

    public static final int SwitchButton_sb_uncheckcircle_width = 19;

    public static final int[] TagGroup = new int[]{
      2130968653,
      2130968654,
      2130968655,
      2130968656,
      2130968657,
      2130968658,
      2130968659,
      2130968660,
      2130968661,
      2130968662,
      2130968663,
      2130968664,
      2130968665,
      2130968666,
      2130968667,
      2130968668,
      2130968669,
      2130968670,
      2130968671
    };

    public static final int TagGroup_atg_backgroundColor = 0;

    public static final int TagGroup_atg_borderColor = 1;

    public static final int TagGroup_atg_borderStrokeWidth = 2;

    public static final int TagGroup_atg_checkedBackgroundColor = 3;

    public static final int TagGroup_atg_checkedBorderColor = 4;

    public static final int TagGroup_atg_checkedMarkerColor = 5;

    public static final int TagGroup_atg_checkedTextColor = 6;

    public static final int TagGroup_atg_dashBorderColor = 7;

    public static final int TagGroup_atg_horizontalPadding = 8;

    public static final int TagGroup_atg_horizontalSpacing = 9;

    public static final int TagGroup_atg_inputHint = 10;

    public static final int TagGroup_atg_inputHintColor = 11;

    public static final int TagGroup_atg_inputTextColor = 12;

    public static final int TagGroup_atg_isAppendMode = 13;

    public static final int TagGroup_atg_pressedBackgroundColor = 14;

    public static final int TagGroup_atg_textColor = 15;

    public static final int TagGroup_atg_textSize = 16;

    public static final int TagGroup_atg_verticalPadding = 17;

    public static final int TagGroup_atg_verticalSpacing = 18;

    public static final int[] TemplateView = new int[]{
      2130969261
    };

    public static final int TemplateView_gnt_template_type = 0;

    public static final int[] TextDrawable = new int[]{
      2130969108,
      2130969109,
      2130969110,
      2130969111
    };

    public static final int TextDrawable_drawable_bottom = 0;

    public static final int TextDrawable_drawable_end = 1;

    public static final int TextDrawable_drawable_start = 2;

    public static final int TextDrawable_drawable_top = 3;

    public static final int[] Themes = new int[]{
      2130969085,
      2130970084
    };

    public static final int Themes_donutProgressStyle = 0;

    public static final int Themes_tagGroupStyle = 1;

    public static final int[] TouchImageView = new int[]{
      2130970327
    };

    public static final int TouchImageView_zoom_enabled = 0;

    public static final int[] ViewPIN = new int[]{
      2130968954,
      2130968955,
      2130968956,
      2130969372,
      2130969373,
      2130969374,
      2130970271
    };

    public static final int ViewPIN_color_pin = 0;

    public static final int ViewPIN_color_pin_background = 1;

    public static final int ViewPIN_color_pin_error = 2;

    public static final int ViewPIN_item_count = 3;

    public static final int ViewPIN_item_margin = 4;

    public static final int ViewPIN_item_radius = 5;

    public static final int ViewPIN_use_animation = 6;

    public static final int[] WormDotsIndicator = new int[]{
      2130969088,
      2130969089,
      2130969090,
      2130969091,
      2130969092,
      2130969093
    };

    public static final int WormDotsIndicator_dotsColor = 0;

    public static final int WormDotsIndicator_dotsCornerRadius = 1;

    public static final int WormDotsIndicator_dotsSize = 2;

    public static final int WormDotsIndicator_dotsSpacing = 3;

    public static final int WormDotsIndicator_dotsStrokeColor = 4;

    public static final int WormDotsIndicator_dotsStrokeWidth = 5;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132148227;

    public static final int data_extraction_rules = 2132148229;

    public static final int provider_paths = 2132148233;

    public static final int remote_config_defaults = 2132148235;
  }
}
