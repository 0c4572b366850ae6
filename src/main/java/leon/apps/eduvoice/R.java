package leon.apps.eduvoice;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int mdcolor_random = 0x7f030000;
    }

    public static final class color {
        private color() {}

        public static int amber_100 = 0x7f06001b;

        public static int amber_200 = 0x7f06001c;

        public static int amber_300 = 0x7f06001d;

        public static int amber_400 = 0x7f06001e;

        public static int amber_50 = 0x7f06001f;

        public static int amber_500 = 0x7f060020;

        public static int amber_600 = 0x7f060021;

        public static int amber_700 = 0x7f060022;

        public static int amber_800 = 0x7f060023;

        public static int amber_900 = 0x7f060024;

        public static int amber_A100 = 0x7f060025;

        public static int amber_A200 = 0x7f060026;

        public static int amber_A400 = 0x7f060027;

        public static int amber_A700 = 0x7f060028;

        public static int black = 0x7f06002f;

        public static int blue_100 = 0x7f060030;

        public static int blue_200 = 0x7f060031;

        public static int blue_300 = 0x7f060032;

        public static int blue_400 = 0x7f060033;

        public static int blue_50 = 0x7f060034;

        public static int blue_500 = 0x7f060035;

        public static int blue_600 = 0x7f060036;

        public static int blue_700 = 0x7f060037;

        public static int blue_800 = 0x7f060038;

        public static int blue_900 = 0x7f060039;

        public static int blue_A100 = 0x7f06003a;

        public static int blue_A200 = 0x7f06003b;

        public static int blue_A400 = 0x7f06003c;

        public static int blue_A700 = 0x7f06003d;

        public static int blue_grey_100 = 0x7f06003e;

        public static int blue_grey_200 = 0x7f06003f;

        public static int blue_grey_300 = 0x7f060040;

        public static int blue_grey_400 = 0x7f060041;

        public static int blue_grey_50 = 0x7f060042;

        public static int blue_grey_500 = 0x7f060043;

        public static int blue_grey_600 = 0x7f060044;

        public static int blue_grey_700 = 0x7f060045;

        public static int blue_grey_800 = 0x7f060046;

        public static int blue_grey_900 = 0x7f060047;

        public static int brown_100 = 0x7f06004e;

        public static int brown_200 = 0x7f06004f;

        public static int brown_300 = 0x7f060050;

        public static int brown_400 = 0x7f060051;

        public static int brown_50 = 0x7f060052;

        public static int brown_500 = 0x7f060053;

        public static int brown_600 = 0x7f060054;

        public static int brown_700 = 0x7f060055;

        public static int brown_800 = 0x7f060056;

        public static int brown_900 = 0x7f060057;

        public static int colorAccent = 0x7f06005e;

        public static int colorAccentDark = 0x7f06005f;

        public static int colorAccentLight = 0x7f060060;

        public static int colorPrimary = 0x7f060061;

        public static int colorPrimaryDark = 0x7f060062;

        public static int colorPrimaryLight = 0x7f060063;

        public static int colorPrimaryVariant = 0x7f060064;

        public static int cyan_100 = 0x7f060065;

        public static int cyan_200 = 0x7f060066;

        public static int cyan_300 = 0x7f060067;

        public static int cyan_400 = 0x7f060068;

        public static int cyan_50 = 0x7f060069;

        public static int cyan_500 = 0x7f06006a;

        public static int cyan_600 = 0x7f06006b;

        public static int cyan_700 = 0x7f06006c;

        public static int cyan_800 = 0x7f06006d;

        public static int cyan_800_overlay = 0x7f06006e;

        public static int cyan_900 = 0x7f06006f;

        public static int cyan_A100 = 0x7f060070;

        public static int cyan_A200 = 0x7f060071;

        public static int cyan_A400 = 0x7f060072;

        public static int cyan_A700 = 0x7f060073;

        public static int deep_orange_100 = 0x7f060074;

        public static int deep_orange_200 = 0x7f060075;

        public static int deep_orange_300 = 0x7f060076;

        public static int deep_orange_400 = 0x7f060077;

        public static int deep_orange_50 = 0x7f060078;

        public static int deep_orange_500 = 0x7f060079;

        public static int deep_orange_600 = 0x7f06007a;

        public static int deep_orange_700 = 0x7f06007b;

        public static int deep_orange_800 = 0x7f06007c;

        public static int deep_orange_900 = 0x7f06007d;

        public static int deep_orange_A100 = 0x7f06007e;

        public static int deep_orange_A200 = 0x7f06007f;

        public static int deep_orange_A400 = 0x7f060080;

        public static int deep_orange_A700 = 0x7f060081;

        public static int deep_purple_100 = 0x7f060082;

        public static int deep_purple_200 = 0x7f060083;

        public static int deep_purple_300 = 0x7f060084;

        public static int deep_purple_400 = 0x7f060085;

        public static int deep_purple_50 = 0x7f060086;

        public static int deep_purple_500 = 0x7f060087;

        public static int deep_purple_600 = 0x7f060088;

        public static int deep_purple_700 = 0x7f060089;

        public static int deep_purple_800 = 0x7f06008a;

        public static int deep_purple_900 = 0x7f06008b;

        public static int deep_purple_A100 = 0x7f06008c;

        public static int deep_purple_A200 = 0x7f06008d;

        public static int deep_purple_A400 = 0x7f06008e;

        public static int deep_purple_A700 = 0x7f06008f;

        public static int green_100 = 0x7f0600be;

        public static int green_200 = 0x7f0600bf;

        public static int green_300 = 0x7f0600c0;

        public static int green_400 = 0x7f0600c1;

        public static int green_50 = 0x7f0600c2;

        public static int green_500 = 0x7f0600c3;

        public static int green_600 = 0x7f0600c4;

        public static int green_700 = 0x7f0600c5;

        public static int green_800 = 0x7f0600c6;

        public static int green_900 = 0x7f0600c7;

        public static int green_A100 = 0x7f0600c8;

        public static int green_A200 = 0x7f0600c9;

        public static int green_A400 = 0x7f0600ca;

        public static int green_A700 = 0x7f0600cb;

        public static int grey_10 = 0x7f0600cc;

        public static int grey_100 = 0x7f0600cd;

        public static int grey_1000 = 0x7f0600ce;

        public static int grey_20 = 0x7f0600cf;

        public static int grey_200 = 0x7f0600d0;

        public static int grey_3 = 0x7f0600d1;

        public static int grey_300 = 0x7f0600d2;

        public static int grey_40 = 0x7f0600d3;

        public static int grey_400 = 0x7f0600d4;

        public static int grey_5 = 0x7f0600d5;

        public static int grey_50 = 0x7f0600d6;

        public static int grey_500 = 0x7f0600d7;

        public static int grey_60 = 0x7f0600d8;

        public static int grey_600 = 0x7f0600d9;

        public static int grey_700 = 0x7f0600da;

        public static int grey_80 = 0x7f0600db;

        public static int grey_800 = 0x7f0600dc;

        public static int grey_90 = 0x7f0600dd;

        public static int grey_900 = 0x7f0600de;

        public static int indigo_100 = 0x7f0600e1;

        public static int indigo_200 = 0x7f0600e2;

        public static int indigo_300 = 0x7f0600e3;

        public static int indigo_400 = 0x7f0600e4;

        public static int indigo_50 = 0x7f0600e5;

        public static int indigo_500 = 0x7f0600e6;

        public static int indigo_600 = 0x7f0600e7;

        public static int indigo_700 = 0x7f0600e8;

        public static int indigo_800 = 0x7f0600e9;

        public static int indigo_900 = 0x7f0600ea;

        public static int indigo_A100 = 0x7f0600eb;

        public static int indigo_A200 = 0x7f0600ec;

        public static int indigo_A400 = 0x7f0600ed;

        public static int indigo_A700 = 0x7f0600ee;

        public static int light_blue_100 = 0x7f0600ef;

        public static int light_blue_200 = 0x7f0600f0;

        public static int light_blue_300 = 0x7f0600f1;

        public static int light_blue_400 = 0x7f0600f2;

        public static int light_blue_50 = 0x7f0600f3;

        public static int light_blue_500 = 0x7f0600f4;

        public static int light_blue_600 = 0x7f0600f5;

        public static int light_blue_700 = 0x7f0600f6;

        public static int light_blue_800 = 0x7f0600f7;

        public static int light_blue_900 = 0x7f0600f8;

        public static int light_blue_A100 = 0x7f0600f9;

        public static int light_blue_A200 = 0x7f0600fa;

        public static int light_blue_A400 = 0x7f0600fb;

        public static int light_blue_A700 = 0x7f0600fc;

        public static int light_green_100 = 0x7f0600fd;

        public static int light_green_200 = 0x7f0600fe;

        public static int light_green_300 = 0x7f0600ff;

        public static int light_green_400 = 0x7f060100;

        public static int light_green_50 = 0x7f060101;

        public static int light_green_500 = 0x7f060102;

        public static int light_green_600 = 0x7f060103;

        public static int light_green_700 = 0x7f060104;

        public static int light_green_800 = 0x7f060105;

        public static int light_green_900 = 0x7f060106;

        public static int light_green_A100 = 0x7f060107;

        public static int light_green_A200 = 0x7f060108;

        public static int light_green_A400 = 0x7f060109;

        public static int light_green_A700 = 0x7f06010a;

        public static int lime_100 = 0x7f06010b;

        public static int lime_200 = 0x7f06010c;

        public static int lime_300 = 0x7f06010d;

        public static int lime_400 = 0x7f06010e;

        public static int lime_50 = 0x7f06010f;

        public static int lime_500 = 0x7f060110;

        public static int lime_600 = 0x7f060111;

        public static int lime_700 = 0x7f060112;

        public static int lime_800 = 0x7f060113;

        public static int lime_900 = 0x7f060114;

        public static int lime_A100 = 0x7f060115;

        public static int lime_A200 = 0x7f060116;

        public static int lime_A400 = 0x7f060117;

        public static int lime_A700 = 0x7f060118;

        public static int orange_100 = 0x7f06032b;

        public static int orange_200 = 0x7f06032c;

        public static int orange_300 = 0x7f06032d;

        public static int orange_400 = 0x7f06032e;

        public static int orange_50 = 0x7f06032f;

        public static int orange_500 = 0x7f060330;

        public static int orange_600 = 0x7f060331;

        public static int orange_700 = 0x7f060332;

        public static int orange_800 = 0x7f060333;

        public static int orange_900 = 0x7f060334;

        public static int orange_A100 = 0x7f060335;

        public static int orange_A200 = 0x7f060336;

        public static int orange_A400 = 0x7f060337;

        public static int orange_A700 = 0x7f060338;

        public static int overlay_dark_10 = 0x7f060339;

        public static int overlay_dark_20 = 0x7f06033a;

        public static int overlay_dark_30 = 0x7f06033b;

        public static int overlay_dark_40 = 0x7f06033c;

        public static int overlay_dark_50 = 0x7f06033d;

        public static int overlay_dark_60 = 0x7f06033e;

        public static int overlay_dark_70 = 0x7f06033f;

        public static int overlay_dark_80 = 0x7f060340;

        public static int overlay_dark_90 = 0x7f060341;

        public static int overlay_light_10 = 0x7f060342;

        public static int overlay_light_20 = 0x7f060343;

        public static int overlay_light_30 = 0x7f060344;

        public static int overlay_light_40 = 0x7f060345;

        public static int overlay_light_50 = 0x7f060346;

        public static int overlay_light_60 = 0x7f060347;

        public static int overlay_light_70 = 0x7f060348;

        public static int overlay_light_80 = 0x7f060349;

        public static int overlay_light_90 = 0x7f06034a;

        public static int pink_100 = 0x7f06034b;

        public static int pink_200 = 0x7f06034c;

        public static int pink_300 = 0x7f06034d;

        public static int pink_400 = 0x7f06034e;

        public static int pink_50 = 0x7f06034f;

        public static int pink_500 = 0x7f060350;

        public static int pink_600 = 0x7f060351;

        public static int pink_700 = 0x7f060352;

        public static int pink_800 = 0x7f060353;

        public static int pink_900 = 0x7f060354;

        public static int pink_A100 = 0x7f060355;

        public static int pink_A200 = 0x7f060356;

        public static int pink_A400 = 0x7f060357;

        public static int pink_A700 = 0x7f060358;

        public static int purple_100 = 0x7f060361;

        public static int purple_200 = 0x7f060362;

        public static int purple_300 = 0x7f060363;

        public static int purple_400 = 0x7f060364;

        public static int purple_50 = 0x7f060365;

        public static int purple_500 = 0x7f060366;

        public static int purple_600 = 0x7f060367;

        public static int purple_700 = 0x7f060368;

        public static int purple_800 = 0x7f060369;

        public static int purple_900 = 0x7f06036a;

        public static int purple_A100 = 0x7f06036b;

        public static int purple_A200 = 0x7f06036c;

        public static int purple_A400 = 0x7f06036d;

        public static int purple_A700 = 0x7f06036e;

        public static int red_100 = 0x7f06036f;

        public static int red_200 = 0x7f060370;

        public static int red_300 = 0x7f060371;

        public static int red_400 = 0x7f060372;

        public static int red_50 = 0x7f060373;

        public static int red_500 = 0x7f060374;

        public static int red_600 = 0x7f060375;

        public static int red_700 = 0x7f060376;

        public static int red_800 = 0x7f060377;

        public static int red_900 = 0x7f060378;

        public static int red_A100 = 0x7f060379;

        public static int red_A200 = 0x7f06037a;

        public static int red_A400 = 0x7f06037b;

        public static int red_A700 = 0x7f06037c;

        public static int teal_100 = 0x7f060389;

        public static int teal_200 = 0x7f06038a;

        public static int teal_300 = 0x7f06038b;

        public static int teal_400 = 0x7f06038c;

        public static int teal_50 = 0x7f06038d;

        public static int teal_500 = 0x7f06038e;

        public static int teal_600 = 0x7f06038f;

        public static int teal_700 = 0x7f060390;

        public static int teal_800 = 0x7f060391;

        public static int teal_900 = 0x7f060392;

        public static int teal_A100 = 0x7f060393;

        public static int teal_A200 = 0x7f060394;

        public static int teal_A400 = 0x7f060395;

        public static int teal_A700 = 0x7f060396;

        public static int transparent = 0x7f060399;

        public static int white = 0x7f06039a;

        public static int yellow_100 = 0x7f06039b;

        public static int yellow_200 = 0x7f06039c;

        public static int yellow_300 = 0x7f06039d;

        public static int yellow_400 = 0x7f06039e;

        public static int yellow_50 = 0x7f06039f;

        public static int yellow_500 = 0x7f0603a0;

        public static int yellow_600 = 0x7f0603a1;

        public static int yellow_700 = 0x7f0603a2;

        public static int yellow_800 = 0x7f0603a3;

        public static int yellow_900 = 0x7f0603a4;

        public static int yellow_A100 = 0x7f0603a5;

        public static int yellow_A200 = 0x7f0603a6;

        public static int yellow_A400 = 0x7f0603a7;

        public static int yellow_A700 = 0x7f0603a8;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 0x7f070051;

        public static int activity_vertical_margin = 0x7f070052;

        public static int advert10dp = 0x7f070053;

        public static int appbar_padding_top = 0x7f070054;

        public static int fab_margin = 0x7f070094;

        public static int nav_header_height = 0x7f070288;

        public static int nav_header_vertical_spacing = 0x7f070289;

        public static int small5dp = 0x7f070299;

        public static int small7dp = 0x7f07029a;

        public static int spacing_large = 0x7f07029b;

        public static int spacing_medium = 0x7f07029c;

        public static int spacing_middle = 0x7f07029d;

        public static int spacing_mlarge = 0x7f07029e;

        public static int spacing_mxlarge = 0x7f07029f;

        public static int spacing_small = 0x7f0702a0;

        public static int spacing_smlarge = 0x7f0702a1;

        public static int spacing_xlarge = 0x7f0702a2;

        public static int spacing_xmedium = 0x7f0702a3;

        public static int spacing_xmlarge = 0x7f0702a4;

        public static int spacing_xsmall = 0x7f0702a5;

        public static int spacing_xxlarge = 0x7f0702a6;

        public static int spacing_xxxlarge = 0x7f0702a7;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_avatar_ai = 0x7f080074;

        public static int bg_bottom_sheet_handle = 0x7f080075;

        public static int bg_chat_received = 0x7f080076;

        public static int bg_chat_received_modern = 0x7f080077;

        public static int bg_chat_sent = 0x7f080078;

        public static int bg_chat_sent_modern = 0x7f080079;

        public static int bg_circle_light = 0x7f08007a;

        public static int bg_circle_primary = 0x7f08007b;

        public static int bg_header_gradient = 0x7f08007c;

        public static int bg_input_container = 0x7f08007d;

        public static int bg_language_item_selected = 0x7f08007e;

        public static int bg_recording_button = 0x7f08007f;

        public static int bg_section_pill = 0x7f080080;

        public static int bg_stop_button = 0x7f080081;

        public static int btn_backgound_rounded = 0x7f080082;

        public static int btn_background = 0x7f080083;

        public static int btn_purple_a400 = 0x7f080088;

        public static int btn_rounded_red = 0x7f08008d;

        public static int btn_rounded_white = 0x7f08008e;

        public static int button_background = 0x7f08008f;

        public static int edit_text_background = 0x7f080095;

        public static int ic_account_balance = 0x7f080096;

        public static int ic_account_circle = 0x7f080097;

        public static int ic_arrow_drop = 0x7f080098;

        public static int ic_arrow_drop_grey = 0x7f080099;

        public static int ic_arrow_right = 0x7f08009a;

        public static int ic_attach = 0x7f08009b;

        public static int ic_baseline_done_all_24 = 0x7f08009c;

        public static int ic_baseline_error_outline_24 = 0x7f08009d;

        public static int ic_baseline_location_city_24 = 0x7f08009e;

        public static int ic_check = 0x7f08009f;

        public static int ic_chevron_left = 0x7f0800a0;

        public static int ic_chevron_right = 0x7f0800a1;

        public static int ic_content_copy = 0x7f0800a3;

        public static int ic_dashboard_black_24dp = 0x7f0800a4;

        public static int ic_download = 0x7f0800a5;

        public static int ic_download_2 = 0x7f0800a6;

        public static int ic_exam = 0x7f0800a7;

        public static int ic_expand_arrow = 0x7f0800a8;

        public static int ic_favourites = 0x7f0800a9;

        public static int ic_home = 0x7f0800aa;

        public static int ic_home_black_24dp = 0x7f0800ab;

        public static int ic_image = 0x7f0800ac;

        public static int ic_internet = 0x7f0800ad;

        public static int ic_launcher_background = 0x7f0800af;

        public static int ic_launcher_foreground = 0x7f0800b0;

        public static int ic_menu_camera = 0x7f0800b4;

        public static int ic_menu_gallery = 0x7f0800b5;

        public static int ic_menu_slideshow = 0x7f0800b6;

        public static int ic_my_results = 0x7f0800bb;

        public static int ic_my_results_2 = 0x7f0800bc;

        public static int ic_notifications = 0x7f0800bd;

        public static int ic_notifications_black_24dp = 0x7f0800be;

        public static int ic_peoples = 0x7f0800bf;

        public static int ic_phone = 0x7f0800c0;

        public static int ic_phone_android = 0x7f0800c1;

        public static int ic_send = 0x7f0800c2;

        public static int ic_signout = 0x7f0800c3;

        public static int ic_speak = 0x7f0800c4;

        public static int ic_subject = 0x7f0800c5;

        public static int ic_track_progress = 0x7f0800c6;

        public static int ic_transcribe = 0x7f0800c7;

        public static int ic_uncheck = 0x7f0800c8;

        public static int ic_user_male2_512 = 0x7f0800c9;

        public static int ic_vpn_key = 0x7f0800ca;

        public static int img_wizard_1 = 0x7f0800cb;

        public static int img_wizard_2 = 0x7f0800cc;

        public static int img_wizard_3 = 0x7f0800cd;

        public static int img_wizard_4 = 0x7f0800ce;

        public static int layout_border = 0x7f0800cf;

        public static int layout_border_selected = 0x7f0800d0;

        public static int logo = 0x7f0800d1;

        public static int photo_female_1 = 0x7f08011a;

        public static int photo_male_2 = 0x7f08011b;

        public static int shape_circle = 0x7f08011c;

        public static int shape_round_corner = 0x7f08011d;

        public static int shape_round_outline = 0x7f08011e;

        public static int shape_round_solid = 0x7f08011f;

        public static int side_nav_bar = 0x7f080120;

        public static int study1 = 0x7f080121;

        public static int study2 = 0x7f080122;

        public static int study3 = 0x7f080123;
    }

    public static final class id {
        private id() {}

        public static int action_language = 0x7f09003f;

        public static int action_settings = 0x7f090045;

        public static int appLogo = 0x7f090053;

        public static int appName = 0x7f090054;

        public static int appVersion = 0x7f090055;

        public static int bottomParent = 0x7f090064;

        public static int bt_close = 0x7f090069;

        public static int btnAttach = 0x7f09006a;

        public static int btnClose = 0x7f09006b;

        public static int btnCustomDates = 0x7f09006c;

        public static int btnMic = 0x7f09006d;

        public static int btnStopRecording = 0x7f09006e;

        public static int btnSubmit = 0x7f09006f;

        public static int btnThisMonth = 0x7f090070;

        public static int btnThisWeek = 0x7f090071;

        public static int btnToday = 0x7f090072;

        public static int btn_got_it = 0x7f090073;

        public static int container = 0x7f09008f;

        public static int datePicker = 0x7f09009c;

        public static int description = 0x7f0900a4;

        public static int detailsCardView = 0x7f0900aa;

        public static int editText = 0x7f0900c0;

        public static int etCity = 0x7f0900c9;

        public static int etConfirmPassword = 0x7f0900ca;

        public static int etCurrentPassword = 0x7f0900cb;

        public static int etEmail = 0x7f0900cc;

        public static int etFullName = 0x7f0900cd;

        public static int etName = 0x7f0900ce;

        public static int etNewPassword = 0x7f0900cf;

        public static int etPassword = 0x7f0900d0;

        public static int etPhone = 0x7f0900d1;

        public static int etPrimaryPhone = 0x7f0900d2;

        public static int gradeSpinner = 0x7f0900eb;

        public static int icon = 0x7f0900f8;

        public static int image = 0x7f0900f9;

        public static int imageButton = 0x7f0900fa;

        public static int imageView = 0x7f0900fb;

        public static int inputBarCard = 0x7f090104;

        public static int itemRoot = 0x7f090108;

        public static int ivCheck = 0x7f09010a;

        public static int ivImage = 0x7f09010b;

        public static int ivMicIcon = 0x7f09010c;

        public static int layAboutApp = 0x7f090110;

        public static int layAppVersion = 0x7f090111;

        public static int layContinueStudying = 0x7f090112;

        public static int layHighwayCode = 0x7f090113;

        public static int layMyLastResults = 0x7f090114;

        public static int layPassword = 0x7f090115;

        public static int layPersonalDetails = 0x7f090116;

        public static int layRoadRules = 0x7f090117;

        public static int layRoadSigns = 0x7f090118;

        public static int laySignout = 0x7f090119;

        public static int laySubscriptions = 0x7f09011a;

        public static int layTakeExam = 0x7f09011b;

        public static int layTrendingSubjects = 0x7f09011c;

        public static int layTrendingTopics = 0x7f09011d;

        public static int layoutDots = 0x7f09011f;

        public static int llProgress = 0x7f090128;

        public static int lyt_action = 0x7f090129;

        public static int lyt_parent = 0x7f09012a;

        public static int mobile_navigation = 0x7f090166;

        public static int nav_exam = 0x7f090187;

        public static int nav_header_name = 0x7f090188;

        public static int nav_header_package = 0x7f090189;

        public static int nav_highway_code = 0x7f09018a;

        public static int nav_home = 0x7f09018b;

        public static int nav_host_fragment_activity_main2 = 0x7f09018c;

        public static int nav_my_results = 0x7f09018e;

        public static int nav_profile = 0x7f09018f;

        public static int nav_road_rules = 0x7f090190;

        public static int nav_road_signs = 0x7f090191;

        public static int nav_sign_out = 0x7f090192;

        public static int nav_subscriptions = 0x7f090193;

        public static int nav_view = 0x7f090194;

        public static int navigation_home = 0x7f09019c;

        public static int navigation_my_favourites = 0x7f09019d;

        public static int navigation_subject = 0x7f09019e;

        public static int nested_content = 0x7f09019f;

        public static int parent = 0x7f0901b3;

        public static int pulseRing = 0x7f0901c2;

        public static int recyclerView = 0x7f0901c6;

        public static int rvLanguages = 0x7f0901ce;

        public static int scrollView = 0x7f0901d7;

        public static int textView = 0x7f090222;

        public static int title = 0x7f09022d;

        public static int toolbar = 0x7f090231;

        public static int tvCorrectAnswer = 0x7f09023d;

        public static int tvDate = 0x7f09023e;

        public static int tvDateJoined = 0x7f09023f;

        public static int tvEmail = 0x7f090240;

        public static int tvExamsTaken = 0x7f090241;

        public static int tvExamsToday = 0x7f090242;

        public static int tvForgot = 0x7f090243;

        public static int tvGrade = 0x7f090244;

        public static int tvLanguageInitial = 0x7f090245;

        public static int tvLanguageName = 0x7f090246;

        public static int tvLast5Exams = 0x7f090247;

        public static int tvLastStudied = 0x7f090248;

        public static int tvMark = 0x7f090249;

        public static int tvMessage = 0x7f09024a;

        public static int tvMessageParent = 0x7f09024b;

        public static int tvName = 0x7f09024c;

        public static int tvPercentage = 0x7f09024d;

        public static int tvPhone = 0x7f09024e;

        public static int tvQuestion = 0x7f09024f;

        public static int tvRecordingLabel = 0x7f090250;

        public static int tvRecordingTimer = 0x7f090251;

        public static int tvRegister = 0x7f090252;

        public static int tvSignIn = 0x7f090253;

        public static int tvSubjectName = 0x7f090254;

        public static int tvSubjectTopics = 0x7f090255;

        public static int tvSubscription = 0x7f090256;

        public static int tvSubscriptionDetail = 0x7f090257;

        public static int tvSummary = 0x7f090258;

        public static int tvThisWeekRanking = 0x7f090259;

        public static int tvTitle = 0x7f09025a;

        public static int tvTopicSubject = 0x7f09025b;

        public static int tvUserName = 0x7f09025c;

        public static int tvYourAnswer = 0x7f09025d;

        public static int view_pager = 0x7f090265;
    }

    public static final class layout {
        private layout() {}

        public static int activity_chat = 0x7f0c001c;

        public static int activity_login = 0x7f0c001d;

        public static int activity_main2 = 0x7f0c001e;

        public static int activity_profile = 0x7f0c001f;

        public static int activity_signup = 0x7f0c0020;

        public static int activity_splash = 0x7f0c0021;

        public static int activity_topic = 0x7f0c0022;

        public static int app_bar_main_menu = 0x7f0c0023;

        public static int content_main_menu = 0x7f0c0024;

        public static int date_picker = 0x7f0c0026;

        public static int dialog_fragment_about_app = 0x7f0c0036;

        public static int dialog_fragment_change_password = 0x7f0c0037;

        public static int dialog_fragment_personal_information = 0x7f0c0038;

        public static int dialog_language_select = 0x7f0c0039;

        public static int dialog_recording = 0x7f0c003a;

        public static int dialog_success = 0x7f0c003b;

        public static int dialog_warning = 0x7f0c003c;

        public static int fragment_home = 0x7f0c003d;

        public static int fragment_my_favourites = 0x7f0c003e;

        public static int fragment_pdf_image_ai = 0x7f0c003f;

        public static int fragment_subject = 0x7f0c0040;

        public static int item_chat_received = 0x7f0c0041;

        public static int item_chat_sent = 0x7f0c0042;

        public static int item_language = 0x7f0c0043;

        public static int item_stepper_wizard = 0x7f0c0044;

        public static int item_stepper_wizard_color = 0x7f0c0045;

        public static int item_view_date_period_selector = 0x7f0c0046;

        public static int item_view_home_big_item = 0x7f0c0047;

        public static int item_view_home_small_item = 0x7f0c0048;

        public static int item_view_my_result = 0x7f0c0049;

        public static int item_view_my_result_answer = 0x7f0c004a;

        public static int item_view_subject_list = 0x7f0c004b;

        public static int nav_header_main_menu = 0x7f0c008b;

        public static int toolbar = 0x7f0c009f;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main_menu_drawer = 0x7f0e0000;

        public static int bottom_nav_menu = 0x7f0e0001;

        public static int chat_activity = 0x7f0e0002;

        public static int main_menu = 0x7f0e0003;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;

        public static int ic_launcher_round = 0x7f0f0001;
    }

    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 0x7f100000;
    }

    public static final class string {
        private string() {}

        public static int action_settings = 0x7f12001b;

        public static int app_name = 0x7f12001d;

        public static int nav_header_desc = 0x7f1200ae;

        public static int nav_header_subtitle = 0x7f1200af;

        public static int navigation_drawer_close = 0x7f1200b0;

        public static int navigation_drawer_open = 0x7f1200b1;

        public static int title_activity_main = 0x7f1200b9;

        public static int title_activity_main_menu = 0x7f1200ba;

        public static int title_dashboard = 0x7f1200bb;

        public static int title_home = 0x7f1200bc;

        public static int title_notifications = 0x7f1200bd;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f130007;

        public static int AppTheme_AppBarOverlay = 0x7f130008;

        public static int AppTheme_PopupOverlay = 0x7f130009;

        public static int BaseTheme = 0x7f130111;

        public static int Button_Primary = 0x7f130112;

        public static int Checkbox_Blue = 0x7f130116;

        public static int CustomTabBottomSheet = 0x7f130117;

        public static int CustomTabLayout = 0x7f130118;

        public static int CustomTabTextAppearance = 0x7f130119;

        public static int DatePickerThemeLight = 0x7f13011a;

        public static int Dialog_Theme = 0x7f13011b;

        public static int Drawer_Custom_Dark = 0x7f13011c;

        public static int EditText_Flat_Grey = 0x7f13011d;

        public static int EditText_Flat_Grey_Small = 0x7f13011e;

        public static int EditText_Green = 0x7f13011f;

        public static int EditText_Grey = 0x7f130120;

        public static int EditText_GreySoft = 0x7f130122;

        public static int EditText_Grey_Hint = 0x7f130121;

        public static int EditText_White = 0x7f130123;

        public static int EditText_White_Hint = 0x7f130124;

        public static int EditText_Yellow = 0x7f130125;

        public static int ProgressBar_White = 0x7f130147;

        public static int RippleStyleBlack = 0x7f130148;

        public static int RippleStyleDark = 0x7f130149;

        public static int RippleStyleWhite = 0x7f13014a;

        public static int TextAppearance_Medium_Bold = 0x7f130200;

        public static int TextAppearance_Subhead_Bold = 0x7f130201;

        public static int Theme_EduVoice = 0x7f130221;

        public static int TimePickerThemeLight = 0x7f1302d4;

        public static int Toolbar_Light = 0x7f1302d5;

        public static int Yellow_AppCompatRatingBar = 0x7f13043d;

        public static int Yellow_Small_AppCompatRatingBar = 0x7f13043e;

        public static int Yellow_Small_AppCompatRatingBar_White = 0x7f13043f;

        public static int Yellow_Very_Small_AppCompatRatingBar = 0x7f130440;
    }
}
