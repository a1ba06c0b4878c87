/*
 * Maps resource names to fixed int identifiers, grouped into thirteen static nested classes whose
 * names follow Android's resource kinds, such as anim, color, id, layout and string. Callers read
 * a value through its qualified name, like AppResources.layout.activity_main, and never create an
 * object, since every holder has a private constructor. The holders share no state. Inside each
 * one the values rise as the field names rise in character-code order, and the holders' ranges
 * rise in the order they are declared, so no two fields in the file share a value. Because the
 * fields are not final, every reader fetches the current value at run time rather than having it
 * copied in at compile time.
 */
package com.torbetec.vpnproxy;

/**
 * Final, with no fields of its own and only static nested classes, so it acts as a namespace. The
 * JVM initializes each nested holder separately, the first time one of its fields is read, so
 * touching AppResources.string does not initialize anim or id. A new resource kind would follow
 * the same shape: a public static final nested class, a private constructor and public static int
 * fields kept in name order.
 */
public final class AppResources {
    /**
     * Private so no code outside the class can create an instance; none is needed, as everything
     * reachable through AppResources is static.
     */
    private AppResources() {}

    /**
     * Fourteen animation ids from 2130771980 to 2130772025, whose values rise as the names rise.
     * Every one of the thirteen holders in this file uses this same final class with a private
     * constructor.
     */
    public static final class anim {
        private anim() {}

        /**
         * Without final the field is not a compile-time constant, which has three effects. Other
         * classes load its value at run time instead of copying the number into their own class
         * files. It cannot be a switch case label or an annotation argument. An assignment to it
         * is seen by every later reader, because there is a single static copy. All int fields in
         * this file are declared this way.
         */
        public static int anim_empty = 2130771980;
        public static int anim_slide_down = 2130771981;
        public static int anim_slide_in_left = 2130771982;
        public static int anim_slide_in_right = 2130771983;
        public static int anim_slide_out_left = 2130771984;
        public static int anim_slide_out_right = 2130771985;
        public static int anim_slide_up = 2130771986;
        /**
         * From this value, 2130771987, to fade_in_1000 at 2130772004 is a step of 17, so adding 1
         * to an animation id does not yield the next name's id. The anim_ names alone run unbroken
         * from 2130771980 to here.
         */
        public static int anim_slide_up_1400d = 2130771987;
        /**
         * fade_in_1000 comes before fade_in_500 because names are compared character by character
         * and '1' sorts before '5'; the numbers 1000 and 500 play no part in the order. The same
         * holds for fade_out_1000 and fade_out_500.
         */
        public static int fade_in_1000 = 2130772004;
        public static int fade_in_500 = 2130772005;
        public static int fade_out_1000 = 2130772006;
        public static int fade_out_500 = 2130772007;
        /**
         * slide_down_800 (2130772024) sits 17 above fade_out_500 (2130772007) and one below
         * slide_up_800, which holds the highest anim value.
         */
        public static int slide_down_800 = 2130772024;
        public static int slide_up_800 = 2130772025;
    }

    /**
     * Nineteen array ids, 2130903040 through 2130903058, one apart with no break. The first lies
     * far above anim's last value, 2130772025, showing that the ranges of different holders do not
     * overlap.
     */
    public static final class array {
        private array() {}

        public static int allowinsecures = 2130903040;
        public static int bypass_private_ip_address = 2130903041;
        public static int core_loglevel = 2130903042;
        public static int flows = 2130903043;
        public static int header_type_kcp_and_quic = 2130903044;
        public static int header_type_tcp = 2130903045;
        /**
         * A name that is a prefix of a longer one sorts first, so language_select (2130903046) is
         * followed at once by language_select_value (2130903047). The same rule puts text_red
         * before text_red1 in color and roboto ahead of roboto_bold in font.
         */
        public static int language_select = 2130903046;
        public static int language_select_value = 2130903047;
        public static int mode_type_grpc = 2130903048;
        public static int mode_value = 2130903049;
        public static int networks = 2130903050;
        public static int routing_domain_strategy = 2130903051;
        public static int routing_mode_value = 2130903052;
        public static int securitys = 2130903053;
        public static int ss_securitys = 2130903054;
        /**
         * The underscore (code 95) sorts before lowercase letters (97 to 122). That puts
         * streamsecurity_alpn at 2130903055 and streamsecurity_utls at 2130903056 before
         * streamsecuritys at 2130903057. streamsecurityxs ends the holder at 2130903058 because
         * 'x' follows 's'.
         */
        public static int streamsecurity_alpn = 2130903055;
        public static int streamsecurity_utls = 2130903056;
        public static int streamsecuritys = 2130903057;
        public static int streamsecurityxs = 2130903058;
    }

    /**
     * Fifty-two color ids between 2131099681 and 2131100482, a span of 801, so values are ordered
     * but sparse; neither the field count nor any field's position can be worked out from the
     * numbers alone.
     */
    public static final class color {
        private color() {}

        /**
         * Lowest color value; button_clear_dark_pressed, the next field, is 7 higher at
         * 2131099688, so gaps can appear anywhere, even right at the start of a holder.
         */
        public static int bottom_sheet_grey = 2131099681;
        public static int button_clear_dark_pressed = 2131099688;
        public static int button_clear_idle = 2131099689;
        public static int button_clear_pressed = 2131099690;
        public static int button_dark_blocked = 2131099691;
        public static int button_dark_idle = 2131099692;
        public static int button_dark_pressed = 2131099693;
        public static int button_outline_border = 2131099696;
        public static int button_outline_idle = 2131099697;
        /**
         * The simple name button_outline_pressed also exists in dimen, there with 2131165273. Only
         * the qualified forms tell them apart, and if both holders are static-imported with
         * wildcards, an unqualified use of this name fails to compile as ambiguous.
         */
        public static int button_outline_pressed = 2131099698;
        public static int button_server_light = 2131099699;
        public static int button_server_outline_light = 2131099700;
        public static int button_white_idle = 2131099701;
        public static int button_white_pressed = 2131099702;
        public static int color_line_grey = 2131099709;
        public static int color_link_blue = 2131099710;
        public static int color_offer_main = 2131099711;
        public static int color_offer_top = 2131099712;
        public static int color_premium = 2131099713;
        public static int color_premium_grey = 2131099714;
        public static int color_premium_pressed = 2131099715;
        public static int color_primary_accent = 2131099716;
        public static int color_primary_blue = 2131099717;
        public static int color_primary_dark = 2131099718;
        public static int color_primary_light = 2131099719;
        public static int color_primary_yellow = 2131099720;
        /**
         * Placed between color_primary_yellow (2131099720) and color_tapbar_default (2131099722)
         * because the comparison is settled at 'pri' against 'pro', where 'i' comes before 'o',
         * before the rest of the longer name is looked at.
         */
        public static int color_profile_tariff_layout_background = 2131099721;
        public static int color_tapbar_default = 2131099722;
        public static int color_tapbar_tv_background = 2131099723;
        public static int color_tapbar_underline = 2131099724;
        public static int color_transparent = 2131099725;
        public static int color_transparent_completely = 2131099726;
        public static int color_transparent_darker = 2131099727;
        public static int connect_complete_dark = 2131099739;
        public static int dark_lighter = 2131099740;
        public static int dark_lighter_pressed = 2131099741;
        public static int list_divider = 2131099790;
        /**
         * From list_divider at 2131099790 to this field at 2131100462 is a step of 672, the widest
         * between neighbours in color, so no color id can be reached by counting forward from
         * another.
         */
        public static int selector_dark_text = 2131100462;
        public static int selector_light_text = 2131100463;
        public static int text_button_black = 2131100470;
        public static int text_button_main = 2131100471;
        public static int text_button_red = 2131100472;
        public static int text_button_white = 2131100473;
        public static int text_dark_grey = 2131100474;
        /**
         * text_green (2131100475) precedes text_grey (2131100476): both share text_gre, and 'e'
         * sorts before 'y'.
         */
        public static int text_green = 2131100475;
        public static int text_grey = 2131100476;
        public static int text_grey_new_tariff = 2131100477;
        public static int text_hint_grey = 2131100478;
        public static int text_light_grey = 2131100479;
        public static int text_red = 2131100480;
        public static int text_red1 = 2131100481;
        public static int text_title_black = 2131100482;
    }

