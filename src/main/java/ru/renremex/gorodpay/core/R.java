package ru.renremex.gorodpay.core;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130771997;

        private anim() {
        }
    }

    public static final class animator {
        public static int fragment_close_enter = 2130837507;
        public static int fragment_close_exit = 2130837508;
        public static int fragment_fade_enter = 2130837509;
        public static int fragment_fade_exit = 2130837510;
        public static int fragment_open_enter = 2130837511;
        public static int fragment_open_exit = 2130837512;

        private animator() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968629;
        public static int buttonSize = 2130968743;
        public static int circleCrop = 2130968875;
        public static int colorScheme = 2130968949;
        public static int coordinatorLayoutStyle = 2130968998;
        public static int font = 2130969336;
        public static int fontProviderAuthority = 2130969338;
        public static int fontProviderCerts = 2130969339;
        public static int fontProviderFetchStrategy = 2130969340;
        public static int fontProviderFetchTimeout = 2130969341;
        public static int fontProviderPackage = 2130969342;
        public static int fontProviderQuery = 2130969343;
        public static int fontProviderSystemFontFamily = 2130969344;
        public static int fontStyle = 2130969345;
        public static int fontVariationSettings = 2130969346;
        public static int fontWeight = 2130969347;
        public static int imageAspectRatio = 2130969392;
        public static int imageAspectRatioAdjust = 2130969393;
        public static int keylines = 2130969457;
        public static int lStar = 2130969458;
        public static int layout_anchor = 2130969470;
        public static int layout_anchorGravity = 2130969471;
        public static int layout_behavior = 2130969472;
        public static int layout_dodgeInsetEdges = 2130969521;
        public static int layout_insetEdge = 2130969537;
        public static int layout_keyline = 2130969538;
        public static int nestedScrollViewStyle = 2130969710;
        public static int queryPatterns = 2130969780;
        public static int scopeUris = 2130969803;
        public static int shortcutMatchRequired = 2130969849;
        public static int statusBarBackground = 2130969909;
        public static int ttcIndex = 2130970120;

        private attr() {
        }
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099676;
        public static int androidx_core_secondary_text_default_material_light = 2131099677;
        public static int common_google_signin_btn_text_dark = 2131099722;
        public static int common_google_signin_btn_text_dark_default = 2131099723;
        public static int common_google_signin_btn_text_dark_disabled = 2131099724;
        public static int common_google_signin_btn_text_dark_focused = 2131099725;
        public static int common_google_signin_btn_text_dark_pressed = 2131099726;
        public static int common_google_signin_btn_text_light = 2131099727;
        public static int common_google_signin_btn_text_light_default = 2131099728;
        public static int common_google_signin_btn_text_light_disabled = 2131099729;
        public static int common_google_signin_btn_text_light_focused = 2131099730;
        public static int common_google_signin_btn_text_light_pressed = 2131099731;
        public static int common_google_signin_btn_tint = 2131099732;
        public static int notification_action_color_filter = 2131100555;
        public static int notification_icon_bg_color = 2131100556;
        public static int ripple_material_light = 2131100572;
        public static int secondary_text_default_material_light = 2131100574;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165279;
        public static int compat_button_inset_vertical_material = 2131165280;
        public static int compat_button_padding_horizontal_material = 2131165281;
        public static int compat_button_padding_vertical_material = 2131165282;
        public static int compat_control_corner_material = 2131165283;
        public static int compat_notification_large_icon_max_height = 2131165284;
        public static int compat_notification_large_icon_max_width = 2131165285;
        public static int notification_action_icon_size = 2131165990;
        public static int notification_action_text_size = 2131165991;
        public static int notification_big_circle_margin = 2131165992;
        public static int notification_content_margin_start = 2131165993;
        public static int notification_large_icon_height = 2131165994;
        public static int notification_large_icon_width = 2131165995;
        public static int notification_main_column_padding_top = 2131165996;
        public static int notification_media_narrow_margin = 2131165997;
        public static int notification_right_icon_size = 2131165998;
        public static int notification_right_side_padding_top = 2131165999;
        public static int notification_small_icon_background_padding = 2131166000;
        public static int notification_small_icon_size_as_large = 2131166001;
        public static int notification_subtext_size = 2131166002;
        public static int notification_top_pad = 2131166003;
        public static int notification_top_pad_large_text = 2131166004;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int common_full_open_on_phone = 2131230953;
        public static int common_google_signin_btn_icon_dark = 2131230954;
        public static int common_google_signin_btn_icon_dark_focused = 2131230955;
        public static int common_google_signin_btn_icon_dark_normal = 2131230956;
        public static int common_google_signin_btn_icon_dark_normal_background = 2131230957;
        public static int common_google_signin_btn_icon_disabled = 2131230958;
        public static int common_google_signin_btn_icon_light = 2131230959;
        public static int common_google_signin_btn_icon_light_focused = 2131230960;
        public static int common_google_signin_btn_icon_light_normal = 2131230961;
        public static int common_google_signin_btn_icon_light_normal_background = 2131230962;
        public static int common_google_signin_btn_text_dark = 2131230963;
        public static int common_google_signin_btn_text_dark_focused = 2131230964;
        public static int common_google_signin_btn_text_dark_normal = 2131230965;
        public static int common_google_signin_btn_text_dark_normal_background = 2131230966;
        public static int common_google_signin_btn_text_disabled = 2131230967;
        public static int common_google_signin_btn_text_light = 2131230968;
        public static int common_google_signin_btn_text_light_focused = 2131230969;
        public static int common_google_signin_btn_text_light_normal = 2131230970;
        public static int common_google_signin_btn_text_light_normal_background = 2131230971;
        public static int googleg_disabled_color_18 = 2131231195;
        public static int googleg_standard_color_18 = 2131231196;
        public static int notification_action_background = 2131231520;
        public static int notification_bg = 2131231521;
        public static int notification_bg_low = 2131231522;
        public static int notification_bg_low_normal = 2131231523;
        public static int notification_bg_low_pressed = 2131231524;
        public static int notification_bg_normal = 2131231525;
        public static int notification_bg_normal_pressed = 2131231526;
        public static int notification_icon_background = 2131231527;
        public static int notification_template_icon_bg = 2131231529;
        public static int notification_template_icon_low_bg = 2131231530;
        public static int notification_tile_bg = 2131231531;
        public static int notify_panel_notification_icon_bg = 2131231532;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361812;
        public static int accessibility_custom_action_0 = 2131361813;
        public static int accessibility_custom_action_1 = 2131361814;
        public static int accessibility_custom_action_10 = 2131361815;
        public static int accessibility_custom_action_11 = 2131361816;
        public static int accessibility_custom_action_12 = 2131361817;
        public static int accessibility_custom_action_13 = 2131361818;
        public static int accessibility_custom_action_14 = 2131361819;
        public static int accessibility_custom_action_15 = 2131361820;
        public static int accessibility_custom_action_16 = 2131361821;
        public static int accessibility_custom_action_17 = 2131361822;
        public static int accessibility_custom_action_18 = 2131361823;
        public static int accessibility_custom_action_19 = 2131361824;
        public static int accessibility_custom_action_2 = 2131361825;
        public static int accessibility_custom_action_20 = 2131361826;
        public static int accessibility_custom_action_21 = 2131361827;
        public static int accessibility_custom_action_22 = 2131361828;
        public static int accessibility_custom_action_23 = 2131361829;
        public static int accessibility_custom_action_24 = 2131361830;
        public static int accessibility_custom_action_25 = 2131361831;
        public static int accessibility_custom_action_26 = 2131361832;
        public static int accessibility_custom_action_27 = 2131361833;
        public static int accessibility_custom_action_28 = 2131361834;
        public static int accessibility_custom_action_29 = 2131361835;
        public static int accessibility_custom_action_3 = 2131361836;
        public static int accessibility_custom_action_30 = 2131361837;
        public static int accessibility_custom_action_31 = 2131361838;
        public static int accessibility_custom_action_4 = 2131361839;
        public static int accessibility_custom_action_5 = 2131361840;
        public static int accessibility_custom_action_6 = 2131361841;
        public static int accessibility_custom_action_7 = 2131361842;
        public static int accessibility_custom_action_8 = 2131361843;
        public static int accessibility_custom_action_9 = 2131361844;
        public static int action_container = 2131361861;
        public static int action_divider = 2131361863;
        public static int action_image = 2131361866;
        public static int action_text = 2131361877;
        public static int actions = 2131361878;
        public static int adjust_height = 2131361913;
        public static int adjust_width = 2131361914;
        public static int async = 2131361941;
        public static int auto = 2131361976;
        public static int blocking = 2131362014;
        public static int bottom = 2131362015;
        public static int chronometer = 2131362149;
        public static int dark = 2131362197;
        public static int dialog_button = 2131362394;
        public static int end = 2131362468;
        public static int forever = 2131362557;
        public static int fragment_container_view_tag = 2131362559;
        public static int icon = 2131362647;
        public static int icon_group = 2131362648;
        public static int icon_only = 2131362649;
        public static int info = 2131362660;
        public static int italic = 2131362676;
        public static int left = 2131362694;
        public static int light = 2131362699;
        public static int line1 = 2131362700;
        public static int line3 = 2131362701;
        public static int none = 2131362957;
        public static int normal = 2131362958;
        public static int notification_background = 2131362960;
        public static int notification_main_column = 2131362963;
        public static int notification_main_column_container = 2131362964;
        public static int right = 2131363275;
        public static int right_icon = 2131363277;
        public static int right_side = 2131363278;
        public static int special_effects_controller_view_tag = 2131363481;
        public static int standard = 2131363493;
        public static int start = 2131363494;
        public static int tag_accessibility_actions = 2131363581;
        public static int tag_accessibility_clickable_spans = 2131363582;
        public static int tag_accessibility_heading = 2131363583;
        public static int tag_accessibility_pane_title = 2131363584;
        public static int tag_on_apply_window_listener = 2131363585;
        public static int tag_on_receive_content_listener = 2131363586;
        public static int tag_on_receive_content_mime_types = 2131363587;
        public static int tag_screen_reader_focusable = 2131363588;
        public static int tag_state_description = 2131363589;
        public static int tag_transition_group = 2131363590;
        public static int tag_unhandled_key_event_manager = 2131363591;
        public static int tag_unhandled_key_listeners = 2131363592;
        public static int tag_window_insets_animation_callback = 2131363593;
        public static int text = 2131363605;
        public static int text2 = 2131363606;
        public static int time = 2131363680;
        public static int title = 2131363683;
        public static int top = 2131363699;
        public static int view_tree_lifecycle_owner = 2131363783;
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131363784;
        public static int view_tree_saved_state_registry_owner = 2131363785;
        public static int view_tree_view_model_store_owner = 2131363786;
        public static int visible_removing_fragment_view_tag = 2131363788;
        public static int wide = 2131363800;

        private id() {
        }
    }

    public static final class integer {
        public static int google_play_services_version = 2131427342;
        public static int status_bar_notification_info_maxnum = 2131427402;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558476;
        public static int notification_action = 2131558803;
        public static int notification_action_tombstone = 2131558804;
        public static int notification_template_custom_big = 2131558811;
        public static int notification_template_icon_group = 2131558812;
        public static int notification_template_part_chronometer = 2131558816;
        public static int notification_template_part_time = 2131558817;

        private layout() {
        }
    }

    public static final class raw {
        public static int firebase_common_keep = 2131886080;

        private raw() {
        }
    }

    public static final class string {
        public static int common_google_play_services_enable_button = 2131952011;
        public static int common_google_play_services_enable_text = 2131952012;
        public static int common_google_play_services_enable_title = 2131952013;
        public static int common_google_play_services_install_button = 2131952014;
        public static int common_google_play_services_install_text = 2131952015;
        public static int common_google_play_services_install_title = 2131952016;
        public static int common_google_play_services_notification_channel_name = 2131952017;
        public static int common_google_play_services_notification_ticker = 2131952018;
        public static int common_google_play_services_unknown_issue = 2131952019;
        public static int common_google_play_services_unsupported_text = 2131952020;
        public static int common_google_play_services_update_button = 2131952021;
        public static int common_google_play_services_update_text = 2131952022;
        public static int common_google_play_services_update_title = 2131952023;
        public static int common_google_play_services_updating_text = 2131952024;
        public static int common_google_play_services_wear_update_text = 2131952025;
        public static int common_open_on_phone = 2131952037;
        public static int common_signin_button_text = 2131952063;
        public static int common_signin_button_text_long = 2131952064;
        public static int status_bar_notification_info_overflow = 2131952976;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017757;
        public static int TextAppearance_Compat_Notification_Info = 2132017758;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017760;
        public static int TextAppearance_Compat_Notification_Time = 2132017763;
        public static int TextAppearance_Compat_Notification_Title = 2132017765;
        public static int Widget_Compat_NotificationActionContainer = 2132018136;
        public static int Widget_Compat_NotificationActionText = 2132018137;
        public static int Widget_Support_CoordinatorLayout = 2132018448;

        private style() {
        }
    }

    public static final class styleable {
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int LoadingImageView_circleCrop = 0;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_imageAspectRatioAdjust = 2;
        public static int SignInButton_buttonSize = 0;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;
        public static int[] Capability = {2130969780, 2130969849};
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968629, 2130969458};
        public static int[] CoordinatorLayout = {2130969457, 2130969909};
        public static int[] CoordinatorLayout_Layout = {16842931, 2130969470, 2130969471, 2130969472, 2130969521, 2130969537, 2130969538};
        public static int[] FontFamily = {2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969336, 2130969345, 2130969346, 2130969347, 2130970120};
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int[] LoadingImageView = {2130968875, 2130969392, 2130969393};
        public static int[] SignInButton = {2130968743, 2130968949, 2130969803};

        private styleable() {
        }
    }

    public static final class xml {
        public static int ga_ad_services_config = 2132148227;
        public static int remote_config_defaults = 2132148229;

        private xml() {
        }
    }
}