    /**
     * Forty-two dimension ids from 2131165265 to 2131166035. A single step of 646, from lo_8dpGrid
     * (2131165360) to profile_button_height (2131166006), takes up most of that span.
     */
    public static final class dimen {
        private dimen() {}

        /**
         * Lowest dimen value, 2131165265; the next field, button_height, is two higher.
         */
        public static int animation_duration = 2131165265;
        public static int button_height = 2131165267;
        public static int button_height_big = 2131165268;
        public static int button_outline_focused = 2131165269;
        public static int button_outline_focused_padding = 2131165270;
        public static int button_outline_google = 2131165271;
        public static int button_outline_offer = 2131165272;
        /**
         * Shares its simple name with color.button_outline_pressed (2131099698). Both are plain
         * ints, so reading the field from the wrong holder compiles and runs, yielding a
         * valid-looking id of a different kind that the compiler cannot flag.
         */
        public static int button_outline_pressed = 2131165273;
        public static int button_outline_server = 2131165274;
        public static int button_outline_tariff = 2131165275;
        public static int button_radius = 2131165276;
        public static int header_margin_top = 2131165342;
        public static int lo_10dpGrid = 2131165353;
        public static int lo_12dpGrid = 2131165354;
        public static int lo_16dpGrid = 2131165355;
        public static int lo_20dpGrid = 2131165356;
        public static int lo_24dpGrid = 2131165357;
        /**
         * The lo_ names sort by characters, not by the numbers inside them. After lo_2 the digit
         * '4' (code 52) comes before 'd' (code 100), so lo_24dpGrid (2131165357) precedes
         * lo_2dpGrid (2131165358). Walked in value order, the group reads 10, 12, 16, 20, 24, 2,
         * 4, 8.
         */
        public static int lo_2dpGrid = 2131165358;
        public static int lo_4dpGrid = 2131165359;
        public static int lo_8dpGrid = 2131165360;
        public static int profile_button_height = 2131166006;
        public static int text_big = 2131166007;
        public static int text_default = 2131166008;
        public static int text_default_2 = 2131166009;
        public static int text_default_3 = 2131166010;
        public static int text_large = 2131166011;
        public static int text_main_timer = 2131166012;
        public static int text_small = 2131166013;
        public static int text_tariff = 2131166014;
        /**
         * text_ultra_large, text_ultra_large2 and text_ultra_large3 are consecutive, 2131166015 to
         * 2131166017. The unsuffixed name comes first by the prefix rule, then the digits in
         * rising order.
         */
        public static int text_ultra_large = 2131166015;
        public static int text_ultra_large2 = 2131166016;
        public static int text_ultra_large3 = 2131166017;
        public static int text_very_small = 2131166018;
        /**
         * Uppercase letters sort before lowercase ones, so ts_BUTTON (2131166027) comes ahead of
         * ts_Body1 (2131166028): both begin ts_B, and 'U' (code 85) precedes 'o' (code 111). The
         * ts_ run continues unbroken to ts_Subtitle2 at 2131166035.
         */
        public static int ts_BUTTON = 2131166027;
        public static int ts_Body1 = 2131166028;
        public static int ts_Body2 = 2131166029;
        public static int ts_Caption = 2131166030;
        public static int ts_H5 = 2131166031;
        public static int ts_H6 = 2131166032;
        public static int ts_OVERLINE = 2131166033;
        public static int ts_Subtitle1 = 2131166034;
        public static int ts_Subtitle2 = 2131166035;
    }

    /**
     * 184 drawable ids from 2131230845 to 2131231155, laid out as three unbroken runs separated by
     * two jumps. Offsets between fields therefore hold only inside a run, and only while that run
     * stays unbroken.
     */
    public static final class drawable {
        private drawable() {}

        /**
         * First run: the ten background_ names, consecutive from 2131230845 to 2131230854.
         */
        public static int background_dark = 2131230845;
        public static int background_dark_lighter = 2131230846;
        public static int background_dark_with_corners = 2131230847;
        public static int background_grey_with_corners = 2131230848;
        public static int background_light = 2131230849;
        public static int background_light_with_corners = 2131230850;
        public static int background_tariff_gradient = 2131230851;
        public static int background_transparent = 2131230852;
        public static int background_transparent_completely = 2131230853;
        public static int background_transparent_darker = 2131230854;
        /**
         * Second run begins here at 2131230908, 54 above background_transparent_darker, and
         * continues without a break through icon_verify at 2131231011, 104 fields in all.
         */
        public static int icon_arrow_back_dark = 2131230908;
        public static int icon_arrow_back_light = 2131230909;
        public static int icon_arrow_cutten_blue = 2131230910;
        public static int icon_arrow_forward = 2131230911;
        public static int icon_arrow_forward_light = 2131230912;
        public static int icon_arrow_forward_pressed = 2131230913;
        public static int icon_auto = 2131230914;
        public static int icon_banner_background_dark = 2131230915;
        public static int icon_banner_background_light = 2131230916;
        public static int icon_banner_front_dark = 2131230917;
        public static int icon_banner_front_light = 2131230918;
        public static int icon_block = 2131230919;
        public static int icon_bottomsheet = 2131230920;
        public static int icon_connect_complete_light = 2131230921;
        public static int icon_connect_light_focused_background = 2131230922;
        public static int icon_connect_light_idle_background = 2131230923;
        public static int icon_connect_light_pressed_background = 2131230924;
        public static int icon_connect_status = 2131230925;
        public static int icon_connect_wait = 2131230926;
        /**
         * icon_connect_status and icon_connect_wait (2131230925, 2131230926) come before this
         * field at 2131230927 because after icon_connect the underscore sorts before 'i'.
         */
        public static int icon_connection_speed = 2131230927;
        public static int icon_cross = 2131230928;
        public static int icon_cross_grey = 2131230929;
        public static int icon_cross_light = 2131230930;
        /**
         * The eighteen icon_flag_ names hold consecutive values 2131230931 to 2131230948 in the
         * order of their two-letter endings, ar first and xx last, so their int order matches
         * their alphabetical order; icon_flag_de, for example, is icon_flag_ar plus 1.
         */
        public static int icon_flag_ar = 2131230931;
        public static int icon_flag_de = 2131230932;
        public static int icon_flag_ee = 2131230933;
        public static int icon_flag_fl = 2131230934;
        public static int icon_flag_fr = 2131230935;
        public static int icon_flag_gb = 2131230936;
        public static int icon_flag_in = 2131230937;
        public static int icon_flag_jp = 2131230938;
        public static int icon_flag_kz = 2131230939;
        public static int icon_flag_lv = 2131230940;
        public static int icon_flag_md = 2131230941;
        public static int icon_flag_nl = 2131230942;
        public static int icon_flag_pl = 2131230943;
        public static int icon_flag_ru = 2131230944;
        public static int icon_flag_se = 2131230945;
        public static int icon_flag_tr = 2131230946;
        public static int icon_flag_us = 2131230947;
        public static int icon_flag_xx = 2131230948;
        public static int icon_google_play = 2131230949;
        public static int icon_incognito = 2131230950;
        public static int icon_info = 2131230951;
        public static int icon_link = 2131230952;
        /**
         * Same simple name as mipmap.icon_logo_app_foreground, which holds 2131689474 instead of
         * this 2131230953; both must stay qualified wherever the name is used.
         */
        public static int icon_logo_app_foreground = 2131230953;
        public static int icon_logo_dark = 2131230954;
        public static int icon_logo_inversed = 2131230955;
        public static int icon_logo_light = 2131230956;
        public static int icon_mail_checkmark = 2131230957;
        public static int icon_new_tariff_free = 2131230958;
        public static int icon_new_tariff_gold = 2131230959;
        public static int icon_new_tariff_server = 2131230960;
        public static int icon_new_tariff_speed = 2131230961;
        public static int icon_no_money = 2131230962;
        public static int icon_notify = 2131230963;
        public static int icon_offer_on_dark = 2131230964;
        public static int icon_offer_on_light = 2131230965;
        /**
         * icon_premium (2131230966) and icon_premium_small precede icon_prize (2131230968), as
         * 'pre' sorts before 'pri'.
         */
        public static int icon_premium = 2131230966;
        public static int icon_premium_small = 2131230967;
        public static int icon_prize = 2131230968;
        public static int icon_profile = 2131230969;
        public static int icon_profile_outline = 2131230970;
        public static int icon_profile_outline_premium = 2131230971;
        public static int icon_rate_bad = 2131230972;
        public static int icon_rate_good = 2131230973;
        public static int icon_rate_us = 2131230974;
        public static int icon_rate_us_complete = 2131230975;
        public static int icon_referral_blur = 2131230976;
        public static int icon_remove = 2131230977;
        public static int icon_report = 2131230978;
        public static int icon_report_success = 2131230979;
        public static int icon_routing = 2131230980;
        public static int icon_safe_connection = 2131230981;
        /**
         * icon_server_quality_1 to icon_server_quality_4 are consecutive, 2131230982 to
         * 2131230985. For a level n from 1 to 4, the sum icon_server_quality_1 + (n - 1) gives the
         * matching field; n = 3 gives 2131230984, which is icon_server_quality_3. For n = 5 the
         * same sum reaches 2131230986, which is icon_speed, and n = 0 reaches
         * icon_safe_connection. Any such arithmetic needs its level checked to lie between 1 and 4
         * first.
         */
        public static int icon_server_quality_1 = 2131230982;
        public static int icon_server_quality_2 = 2131230983;
        public static int icon_server_quality_3 = 2131230984;
        public static int icon_server_quality_4 = 2131230985;
        public static int icon_speed = 2131230986;
        public static int icon_speed_gold = 2131230987;
        /**
         * Each base name is followed by its _idle and then its _tv variant, since '_i' sorts
         * before '_t': icon_tab_main (2131230988), icon_tab_main_idle (2131230989),
         * icon_tab_main_tv (2131230990). The share tab's names stop at icon_tab_share_idle, so the
         * three-way pattern is not uniform across tabs.
         */
        public static int icon_tab_main = 2131230988;
        public static int icon_tab_main_idle = 2131230989;
        public static int icon_tab_main_tv = 2131230990;
        public static int icon_tab_profile = 2131230991;
        public static int icon_tab_profile_idle = 2131230992;
        public static int icon_tab_profile_tv = 2131230993;
        public static int icon_tab_share = 2131230994;
        public static int icon_tab_share_idle = 2131230995;
        public static int icon_tab_tariff = 2131230996;
        public static int icon_tab_tariff_idle = 2131230997;
        public static int icon_tab_tariff_tv = 2131230998;
        public static int icon_tariff_4k = 2131230999;
        public static int icon_tariff_devices = 2131231000;
        public static int icon_tariff_server = 2131231001;
        public static int icon_tariff_speed = 2131231002;
        public static int icon_tariff_support = 2131231003;
        public static int icon_telegram = 2131231004;
        public static int icon_toggle_checked = 2131231005;
        public static int icon_toggle_focused = 2131231006;
        public static int icon_toggle_unchecked = 2131231007;
        public static int icon_toggle_unchecked_focused = 2131231008;
        public static int icon_unsafe_connection = 2131231009;
        public static int icon_user = 2131231010;
        public static int icon_verify = 2131231011;
        /**
         * Third run begins here at 2131231086, 75 above icon_verify, and continues unbroken for 70
         * fields to switch_track_on at 2131231155.
         */
        public static int scrollbar_settings = 2131231086;
        public static int selector_clear_to_dark_with_corners = 2131231087;
        public static int selector_clear_to_light = 2131231088;
        public static int selector_clear_to_light_outlined = 2131231089;
        public static int selector_clear_to_light_with_corners = 2131231090;
        public static int selector_connect_light = 2131231091;
        public static int selector_connected_light = 2131231092;
        public static int selector_dark_button = 2131231093;
        public static int selector_dark_lighter_button = 2131231094;
        public static int selector_offer_tariff = 2131231095;
        public static int selector_offer_tariff_selected = 2131231096;
        public static int selector_outline_google = 2131231097;
        public static int selector_share_button = 2131231098;
        public static int selector_tariff = 2131231099;
        public static int selector_tariff_selected = 2131231100;
        public static int selector_toggle = 2131231101;
        public static int selector_top_premium_button = 2131231102;
        public static int shape_clear_to_dark_focus_with_corners = 2131231103;
        public static int shape_clear_to_dark_with_corners = 2131231104;
        public static int shape_clear_to_light = 2131231105;
        public static int shape_clear_to_light_focus_with_corners = 2131231106;
        public static int shape_clear_to_light_outlined_focused = 2131231107;
        public static int shape_clear_to_light_outlined_idle = 2131231108;
        public static int shape_clear_to_light_outlined_pressed = 2131231109;
        public static int shape_clear_to_light_with_corners = 2131231110;
        /**
         * shape_connected_button_focused (2131231111) precedes shape_connected_button_idle
         * (2131231112) by plain letter order, 'f' before 'i'. The same rule orders each focused,
         * idle and pressed group among the shape_ names.
         */
        public static int shape_connected_button_focused = 2131231111;
        public static int shape_connected_button_idle = 2131231112;
        public static int shape_offer_corner_text_background = 2131231113;
        public static int shape_offer_tariff_focused = 2131231114;
        public static int shape_offer_tariff_idle = 2131231115;
        public static int shape_offer_tariff_pressed = 2131231116;
        public static int shape_offer_text_background = 2131231117;
        public static int shape_outline_google_focused = 2131231118;
        public static int shape_outline_google_idle = 2131231119;
        public static int shape_outline_google_pressed = 2131231120;
        public static int shape_outline_server = 2131231121;
        public static int shape_oval = 2131231122;
        public static int shape_oval_tariff = 2131231123;
        public static int shape_share_top_background = 2131231124;
        public static int shape_simple_line = 2131231125;
        public static int shape_solid_clear = 2131231126;
        public static int shape_solid_dark = 2131231127;
        public static int shape_solid_dark_blocked = 2131231128;
        public static int shape_solid_dark_focused = 2131231129;
        public static int shape_solid_dark_lighter = 2131231130;
        public static int shape_solid_dark_lighter_blocked = 2131231131;
        public static int shape_solid_dark_lighter_focused = 2131231132;
        public static int shape_solid_dark_lighter_pressed = 2131231133;
        /**
         * Comes after all four shape_solid_dark_lighter fields because, once shape_solid_dark_
         * matches, 'p' follows 'l'. Its value 2131231134 is five above shape_solid_dark_focused
         * (2131231129), though the two names differ only in their last word.
         */
        public static int shape_solid_dark_pressed = 2131231134;
        public static int shape_solid_premium = 2131231135;
        public static int shape_solid_premium_blocked = 2131231136;
        public static int shape_solid_premium_focused = 2131231137;
        public static int shape_solid_premium_pressed = 2131231138;
        public static int shape_solid_tariff_name = 2131231139;
        public static int shape_tapbar_withborder = 2131231140;
        public static int shape_tapbar_withborder_tv = 2131231141;
        public static int shape_tariff_background = 2131231142;
        public static int shape_tariff_idle = 2131231143;
        public static int shape_tariff_premium_background = 2131231144;
        public static int shape_tariff_premium_background_focused = 2131231145;
        public static int shape_tariff_premium_background_pressed = 2131231146;
        public static int shape_tariff_selected_focused = 2131231147;
        public static int shape_tariff_selected_idle = 2131231148;
        public static int shape_tariff_selected_pressed = 2131231149;
        public static int switch_thumb = 2131231150;
        public static int switch_thumb_off = 2131231151;
        public static int switch_thumb_on = 2131231152;
        public static int switch_track = 2131231153;
        public static int switch_track_off = 2131231154;
        /**
         * Ends the drawable holder with its highest value; the next holder, font, starts at
         * 2131296256.
         */
        public static int switch_track_on = 2131231155;
    }

    /**
     * Five consecutive font ids, 2131296256 to 2131296260, with roboto first because it is a
     * prefix of the other four names.
     */
    public static final class font {
        private font() {}

        public static int roboto = 2131296256;
        public static int roboto_bold = 2131296257;
        public static int roboto_light = 2131296258;
        public static int roboto_medium = 2131296259;
        public static int roboto_regular = 2131296260;
    }

    /**
     * The largest holder, 233 ids from 2131361806 to 2131362547. Many simple names here reappear
     * with different values in other holders, such as loader_layout in layout and
     * rate_us_third_button in string. Referring to them as AppResources.id.name, rather than
     * through wildcard static imports that mix holders, keeps each use unambiguous.
     */
    public static final class id {
        private id() {}

        /**
         * The ten about_ names are consecutive, 2131361806 to 2131361815.
         */
        public static int about_app_ico_imageview = 2131361806;
        public static int about_app_title_textview = 2131361807;
        public static int about_btn_back_imageview = 2131361808;
        public static int about_company_constraintlayout = 2131361809;
        public static int about_company_name_textview = 2131361810;
        public static int about_domain = 2131361811;
        public static int about_license_button = 2131361812;
        public static int about_privacy_button = 2131361813;
        public static int about_rights_textview = 2131361814;
        public static int about_version_textview = 2131361815;
        /**
         * Jumps 74 from about_version_textview (2131361815) to 2131361889 here; the authorize_
         * names then run consecutively to 2131361896.
         */
        public static int authorize_btn_back_imageview = 2131361889;
        public static int authorize_confirm_toggle = 2131361890;
        public static int authorize_enter_email_edittext = 2131361891;
        public static int authorize_enter_email_textInputLayout = 2131361892;
        public static int authorize_enter_privacy_policy_links = 2131361893;
        public static int authorize_login_button = 2131361894;
        public static int authorize_login_by_google_button = 2131361895;
        public static int authorize_title = 2131361896;
        public static int auto_selection_server = 2131361901;
        public static int auto_selection_server_layout = 2131361902;
        public static int btn_to_main = 2131361917;
        /**
         * constraintLayout (2131361944) precedes constraintLayout2 (2131361945) by the prefix
         * rule. Camel-case names sort among underscore names by plain character codes, with no
         * special handling of the capital L.
         */
        public static int constraintLayout = 2131361944;
        public static int constraintLayout2 = 2131361945;
        /**
         * A jump of 127 separates constraintLayout2 (2131361945) from list_routing (2131362072),
         * the widest step between neighbours in this holder.
         */
        public static int list_routing = 2131362072;
        public static int list_servers = 2131362073;
        public static int list_tariffs = 2131362074;
        /**
         * layout has a field with this same name, valued 2131558466 instead of this 2131362075.
         * One is the id holder's value and the other the layout holder's, and passing one where
         * the other is expected still compiles.
         */
        public static int loader_layout = 2131362075;
        public static int mail_confirm_describe = 2131362080;
        public static int mail_confirm_mail_ico = 2131362081;
        public static int mail_confirm_mail_textview = 2131362082;
        public static int mail_confirm_on_enter_screen_button = 2131362083;
        public static int mail_confirm_title = 2131362084;
        public static int main_btn_connection_background_animation = 2131362085;
        public static int main_btn_connection_background_selector = 2131362086;
        public static int main_btn_connection_layout = 2131362087;
        public static int main_btn_connection_status_image = 2131362088;
        public static int main_btn_connection_status_loader_animation = 2131362089;
        public static int main_btn_to_server = 2131362090;
        public static int main_content_layout = 2131362091;
        public static int main_content_tariff_main_text = 2131362092;
        public static int main_content_tariff_name_text = 2131362093;
        public static int main_content_tariff_view = 2131362094;
        public static int main_content_top_layout = 2131362095;
        public static int main_content_top_secure_text = 2131362096;
        public static int main_content_top_speed_text = 2131362097;
        public static int main_content_top_status_text = 2131362098;
        public static int main_content_top_timer_text = 2131362099;
        public static int main_loader_layout = 2131362100;
        public static int main_new_tariff_layout = 2131362101;
        /**
         * The eleven main_offer_ names run consecutively from 2131362102 to 2131362112.
         * main_offer_layout and its three longer variants sit before main_offer_text because 'l'
         * precedes 't'.
         */
        public static int main_offer_button = 2131362102;
        public static int main_offer_close = 2131362103;
        public static int main_offer_discount = 2131362104;
        public static int main_offer_image = 2131362105;
        public static int main_offer_layout = 2131362106;
        public static int main_offer_layout_blocker = 2131362107;
        public static int main_offer_layout_content = 2131362108;
        public static int main_offer_layout_inner = 2131362109;
        public static int main_offer_text = 2131362110;
        public static int main_offer_timer = 2131362111;
        public static int main_offer_title = 2131362112;
        public static int main_server_item = 2131362113;
        public static int main_tap_bar = 2131362114;
        public static int main_tap_bar_view = 2131362115;
        /**
         * The nineteen new_tariff_ names run consecutively from 2131362185 to 2131362203. Three of
         * them, new_tariff_expiration_date, new_tariff_info_text and new_tariff_speed_info, are
         * also string fields with other values.
         */
        public static int new_tariff_button = 2131362185;
        public static int new_tariff_close = 2131362186;
        public static int new_tariff_duration = 2131362187;
        public static int new_tariff_expiration_date = 2131362188;
        public static int new_tariff_image = 2131362189;
        public static int new_tariff_info_layout = 2131362190;
        public static int new_tariff_info_text = 2131362191;
        /**
         * layout also has a new_tariff_layout, at 2131558518, plus new_tariff_layout_tv at
         * 2131558519; this id field is 2131362192 and has no _tv partner here.
         */
        public static int new_tariff_layout = 2131362192;
        public static int new_tariff_layout_blocker = 2131362193;
        public static int new_tariff_layout_content = 2131362194;
        public static int new_tariff_layout_inner = 2131362195;
        public static int new_tariff_name = 2131362196;
        public static int new_tariff_price_info = 2131362197;
        public static int new_tariff_price_info_layout = 2131362198;
        public static int new_tariff_scrollView = 2131362199;
        public static int new_tariff_server_info = 2131362200;
        public static int new_tariff_server_info_layout = 2131362201;
        public static int new_tariff_speed_info = 2131362202;
        public static int new_tariff_top_message = 2131362203;
        /**
         * privacy_accept_button sorts before every profile_ name since 'pri' precedes 'pro'; it
         * sits 47 above new_tariff_top_message (2131362203).
         */
        public static int privacy_accept_button = 2131362250;
        public static int profile_about_linearlayout = 2131362251;
        public static int profile_activity_free_tariff_info = 2131362252;
        public static int profile_activity_to_premium_offer = 2131362253;
        public static int profile_after_dark_layout = 2131362254;
        public static int profile_authorized_email_layout = 2131362255;
        public static int profile_bottom_constraitlayout = 2131362256;
        public static int profile_enter_by_email_button = 2131362257;
        public static int profile_enter_by_google_linearlayout = 2131362258;
        public static int profile_icon = 2131362259;
        public static int profile_icon_outline = 2131362260;
        public static int profile_not_authorized_email_layout = 2131362261;
        public static int profile_premium_layout = 2131362262;
        public static int profile_premium_layout_first_line = 2131362263;
        public static int profile_premium_layout_icon = 2131362264;
        public static int profile_premium_layout_second_line = 2131362265;
        public static int profile_premium_layout_third_line = 2131362266;
        public static int profile_premium_layout_to_tariffs = 2131362267;
        public static int profile_premium_offer = 2131362268;
        public static int profile_profile_text = 2131362269;
        public static int profile_rate_us_linearlayout = 2131362270;
        public static int profile_report_linearlayout = 2131362271;
        public static int profile_routing_linearlayout = 2131362272;
        public static int profile_sign_out_button = 2131362273;
        public static int profile_tap_bar = 2131362274;
        public static int profile_tap_bar_view = 2131362275;
        public static int profile_tariff_name = 2131362276;
        public static int profile_tariff_name_free = 2131362277;
        public static int profile_telegram_linearlayout = 2131362278;
        public static int profile_user_email_not_approved_textview = 2131362279;
        public static int profile_user_email_text_first = 2131362280;
        public static int profile_user_email_textview = 2131362281;
        public static int profile_wrap_dark_layout = 2131362282;
        /**
         * qrShowView (2131362285) and qrShowViewLabel (2131362286) fall between
         * profile_wrap_dark_layout (2131362282) and rate_us_close (2131362288) because 'q' lies
         * between 'p' and 'r'. The capitals later in the name do not affect this placement.
         */
        public static int qrShowView = 2131362285;
        public static int qrShowViewLabel = 2131362286;
        public static int rate_us_close = 2131362288;
        public static int rate_us_content_layout = 2131362289;
        public static int rate_us_enter_review = 2131362290;
        public static int rate_us_enter_review_edittext = 2131362291;
        public static int rate_us_first_bad = 2131362292;
        public static int rate_us_first_good = 2131362293;
        public static int rate_us_first_layout = 2131362294;
        public static int rate_us_layout = 2131362295;
        public static int rate_us_second_hint = 2131362296;
        public static int rate_us_second_layout = 2131362297;
        public static int rate_us_send_button = 2131362298;
        public static int rate_us_third_button = 2131362299;
        public static int rate_us_third_image = 2131362300;
        public static int rate_us_third_layout = 2131362301;
        public static int report_btn_back_imageview = 2131362305;
        /**
         * Two above report_btn_back_imageview (2131362305), so even neighbouring fields that share
         * a prefix can differ by more than 1.
         */
        public static int report_enter_email_edittext = 2131362307;
        public static int report_enter_email_error = 2131362308;
        public static int report_enter_email_hint_text = 2131362309;
        public static int report_header_layout = 2131362310;
        public static int report_main_button = 2131362311;
        public static int report_main_button_holder = 2131362312;
        public static int report_problem_edittext = 2131362313;
        public static int report_problem_hint_text = 2131362314;
        public static int report_success_layout = 2131362315;
        public static int report_success_layout_blocker = 2131362316;
        public static int report_success_layout_button = 2131362317;
        public static int report_success_layout_close = 2131362318;
        public static int report_success_layout_content = 2131362319;
        public static int report_success_layout_description = 2131362320;
        public static int report_success_layout_inner = 2131362321;
        public static int report_success_layout_title = 2131362322;
        public static int root_view = 2131362330;
        /**
         * The eleven routing_ names run consecutively from 2131362332 to 2131362342;
         * routing_add_button sits two above root_view (2131362330).
         */
        public static int routing_add_button = 2131362332;
        public static int routing_btn_back_imageview = 2131362333;
        public static int routing_delete = 2131362334;
        public static int routing_enable_layout = 2131362335;
        public static int routing_enable_switch = 2131362336;
        public static int routing_enter_new_routing = 2131362337;
        public static int routing_enter_new_routing_edittext = 2131362338;
        public static int routing_enter_new_routing_layout = 2131362339;
        public static int routing_header_layout = 2131362340;
        public static int routing_item = 2131362341;
        public static int routing_link = 2131362342;
        public static int server_all_servers_label = 2131362370;
        public static int server_connected_server_label = 2131362371;
        public static int server_item = 2131362372;
        public static int server_item_arrow = 2131362373;
        public static int server_item_flag = 2131362374;
        public static int server_item_name = 2131362375;
        public static int server_item_quality = 2131362376;
        public static int server_item_status = 2131362377;
        public static int server_item_toggle = 2131362378;
        public static int server_loader_layout = 2131362379;
        public static int servers_header_layout = 2131362380;
        /**
         * The share_ names run unbroken from 2131362381 to 2131362407. Ten of them, among them
         * share_block_title, share_faq_title and share_main_button, are also string fields holding
         * different values.
         */
        public static int share_auth_layout = 2131362381;
        public static int share_block_description = 2131362382;
        public static int share_block_icon = 2131362383;
        public static int share_block_title = 2131362384;
        public static int share_content_layout = 2131362385;
        public static int share_days_cnt = 2131362386;
        public static int share_days_cnt_income = 2131362387;
        public static int share_days_description = 2131362388;
        public static int share_description = 2131362389;
        public static int share_faq_button = 2131362390;
        public static int share_faq_content_1 = 2131362391;
        public static int share_faq_content_1_title = 2131362392;
        public static int share_faq_content_2 = 2131362393;
        public static int share_faq_content_2_title = 2131362394;
        public static int share_faq_description = 2131362395;
        public static int share_faq_layout = 2131362396;
        public static int share_faq_layout_blocker = 2131362397;
        public static int share_faq_layout_inner = 2131362398;
        public static int share_faq_title = 2131362399;
        public static int share_header_layout = 2131362400;
        public static int share_main_button = 2131362401;
        public static int share_referrals_cnt = 2131362402;
        public static int share_referrals_cnt_income = 2131362403;
        public static int share_referrals_description = 2131362404;
        public static int share_tap_bar = 2131362405;
        public static int share_tap_bar_view = 2131362406;
        public static int share_title = 2131362407;
        public static int tab_bar_view = 2131362450;
        public static int tab_item_icon = 2131362451;
        public static int tab_item_name = 2131362452;
        /**
         * tab_ names (2131362450 to 2131362452) precede tap_ names (from 2131362466) because 'b'
         * comes before 'p'. The two prefixes differ in one letter, so picking the wrong one still
         * compiles and yields an unrelated id.
         */
        public static int tap_bar_item_notify = 2131362466;
        public static int tap_bar_main = 2131362467;
        public static int tap_bar_profile = 2131362468;
        public static int tap_bar_share = 2131362469;
        public static int tap_bar_tariff = 2131362470;
        public static int tap_bar_tariff_notify = 2131362471;
        /**
         * tariff_goals and tariff_goals_speed_title start a tariff_ run that continues unbroken to
         * tariff_title at 2131362487.
         */
        public static int tariff_goals = 2131362472;
        public static int tariff_goals_speed_title = 2131362473;
        public static int tariff_item = 2131362474;
        public static int tariff_item_content = 2131362475;
        public static int tariff_item_name = 2131362476;
        public static int tariff_item_offer_discount = 2131362477;
        public static int tariff_item_offer_timer = 2131362478;
        public static int tariff_item_price = 2131362479;
        public static int tariff_item_price_crossed = 2131362480;
        public static int tariff_item_price_per_month = 2131362481;
        public static int tariff_loader_layout = 2131362482;
        public static int tariff_purchase_button = 2131362483;
        public static int tariff_subtitle = 2131362484;
        public static int tariff_tap_bar = 2131362485;
        public static int tariff_tap_bar_view = 2131362486;
        public static int tariff_title = 2131362487;
        public static int welcome_privacy_layout = 2131362538;
        public static int welcome_privacy_layout_logo = 2131362539;
        public static int welcome_privacy_text1 = 2131362540;
        public static int welcome_privacy_text2 = 2131362541;
        public static int welcome_privacy_text3 = 2131362542;
        public static int welcome_privacy_text4 = 2131362543;
        public static int welcome_privacy_text_with_link = 2131362544;
        public static int welcome_privacy_title_text = 2131362545;
        public static int welcome_status_logo = 2131362546;
        /**
         * Highest id value, 2131362547; the welcome_ names run consecutively from 2131362538 up to
         * it.
         */
        public static int welcome_status_textview = 2131362547;
    }

    /**
     * Thirty-three layout ids from 2131558428 to 2131558557. Ten names have a _tv partner exactly
     * one higher, for example activity_main at 2131558433 and activity_main_tv at 2131558434.
     * activity_about, activity_report, activity_routing, activity_share and activity_welcome stand
     * alone, so a _tv partner cannot be assumed for every name.
     */
    public static final class layout {
        private layout() {}

        /**
         * Lowest layout value, 2131558428; the activity_ names and their _tv partners run unbroken
         * to activity_welcome at 2131558444.
         */
        public static int activity_about = 2131558428;
        public static int activity_authorize = 2131558429;
        public static int activity_authorize_tv = 2131558430;
        public static int activity_mail_confirm = 2131558431;
        public static int activity_mail_confirm_tv = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_main_tv = 2131558434;
        public static int activity_profile = 2131558435;
        public static int activity_profile_tv = 2131558436;
        public static int activity_report = 2131558437;
        public static int activity_routing = 2131558438;
        public static int activity_servers = 2131558439;
        public static int activity_servers_tv = 2131558440;
        public static int activity_share = 2131558441;
        public static int activity_tariffs = 2131558442;
        public static int activity_tariffs_tv = 2131558443;
        public static int activity_welcome = 2131558444;
        public static int button_enter_by_google = 2131558445;
        /**
         * Same simple name as id.loader_layout (2131362075); here the value is 2131558466, 21
         * above button_enter_by_google.
         */
        public static int loader_layout = 2131558466;
        /**
         * Also the simple name of id.new_tariff_layout (2131362192); this layout value is
         * 2131558518, with its _tv partner one above.
         */
        public static int new_tariff_layout = 2131558518;
        public static int new_tariff_layout_tv = 2131558519;
        public static int privacy_view = 2131558542;
        public static int qr_show_view = 2131558543;
        public static int rate_us_view = 2131558544;
        public static int rate_us_view_tv = 2131558545;
        public static int routing_list_item = 2131558546;
        /**
         * Four above routing_list_item (2131558546); server_list_item and server_main_item are
         * adjacent because 'l' precedes 'm'.
         */
        public static int server_list_item = 2131558550;
        public static int server_main_item = 2131558551;
        public static int tap_bar_item = 2131558553;
        public static int tap_bar_item_tv = 2131558554;
        public static int tap_bar_menu = 2131558555;
        public static int tap_bar_menu_tv = 2131558556;
        public static int tariff_list_item = 2131558557;
    }

    /**
     * Four consecutive mipmap ids, 2131689472 to 2131689475. ic_banner sorts before icon_logo_app
     * because after 'ic' the underscore (95) precedes 'o' (111).
     */
    public static final class mipmap {
        private mipmap() {}

        public static int ic_banner = 2131689472;
        public static int icon_logo_app = 2131689473;
        /**
         * Shares its name with drawable.icon_logo_app_foreground (2131230953). This mipmap field
         * is 2131689474, so swapping the two changes which kind of resource the int refers to.
         */
        public static int icon_logo_app_foreground = 2131689474;
        public static int icon_logo_app_round = 2131689475;
    }

    /**
     * One field. In Android a plurals resource bundles several quantity forms of one text under a
     * single id, and the form is picked from a count when it is looked up, so one int covers every
     * form.
     */
    public static final class plurals {
        private plurals() {}

        /**
         * Sole plurals value, 2131755009, above every layout and mipmap value and below every raw
         * value.
         */
        public static int subscription_months = 2131755009;
    }

    /**
     * Three consecutive raw ids, 2131820545 to 2131820547. main_connection_background comes first
     * as a prefix of main_connection_background_pancake, and main_connection_loader follows since
     * 'b' precedes 'l'.
     */
    public static final class raw {
        private raw() {}

        public static int main_connection_background = 2131820545;
        public static int main_connection_background_pancake = 2131820546;
        public static int main_connection_loader = 2131820547;
    }

    /**
     * 230 string ids from 2131886080 to 2131886500. Ordering and gaps follow the same
     * character-code rules as the other holders. Several names here also appear in id with
     * unrelated values, such as rate_us_second_hint and share_main_button.
     */
    public static final class string {
        private string() {}

        /**
         * Holds the lowest string value, 2131886080, because uppercase 'V' (code 86) sorts before
         * every lowercase letter that starts the other names.
         */
        public static int VPN = 2131886080;
        public static int about_activity_copyright_name = 2131886108;
        public static int about_activity_license = 2131886109;
        public static int about_activity_privacy = 2131886110;
        public static int about_activity_rights_reserved = 2131886111;
        public static int about_activity_title = 2131886112;
        public static int about_activity_version = 2131886113;
        public static int about_activity_version_example = 2131886114;
        public static int about_activity_web_cite = 2131886115;
        /**
         * app_id, app_name, app_tile_first_use and app_tile_name are consecutive, 2131886117 to
         * 2131886120; app_tile_first_use precedes app_tile_name because 'f' comes before 'n'.
         */
        public static int app_id = 2131886117;
        public static int app_name = 2131886118;
        public static int app_tile_first_use = 2131886119;
        public static int app_tile_name = 2131886120;
        public static int authorize_activity_agreement = 2131886122;
        public static int authorize_activity_bottom = 2131886123;
        public static int authorize_activity_enter = 2131886124;
        public static int authorize_activity_policy = 2131886125;
        public static int authorize_activity_title = 2131886126;
        public static int client_id = 2131886144;
        public static int connection_test_available = 2131886163;
        public static int connection_test_error = 2131886164;
        public static int connection_test_error_status_code = 2131886165;
        public static int connection_test_testing = 2131886166;
        public static int cs_back = 2131886168;
        public static int cs_tapbar_icon = 2131886169;
        public static int cs_tapbar_new = 2131886170;
        public static int cs_tapbar_sale = 2131886171;
        public static int default_web_client_id = 2131886172;
        public static int filter_config_all = 2131886179;
        public static int gcm_defaultSenderId = 2131886180;
        /**
         * global_apk_link (2131886181) and global_app_link (2131886182) differ by one letter and
         * by one in value, 'k' sorting before 'p', so a slip between them still compiles.
         */
        public static int global_apk_link = 2131886181;
        public static int global_app_link = 2131886182;
        public static int global_app_name = 2131886183;
        public static int global_auto_server = 2131886184;
        public static int global_bad_connection = 2131886185;
        public static int global_close = 2131886186;
        public static int global_company_name = 2131886187;
        /**
         * global_day_couple, global_day_one and global_day_some take consecutive values 2131886188
         * to 2131886190 in plain alphabetical order of their last word. The global_hour_ trio
         * repeats that order at 2131886194 to 2131886196.
         */
        public static int global_day_couple = 2131886188;
        public static int global_day_one = 2131886189;
        public static int global_day_some = 2131886190;
        public static int global_download_apk = 2131886191;
        public static int global_gbox_negative = 2131886192;
        public static int global_gbox_text = 2131886193;
        public static int global_hour_couple = 2131886194;
        public static int global_hour_one = 2131886195;
        public static int global_hour_some = 2131886196;
        public static int global_mail_example = 2131886197;
        public static int global_minutes_short_with_space = 2131886198;
        public static int global_notification_title = 2131886199;
        public static int global_premium_name = 2131886200;
        public static int global_price_free = 2131886201;
        public static int global_price_per_month = 2131886202;
        public static int global_qr_description = 2131886203;
        public static int global_qr_link = 2131886204;
        public static int global_qr_title = 2131886205;
        public static int global_rateus_button_negative = 2131886206;
        public static int global_rateus_button_positive = 2131886207;
        public static int global_rateus_text = 2131886208;
        public static int global_rateus_title = 2131886209;
        public static int global_request_background_status_description = 2131886210;
        public static int global_request_background_status_discard = 2131886211;
        public static int global_request_background_status_message = 2131886212;
        public static int global_request_background_status_ok = 2131886213;
        public static int global_request_background_status_title = 2131886214;
        public static int global_seconds_short_with_space = 2131886215;
        public static int global_share_text = 2131886216;
        public static int global_tariff_free = 2131886217;
        public static int global_update_google_play = 2131886218;
        public static int global_update_title = 2131886219;
        public static int global_version_example = 2131886220;
        public static int global_vpn_notification_name = 2131886221;
        public static int google_api_key = 2131886222;
        public static int google_app_id = 2131886223;
        public static int google_crash_reporting_api_key = 2131886224;
        public static int google_storage_bucket = 2131886225;
        public static int mail_confirm_activity_describe = 2131886245;
        public static int mail_confirm_activity_title = 2131886246;
        public static int mail_confirm_on_enter_screen = 2131886247;
        public static int main_activity_bad_connection = 2131886248;
        public static int main_activity_cancel = 2131886249;
        public static int main_activity_connect = 2131886250;
        public static int main_activity_connected = 2131886251;
        public static int main_activity_connection = 2131886252;
        public static int main_activity_preparing = 2131886253;
        public static int main_activity_preparing_complete = 2131886254;
        public static int main_activity_preparing_failed = 2131886255;
        public static int main_activity_preparing_skipped = 2131886256;
        public static int main_activity_safe_connection = 2131886257;
        public static int main_activity_speed = 2131886258;
        public static int main_activity_timer_example = 2131886259;
        public static int main_activity_to_premium_offer = 2131886260;
        public static int main_activity_unsafe_connection = 2131886261;
        /**
         * The twenty new_tariff_ string names run unbroken from 2131886346 to 2131886365;
         * notification_action_stop_v2ray then sits at 2131886367, a step of 2.
         */
        public static int new_tariff_button_gold = 2131886346;
        public static int new_tariff_button_lost = 2131886347;
        public static int new_tariff_common_servers = 2131886348;
        public static int new_tariff_dedicated_servers = 2131886349;
        public static int new_tariff_dedicated_start_servers = 2131886350;
        public static int new_tariff_duration_date = 2131886351;
        public static int new_tariff_expiration_date = 2131886352;
        public static int new_tariff_info_text = 2131886353;
        public static int new_tariff_price_device_info = 2131886354;
        public static int new_tariff_price_no_payment = 2131886355;
        public static int new_tariff_price_single_payment = 2131886356;
        public static int new_tariff_speed_info = 2131886357;
        public static int new_tariff_status_lost = 2131886358;
        public static int new_tariff_text_gold = 2131886359;
        public static int new_tariff_text_lost = 2131886360;
        public static int new_tariff_top_message_free = 2131886361;
        public static int new_tariff_top_message_gold = 2131886362;
        public static int new_tariff_top_message_lost = 2131886363;
        public static int new_tariff_top_message_start = 2131886364;
        public static int new_tariff_unlimited = 2131886365;
        public static int notification_action_stop_v2ray = 2131886367;
        public static int offer_exipre_time = 2131886368;
        public static int profile_activity_about_app = 2131886375;
        public static int profile_activity_enter_by_email = 2131886376;
        public static int profile_activity_enter_by_google = 2131886377;
        public static int profile_activity_enter_with = 2131886378;
        public static int profile_activity_expire_time_preview = 2131886379;
        public static int profile_activity_free_tariff_info = 2131886380;
        public static int profile_activity_invalid_email = 2131886381;
        public static int profile_activity_mail_not_approved = 2131886382;
        public static int profile_activity_rate_us = 2131886383;
        public static int profile_activity_report = 2131886384;
        public static int profile_activity_routing = 2131886385;
        public static int profile_activity_settings = 2131886386;
        public static int profile_activity_sign_out = 2131886387;
        public static int profile_activity_tariff = 2131886388;
        public static int profile_activity_telegram = 2131886389;
        public static int profile_activity_title = 2131886390;
        public static int profile_activity_to_premium_offer = 2131886391;
        public static int profile_activity_to_premium_offer_desc = 2131886392;
        public static int profile_activity_to_tariffs = 2131886393;
        /**
         * Falls after every profile_activity_ name and before the rate_us_ names because 'prof'
         * precedes 'proj', 'f' coming before 'j'.
         */
        public static int project_id = 2131886394;
        public static int rate_us_bad_rate_cd = 2131886395;
        public static int rate_us_first_description = 2131886396;
        public static int rate_us_first_title = 2131886397;
        public static int rate_us_good_rate_cd = 2131886398;
        public static int rate_us_second_button = 2131886399;
        public static int rate_us_second_error = 2131886400;
        public static int rate_us_second_hint = 2131886401;
        public static int rate_us_second_title = 2131886402;
        public static int rate_us_third_button = 2131886403;
        public static int rate_us_third_description = 2131886404;
        public static int rate_us_third_title = 2131886405;
        /**
         * report_activity_ names run consecutively from 2131886406 to 2131886414, with
         * report_activity_mail first as the prefix of both mail error names.
         */
        public static int report_activity_mail = 2131886406;
        public static int report_activity_mail_empty_error = 2131886407;
        public static int report_activity_mail_exist_error = 2131886408;
        public static int report_activity_problem_hint = 2131886409;
        public static int report_activity_send = 2131886410;
        public static int report_activity_send_success_button = 2131886411;
        public static int report_activity_send_success_description = 2131886412;
        public static int report_activity_send_success_title = 2131886413;
        public static int report_activity_title = 2131886414;
        public static int routing_activity_add = 2131886415;
        public static int routing_activity_desc = 2131886416;
        public static int routing_activity_enabled = 2131886417;
        public static int routing_activity_example = 2131886418;
        public static int routing_activity_input_hint = 2131886419;
        public static int routing_activity_remove = 2131886420;
        public static int routing_activity_title = 2131886421;
        /**
         * Sorts after all routing_activity_ names because 'ro' precedes 'ru'; its value 2131886422
         * is one above routing_activity_title.
         */
        public static int rus_server_short_name = 2131886422;
        public static int server_activity_connected_server = 2131886427;
        public static int server_activity_country_sample = 2131886428;
        public static int server_activity_fastest_server = 2131886429;
        public static int server_activity_other_server = 2131886430;
        public static int server_activity_selected_server = 2131886431;
        public static int server_activity_title = 2131886432;
        public static int share_activity_title = 2131886433;
        public static int share_block_description = 2131886434;
        public static int share_block_title = 2131886435;
        public static int share_days_description = 2131886436;
        public static int share_faq = 2131886437;
        public static int share_faq_content_1 = 2131886438;
        public static int share_faq_content_1_title = 2131886439;
        public static int share_faq_content_2 = 2131886440;
        public static int share_faq_content_2_title = 2131886441;
        public static int share_faq_description = 2131886442;
        public static int share_faq_title = 2131886443;
        public static int share_main_button = 2131886444;
        public static int share_referral_description = 2131886445;
        /**
         * Sits at 2131886449, four above share_referral_description (2131886445); the tab_bar_
         * names follow from 2131886451.
         */
        public static int strike_text = 2131886449;
        public static int tab_bar_main = 2131886451;
        public static int tab_bar_profile = 2131886452;
        public static int tab_bar_share = 2131886453;
        public static int tab_bar_tariff = 2131886454;
        public static int tariff_activity_4k = 2131886455;
        public static int tariff_activity_4k_description = 2131886456;
        public static int tariff_activity_devices = 2131886457;
        public static int tariff_activity_devices_description = 2131886458;
        public static int tariff_activity_go_purchase = 2131886459;
        public static int tariff_activity_servers = 2131886460;
        public static int tariff_activity_servers_description = 2131886461;
        public static int tariff_activity_speed = 2131886462;
        public static int tariff_activity_speed_description = 2131886463;
        public static int tariff_activity_subtitle = 2131886464;
        public static int tariff_activity_title = 2131886465;
        /**
         * Follows the tariff_activity_ names since 'tar' precedes 'tas'.
         */
        public static int tasker_setting_confirm = 2131886466;
        public static int title_filter_config = 2131886467;
        public static int toast_decoding_failed = 2131886468;
        public static int toast_failure = 2131886469;
        public static int toast_incorrect_protocol = 2131886470;
        public static int toast_none_data = 2131886471;
        public static int toast_services_failure = 2131886472;
        public static int toast_services_start = 2131886473;
        public static int toast_services_success = 2131886474;
        public static int toast_success = 2131886475;
        public static int toast_warning_pref_proxysharing_short = 2131886476;
        public static int welcome_activity_privacy1 = 2131886479;
        public static int welcome_activity_privacy2 = 2131886480;
        public static int welcome_activity_privacy3 = 2131886481;
        public static int welcome_activity_privacy4 = 2131886482;
        public static int welcome_activity_privacy5 = 2131886483;
        public static int welcome_activity_privacy5_link = 2131886484;
        public static int welcome_activity_privacy5_link2 = 2131886485;
        /**
         * Digits (codes 48 to 57) sort before the underscore (95), so welcome_activity_privacy1
         * through welcome_activity_privacy5 and both privacy5 links, 2131886479 to 2131886485,
         * come before this field at 2131886486.
         */
        public static int welcome_activity_privacy_continue = 2131886486;
        public static int welcome_activity_privacy_title = 2131886487;
        public static int welcome_activity_status_auth = 2131886488;
        public static int welcome_activity_status_auth_complete = 2131886489;
        public static int welcome_activity_status_auth_failed = 2131886490;
        public static int welcome_activity_status_auth_skipped = 2131886491;
        public static int welcome_activity_status_default = 2131886492;
        public static int welcome_activity_status_getting_servers = 2131886493;
        public static int welcome_activity_status_getting_servers_complete = 2131886494;
        public static int welcome_activity_status_getting_servers_failed = 2131886495;
        public static int welcome_activity_status_getting_servers_skipped = 2131886496;
        public static int welcome_activity_status_payment = 2131886497;
        public static int welcome_activity_status_payment_complete = 2131886498;
        public static int welcome_activity_status_payment_failed = 2131886499;
        /**
         * Highest string value, 2131886500, ending the welcome_activity_status_ run that starts at
         * 2131886488.
         */
        public static int welcome_activity_status_unsupported_version = 2131886500;
    }

    /**
     * Three style ids. AppTheme at 2131951627 and edit_text_on_dark at 2131952776 are 1149 apart,
     * while edit_text_on_dark and scrollbar_style are one apart, so closeness in the list says
     * nothing about closeness of values.
     */
    public static final class style {
        private style() {}

        /**
         * First in the holder because uppercase 'A' (65) sorts before lowercase 'e' (101).
         */
        public static int AppTheme = 2131951627;
        public static int edit_text_on_dark = 2131952776;
        public static int scrollbar_style = 2131952777;
    }
}
