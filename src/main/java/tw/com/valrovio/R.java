package tw.com.valrovio;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int activity_close_enter_default = 2130771980;
        public static int activity_close_exit_default = 2130771981;
        public static int activity_open_enter_default = 2130771982;
        public static int activity_open_exit_default = 2130771983;
        public static int cola_shorts_close_exit = 2130771996;
        public static int cola_shorts_open_enter = 2130771997;
        public static int fast_out_extra_slow_in = 2130772002;
        public static int no_anim = 2130772019;
        public static int pop_show_from_bottom_hide_anim = 2130772020;
        public static int pop_show_from_bottom_show_anim = 2130772021;
        public static int pop_show_from_top_100p_hide_anim = 2130772022;
        public static int pop_show_from_top_100p_show_anim = 2130772023;
        public static int pop_show_from_top_10p_hide_anim = 2130772024;
        public static int pop_show_from_top_10p_show_anim = 2130772025;
        public static int pop_show_from_top_50p_hide_anim = 2130772026;
        public static int pop_show_from_top_50p_show_anim = 2130772027;
    }

    public static final class array {
        private array() {
        }

        public static int arriveHour = 2130903040;
        public static int arriveMinute = 2130903041;
        public static int gender = 2130903045;
    }

    public static final class attr {
        private attr() {
        }

        public static int actionText = 2130968613;
        public static int actionTextColor = 2130968614;
        public static int autoPlayDuration = 2130968648;
        public static int backgroundColor = 2130968658;
        public static int badge = 2130968668;
        public static int buttonText = 2130968740;
        public static int captionItems = 2130968754;
        public static int contentText = 2130968933;
        public static int defaultValue = 2130968982;
        public static int detailsText = 2130968987;
        public static int hint = 2130969164;
        public static int hintText = 2130969167;
        public static int iconSrc = 2130969180;
        public static int iconTint = 2130969182;
        public static int indicatorMargin = 2130969200;
        public static int indicatorPosition = 2130969201;
        public static int indicatorShape = 2130969202;
        public static int indicatorSpace = 2130969204;
        public static int isAutoPlay = 2130969208;
        public static int isBulletList = 2130969209;
        public static int isButtonEnabled = 2130969210;
        public static int isEnableDateInputFormat = 2130969211;
        public static int isInputFocusable = 2130969212;
        public static int isShowMoreDetail = 2130969217;
        public static int key = 2130969249;
        public static int label = 2130969254;
        public static int maxValue = 2130969453;
        public static int minValue = 2130969466;
        public static int name = 2130969521;
        public static int navigationIconMode = 2130969525;
        public static int navigationIconTint = 2130969526;
        public static int optionList = 2130969544;
        public static int priceColor = 2130969630;
        public static int priceMode = 2130969631;
        public static int priceTextScale = 2130969632;
        public static int scrollDuration = 2130969671;
        public static int selectedIndicatorColor = 2130969679;
        public static int selectedIndicatorHeight = 2130969680;
        public static int selectedIndicatorWidth = 2130969681;
        public static int showBottomDivider = 2130969720;
        public static int singleCaption = 2130969738;
        public static int strokeColor = 2130969780;
        public static int strokeMiter = 2130969781;
        public static int strokeWidth = 2130969782;
        public static int subtitle = 2130969789;
        public static int subtitleColor = 2130969791;
        public static int suffixColor = 2130969795;
        public static int title = 2130969932;
        public static int titleColor = 2130969935;
        public static int titleIconSrc = 2130969937;
        public static int titleIconTint = 2130969938;
        public static int titleText = 2130969946;
        public static int totalPrice = 2130969962;
        public static int trailingIcon = 2130969980;
        public static int trailingText = 2130969981;
        public static int type = 2130969992;
        public static int unSelectedIndicatorColor = 2130970001;
        public static int unSelectedIndicatorHeight = 2130970002;
        public static int unSelectedIndicatorWidth = 2130970003;
        public static int value = 2130970011;
        public static int verify = 2130970013;
    }

    public static final class color {
        private color() {
        }

        public static int all_place_expand_background = 2131099675;
        public static int amethyst = 2131099676;
        public static int background_white = 2131099683;
        public static int bg_f2f2f2_to_ebe3ff = 2131099684;
        public static int black_500_alpha_10 = 2131099685;
        public static int black_500_alpha_40 = 2131099686;
        public static int black_alpha25 = 2131099687;
        public static int black_text = 2131099688;
        public static int black_text_light = 2131099689;
        public static int blue_500 = 2131099690;
        public static int button_purple = 2131099703;
        public static int button_purple_light = 2131099704;
        public static int button_secondary_gray_text_color = 2131099705;
        public static int button_secondary_text_color = 2131099706;
        public static int calendar_date_selected = 2131099707;
        public static int calendar_in_range = 2131099708;
        public static int calendar_note_selected = 2131099709;
        public static int chip_text_333333_to_84329b = 2131099716;
        public static int chip_text_color = 2131099717;
        public static int colorAccent = 2131099718;
        public static int colorPrimary = 2131099719;
        public static int colorPrimaryDark = 2131099720;
        public static int detailRetailPrice = 2131099770;
        public static int detail_offer_code_background = 2131099771;
        public static int disable = 2131099776;
        public static int enabled_primary_dark_disable_mid_gray = 2131099777;
        public static int enabled_primary_disable_mid_gray = 2131099778;
        public static int gray = 2131100024;
        public static int gray_100 = 2131100025;
        public static int gray_300 = 2131100026;
        public static int gray_400 = 2131100027;
        public static int gray_500 = 2131100028;
        public static int gray_600 = 2131100029;
        public static int gray_700 = 2131100030;
        public static int gray_800 = 2131100031;
        public static int gray_background = 2131100032;
        public static int gray_blur = 2131100033;
        public static int gray_bright = 2131100034;
        public static int gray_dark = 2131100035;
        public static int gray_light = 2131100036;
        public static int gray_light_background = 2131100037;
        public static int gray_light_shadow = 2131100038;
        public static int gray_text_date_selector = 2131100039;
        public static int gray_very_light = 2131100040;
        public static int green = 2131100041;
        public static int green_500 = 2131100042;
        public static int grey_400 = 2131100043;
        public static int grey_500 = 2131100044;
        public static int grey_800 = 2131100045;
        public static int ic_launcher_background = 2131100048;
        public static int introduce_gray = 2131100049;
        public static int item_chip_bg = 2131100050;
        public static int light_blue = 2131100051;
        public static int light_gray = 2131100052;
        public static int link = 2131100053;
        public static int menu_text_blue = 2131100653;
        public static int old_amber_100 = 2131100712;
        public static int old_amber_200 = 2131100713;
        public static int old_amber_25 = 2131100714;
        public static int old_amber_300 = 2131100715;
        public static int old_amber_400 = 2131100716;
        public static int old_amber_50 = 2131100717;
        public static int old_amber_500 = 2131100718;
        public static int old_amber_600 = 2131100719;
        public static int old_amber_700 = 2131100720;
        public static int old_amber_800 = 2131100721;
        public static int old_amber_900 = 2131100722;
        public static int old_aqua_300 = 2131100723;
        public static int old_aqua_400 = 2131100724;
        public static int old_aqua_500 = 2131100725;
        public static int old_black_500 = 2131100726;
        public static int old_black_500_alpha_0 = 2131100727;
        public static int old_black_500_alpha_100 = 2131100728;
        public static int old_black_500_alpha_15 = 2131100729;
        public static int old_black_500_alpha_20 = 2131100730;
        public static int old_black_500_alpha_20_5 = 2131100731;
        public static int old_black_500_alpha_25 = 2131100732;
        public static int old_black_500_alpha_31_5 = 2131100733;
        public static int old_black_500_alpha_4 = 2131100734;
        public static int old_black_500_alpha_50 = 2131100735;
        public static int old_black_500_alpha_87 = 2131100736;
        public static int old_black_500_alpha_9_5 = 2131100737;
        public static int old_blue_200 = 2131100738;
        public static int old_blue_400 = 2131100739;
        public static int old_blue_500 = 2131100740;
        public static int old_blue_500_alpha_50 = 2131100741;
        public static int old_blue_500_alpha_53_5 = 2131100742;
        public static int old_blue_600 = 2131100743;
        public static int old_blue_700 = 2131100744;
        public static int old_blue_800 = 2131100745;
        public static int old_gray_10 = 2131100746;
        public static int old_gray_100 = 2131100747;
        public static int old_gray_150 = 2131100748;
        public static int old_gray_200 = 2131100749;
        public static int old_gray_25 = 2131100750;
        public static int old_gray_250 = 2131100751;
        public static int old_gray_300 = 2131100752;
        public static int old_gray_350 = 2131100753;
        public static int old_gray_400 = 2131100754;
        public static int old_gray_450 = 2131100755;
        public static int old_gray_5 = 2131100756;
        public static int old_gray_50 = 2131100757;
        public static int old_gray_500 = 2131100758;
        public static int old_gray_550 = 2131100759;
        public static int old_gray_600 = 2131100760;
        public static int old_gray_650 = 2131100761;
        public static int old_gray_700 = 2131100762;
        public static int old_gray_75 = 2131100763;
        public static int old_gray_750 = 2131100764;
        public static int old_gray_800 = 2131100765;
        public static int old_gray_850 = 2131100766;
        public static int old_gray_900 = 2131100767;
        public static int old_gray_950 = 2131100768;
        public static int old_gray_alpha_0_1 = 2131100769;
        public static int old_gray_alpha_0_2 = 2131100770;
        public static int old_gray_alpha_12 = 2131100771;
        public static int old_gray_alpha_12_5 = 2131100772;
        public static int old_gray_alpha_14_5 = 2131100773;
        public static int old_gray_alpha_15_1 = 2131100774;
        public static int old_gray_alpha_15_2 = 2131100775;
        public static int old_gray_alpha_15_3 = 2131100776;
        public static int old_gray_alpha_19 = 2131100777;
        public static int old_gray_alpha_20_1 = 2131100778;
        public static int old_gray_alpha_20_2 = 2131100779;
        public static int old_gray_alpha_20_3 = 2131100780;
        public static int old_gray_alpha_22 = 2131100781;
        public static int old_gray_alpha_24_5 = 2131100782;
        public static int old_gray_alpha_25 = 2131100783;
        public static int old_gray_alpha_28_5 = 2131100784;
        public static int old_gray_alpha_29_5 = 2131100785;
        public static int old_gray_alpha_31 = 2131100786;
        public static int old_gray_alpha_31_5_1 = 2131100787;
        public static int old_gray_alpha_31_5_2 = 2131100788;
        public static int old_gray_alpha_35 = 2131100789;
        public static int old_gray_alpha_50_1 = 2131100790;
        public static int old_gray_alpha_50_2 = 2131100791;
        public static int old_gray_alpha_50_3 = 2131100792;
        public static int old_gray_alpha_50_4 = 2131100793;
        public static int old_gray_alpha_52_5 = 2131100794;
        public static int old_gray_alpha_53 = 2131100795;
        public static int old_gray_alpha_56_5 = 2131100796;
        public static int old_gray_alpha_60_1 = 2131100799;
        public static int old_gray_alpha_60_2 = 2131100800;
        public static int old_gray_alpha_6_5_1 = 2131100797;
        public static int old_gray_alpha_6_5_2 = 2131100798;
        public static int old_gray_alpha_70 = 2131100801;
        public static int old_gray_alpha_73 = 2131100802;
        public static int old_gray_alpha_78 = 2131100803;
        public static int old_gray_alpha_93_5 = 2131100805;
        public static int old_gray_alpha_9_5 = 2131100804;
        public static int old_green_400 = 2131100806;
        public static int old_green_500 = 2131100807;
        public static int old_lemon_200 = 2131100808;
        public static int old_lemon_300 = 2131100809;
        public static int old_lemon_400 = 2131100810;
        public static int old_lemon_500 = 2131100811;
        public static int old_lemon_600 = 2131100812;
        public static int old_lemon_700 = 2131100813;
        public static int old_lemon_800 = 2131100814;
        public static int old_lemon_900 = 2131100815;
        public static int old_magenta_400 = 2131100816;
        public static int old_magenta_500 = 2131100817;
        public static int old_mustard_200 = 2131100818;
        public static int old_mustard_300 = 2131100819;
        public static int old_mustard_400 = 2131100820;
        public static int old_mustard_500 = 2131100821;
        public static int old_mustard_600 = 2131100822;
        public static int old_orange_100 = 2131100823;
        public static int old_orange_300 = 2131100824;
        public static int old_orange_300_alpha_80 = 2131100825;
        public static int old_orange_400 = 2131100826;
        public static int old_orange_400_alpha_53_5 = 2131100827;
        public static int old_orange_500 = 2131100828;
        public static int old_orange_600 = 2131100829;
        public static int old_orange_700 = 2131100830;
        public static int old_orange_800 = 2131100831;
        public static int old_orange_800_alpha_100 = 2131100832;
        public static int old_orchid_10 = 2131100833;
        public static int old_orchid_100 = 2131100834;
        public static int old_orchid_15 = 2131100835;
        public static int old_orchid_20 = 2131100836;
        public static int old_orchid_200 = 2131100837;
        public static int old_orchid_25 = 2131100838;
        public static int old_orchid_300 = 2131100839;
        public static int old_orchid_400 = 2131100840;
        public static int old_orchid_5 = 2131100841;
        public static int old_orchid_50 = 2131100842;
        public static int old_orchid_500 = 2131100843;
        public static int old_orchid_60 = 2131100844;
        public static int old_orchid_600 = 2131100845;
        public static int old_orchid_700 = 2131100846;
        public static int old_orchid_75 = 2131100847;
        public static int old_orchid_800 = 2131100848;
        public static int old_orchid_800_alpha_80 = 2131100849;
        public static int old_orchid_900 = 2131100850;
        public static int old_purple_300 = 2131100851;
        public static int old_purple_400 = 2131100852;
        public static int old_purple_400_alpha_80 = 2131100853;
        public static int old_purple_500_alpha_25 = 2131100854;
        public static int old_purple_500_alpha_53_5 = 2131100855;
        public static int old_purple_700 = 2131100856;
        public static int old_red_300 = 2131100857;
        public static int old_red_400 = 2131100858;
        public static int old_red_500 = 2131100859;
        public static int old_red_600 = 2131100860;
        public static int old_red_700 = 2131100861;
        public static int old_red_800 = 2131100862;
        public static int old_sky_100 = 2131100863;
        public static int old_sky_200 = 2131100864;
        public static int old_sky_300 = 2131100865;
        public static int old_sky_40 = 2131100866;
        public static int old_sky_400 = 2131100867;
        public static int old_sky_500 = 2131100868;
        public static int old_sky_60 = 2131100869;
        public static int old_sky_600 = 2131100870;
        public static int old_sky_700 = 2131100871;
        public static int old_sky_80 = 2131100872;
        public static int old_violet_100 = 2131100873;
        public static int old_violet_200 = 2131100874;
        public static int old_violet_300 = 2131100875;
        public static int old_violet_400 = 2131100876;
        public static int old_violet_50 = 2131100877;
        public static int old_violet_500 = 2131100878;
        public static int old_violet_600 = 2131100879;
        public static int old_violet_700 = 2131100880;
        public static int old_violet_800 = 2131100881;
        public static int old_violet_900 = 2131100882;
        public static int old_white_500_alpha_0 = 2131100883;
        public static int old_white_500_alpha_100 = 2131100884;
        public static int old_white_500_alpha_50 = 2131100885;
        public static int old_white_500_alpha_60 = 2131100886;
        public static int orange = 2131100887;
        public static int orange_400 = 2131100888;
        public static int orange_500 = 2131100889;
        public static int orange_bright = 2131100890;
        public static int orange_click = 2131100891;
        public static int paleLilac = 2131100892;
        public static int primary = 2131100931;
        public static int primary_accent = 2131100932;
        public static int promo_detail_purple_background = 2131100941;
        public static int purple = 2131100942;
        public static int purple_200 = 2131100943;
        public static int purple_300 = 2131100944;
        public static int purple_400 = 2131100945;
        public static int purple_500 = 2131100946;
        public static int purple_dark = 2131100947;
        public static int rectangle_text_color = 2131101291;
        public static int red = 2131101292;
        public static int red_500 = 2131101293;
        public static int red_bright = 2131101294;
        public static int red_cherry_two = 2131101295;
        public static int subTitle_gray = 2131101302;
        public static int text_button_primary_color = 2131101309;
        public static int text_input_base_line = 2131101310;
        public static int text_view_select_enabled_00a3e0 = 2131101311;
        public static int text_view_select_ripple_00a3e0 = 2131101312;
        public static int text_view_select_ripple_84329b = 2131101313;
        public static int text_view_select_ripple_f57523 = 2131101314;
        public static int ticket_detail_fare_color_1 = 2131101315;
        public static int ticket_detail_fare_color_2 = 2131101316;
        public static int ticket_detail_fare_color_3 = 2131101317;
        public static int ticket_detail_fare_color_4 = 2131101318;
        public static int ticket_detail_fare_color_5 = 2131101319;
        public static int ticket_detail_fare_color_6 = 2131101320;
        public static int ticket_list_item_background = 2131101321;
        public static int ticket_manual_notice_background = 2131101322;
        public static int ticket_translate_bar = 2131101323;
        public static int transparent = 2131101326;
        public static int veryLightGray = 2131101329;
        public static int warm_purple_two = 2131101343;
        public static int white = 2131101344;
        public static int white_500 = 2131101345;
        public static int white_text = 2131101346;
        public static int yellow_background = 2131101347;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int ball_right = 2131165266;
        public static int ball_width = 2131165267;
        public static int bigTitle = 2131165268;
        public static int block_margin = 2131165269;
        public static int bodyFont = 2131165270;
        public static int button_font = 2131165273;
        public static int calendar_annotation_padding = 2131165274;
        public static int calendar_date_height = 2131165275;
        public static int calendar_date_textSize = 2131165276;
        public static int calendar_header_height = 2131165277;
        public static int calendar_item_outside = 2131165278;
        public static int calendar_month_textSize = 2131165279;
        public static int calendar_note_textSize = 2131165280;
        public static int cola_bar_height = 2131165285;
        public static int default_margin = 2131165295;
        public static int detail_block_margin = 2131165344;
        public static int detail_label_margin = 2131165345;
        public static int headLine = 2131165383;
        public static int layout_padding = 2131165396;
        public static int link_font = 2131165402;
        public static int main_title = 2131165791;
        public static int mediumFont = 2131165829;
        public static int medium_font = 2131165830;
        public static int padding_16_pt_to_dp = 2131166045;
        public static int padding_6_pt_to_dp = 2131166046;
        public static int primary_font = 2131166082;
        public static int smallFont = 2131166086;
        public static int small_font = 2131166087;
        public static int subTitle = 2131166088;
        public static int sub_title = 2131166089;
        public static int text_size_11_pt_to_dp = 2131166094;
        public static int text_size_12_pt_to_dp = 2131166095;
        public static int text_size_12_pt_to_sp = 2131166096;
        public static int text_size_13_pt_to_dp = 2131166097;
        public static int text_size_13_pt_to_sp = 2131166098;
        public static int text_size_14_pt_to_dp = 2131166099;
        public static int text_size_14_pt_to_sp = 2131166100;
        public static int text_size_15_pt_to_dp = 2131166101;
        public static int text_size_16_pt_to_dp = 2131166102;
        public static int text_size_16_pt_to_sp = 2131166103;
        public static int text_size_17_pt_to_dp = 2131166104;
        public static int text_size_18_pt_to_dp = 2131166105;
        public static int text_size_19_pt_to_dp = 2131166106;
        public static int text_size_20_pt_to_dp = 2131166107;
        public static int text_size_22_pt_to_dp = 2131166108;
        public static int text_size_22_pt_to_sp = 2131166109;
        public static int titleFont = 2131166110;
        public static int trip_domestic_detail_bottom_bar_height = 2131166119;
        public static int trip_domestic_detail_top_image_height = 2131166120;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int alarm = 2131230862;
        public static int arrow_back_purple = 2131230865;
        public static int bg_00a3e0_radius_25dp = 2131230870;
        public static int bg_00a3e0_radius_4dp = 2131230871;
        public static int bg_00a3e0_radius_5dp = 2131230872;
        public static int bg_1e1e1e_radius_4dp_border_f8e71c_1dp = 2131230873;
        public static int bg_66000000_top_right_radius_16dp = 2131230874;
        public static int bg_80000000_top_right_bottom_right_radius_16dp = 2131230875;
        public static int bg_84329b_bottom_right_radius_8dp = 2131230876;
        public static int bg_84329b_radius_100dp = 2131230877;
        public static int bg_84329b_radius_2half5 = 2131230878;
        public static int bg_84329b_radius_4dp = 2131230879;
        public static int bg_9a56d3_radius_10dp = 2131230880;
        public static int bg_9a56d3_radius_16dp = 2131230881;
        public static int bg_9a56d3_radius_4dp = 2131230882;
        public static int bg_9a56d3_top_left_bottom_left_radius_4dp = 2131230883;
        public static int bg_9a56d3_top_right_bottom_right_radius_4dp = 2131230884;
    }

    public static final class layout {
        private layout() {
        }

        public static int custom_view_tour_group_route_content = 2131624301;
        public static int custom_view_tour_group_route_tag_bar = 2131624302;
        public static int custom_view_tour_group_schedule_expand_chip_group = 2131624303;
        public static int custom_view_tour_group_schedule_feature_album = 2131624304;
        public static int custom_view_tour_group_schedule_introduce = 2131624305;
        public static int custom_view_tour_group_schedule_notice_content = 2131624306;
        public static int custom_view_tour_group_schedule_outline_bottom_sheet = 2131624307;
        public static int custom_view_tour_group_schedule_own_expense_item = 2131624308;
        public static int custom_view_tour_group_search_bar = 2131624309;
        public static int custom_view_tour_group_ship_price = 2131624310;
        public static int custom_view_tour_group_subtitle = 2131624311;
        public static int custom_view_tour_group_tag_filter = 2131624312;
        public static int custom_view_tour_search = 2131624313;
        public static int custom_view_train_radio = 2131624314;
        public static int custom_view_trip_domestic_detail_additional_product = 2131624315;
        public static int custom_view_trip_domestic_detail_bottom_bar = 2131624316;
        public static int custom_view_trip_domestic_detail_hotel_content = 2131624317;
        public static int custom_view_trip_domestic_detail_introduce = 2131624318;
        public static int custom_view_trip_domestic_detail_main_route = 2131624319;
        public static int custom_view_trip_domestic_detail_memo = 2131624320;
        public static int custom_view_trip_domestic_detail_spot_bar = 2131624321;
        public static int custom_view_trip_domestic_list_filter = 2131624322;
        public static int custom_view_trip_domestic_list_filter_date_picker = 2131624323;
        public static int custom_view_trip_domestic_list_search = 2131624324;
        public static int custom_view_trip_domestic_order_detail_bank_account_info = 2131624325;
        public static int custom_view_trip_domestic_order_detail_header = 2131624326;
        public static int custom_view_trip_domestic_order_detail_paid_status = 2131624327;
        public static int custom_view_trip_domestic_order_detail_sales_info = 2131624328;
        public static int custom_view_trip_domestic_order_fill_add_on_product = 2131624329;
        public static int custom_view_trip_domestic_order_fill_buyer_info = 2131624330;
        public static int custom_view_trip_domestic_order_fill_contact_person = 2131624331;
        public static int custom_view_trip_domestic_order_fill_other_remark = 2131624332;
        public static int custom_view_trip_domestic_order_fill_pax_info = 2131624333;
        public static int custom_view_trip_domestic_order_fill_pax_info_detail_check_box = 2131624334;
        public static int custom_view_trip_domestic_order_fill_pax_info_detail_detail = 2131624335;
        public static int custom_view_trip_domestic_order_fill_pax_info_detail_option = 2131624336;
        public static int custom_view_trip_domestic_order_fill_pax_info_detail_radio_button = 2131624337;
        public static int custom_view_trip_domestic_order_fill_pax_info_item = 2131624338;
        public static int custom_view_trip_domestic_order_fill_pax_info_product = 2131624339;
        public static int custom_view_trip_domestic_order_fill_pickup = 2131624340;
        public static int custom_view_trip_domestic_order_fill_pickup_item = 2131624341;
        public static int custom_view_trip_domestic_order_fill_price_detail = 2131624342;
        public static int custom_view_trip_domestic_order_fill_receipt = 2131624343;
        public static int custom_view_trip_domestic_order_fill_sales_info = 2131624344;
        public static int custom_view_trip_domestic_order_section = 2131624345;
        public static int custom_view_trip_domestic_order_select_itinerary_price_detail = 2131624346;
        public static int custom_view_trip_domestic_order_select_itinerary_result = 2131624347;
        public static int custom_view_trip_domestic_order_select_plan_hotel = 2131624348;
        public static int custom_view_trip_domestic_order_select_plan_hotel_item = 2131624349;
        public static int custom_view_trip_domestic_order_select_plan_people_selector = 2131624350;
        public static int custom_view_trip_domestic_order_select_plan_people_selector_bottom_sheet = 2131624351;
        public static int custom_view_trip_domestic_order_select_transport_car_selector = 2131624352;
        public static int custom_view_trip_domestic_order_select_transport_condition = 2131624353;
        public static int custom_view_trip_domestic_order_select_transport_rental_station_selection = 2131624354;
        public static int custom_view_trip_domestic_order_select_transport_ticket_type = 2131624355;
        public static int custom_view_trip_domestic_order_select_transport_time_selector = 2131624356;
        public static int custom_view_trip_domestic_order_success_add_on_info = 2131624357;
        public static int custom_view_trip_domestic_order_success_buyer_info = 2131624358;
        public static int custom_view_trip_domestic_order_success_emergency_contact_info = 2131624359;
        public static int custom_view_trip_domestic_order_success_field_display = 2131624360;
        public static int custom_view_trip_domestic_order_success_header = 2131624361;
        public static int custom_view_trip_domestic_order_success_info = 2131624362;
        public static int custom_view_trip_domestic_order_success_order_detail = 2131624363;
        public static int custom_view_trip_domestic_order_success_order_summary = 2131624364;
        public static int custom_view_trip_domestic_order_success_pax = 2131624365;
        public static int custom_view_trip_domestic_order_success_price_info = 2131624366;
        public static int custom_view_trip_domestic_order_success_scheme_info = 2131624367;
        public static int custom_view_trip_domestic_order_success_status = 2131624368;
        public static int custom_view_trip_domestic_search = 2131624369;
        public static int custom_view_trip_domestic_title_chip_group = 2131624370;
        public static int custom_view_wrap_layout = 2131624371;
        public static int customview_trip_domestic_bar_search = 2131624372;
        public static int dialog_coupon = 2131624388;
        public static int dialog_mp_booking_recheck_passenger = 2131624389;
        public static int dialog_msg = 2131624390;
        public static int dialog_payment_result_fail = 2131624391;
        public static int dialog_payment_travel_voucher_confirm = 2131624392;
        public static int dialog_payment_travel_voucher_input = 2131624393;
        public static int dialog_payment_travel_voucher_policy = 2131624394;
        public static int dialog_register_birthday = 2131624395;
        public static int dialog_title = 2131624396;
        public static int dialog_version_update = 2131624397;
        public static int dialog_view = 2131624398;
        public static int empty_horizontal_linear_layout = 2131624399;
        public static int empty_vertical_linear_layout = 2131624400;
        public static int fill_document_bottom_sheet_select_item = 2131624403;
        public static int fragment_all_place = 2131624404;
        public static int fragment_coupon_new = 2131624405;
        public static int fragment_departure_date_list = 2131624406;
        public static int fragment_hotel_detail_information = 2131624407;
        public static int fragment_hotel_detail_notice = 2131624408;
        public static int fragment_hotel_detail_price = 2131624409;
        public static int fragment_hotel_detail_traffic = 2131624410;
        public static int fragment_member = 2131624411;
        public static int fragment_member_credit_card_gift = 2131624412;
        public static int fragment_member_customer_service_list = 2131624413;
        public static int fragment_member_promo_new = 2131624414;
        public static int fragment_member_welfare = 2131624415;
        public static int fragment_mp_search_people_count = 2131624416;
        public static int fragment_mp_search_result_flight = 2131624417;
        public static int fragment_mp_search_result_flight_detail = 2131624418;
        public static int fragment_mp_select = 2131624419;
        public static int fragment_mp_select_common_pax = 2131624420;
        public static int fragment_mp_select_passenger_input_rules = 2131624421;
        public static int fragment_popular_city = 2131624422;
        public static int fragment_product_trace = 2131624423;
        public static int fragment_schedule = 2131624424;
        public static int fragment_ticket_cart = 2131624425;
        public static int fragment_tour_group_bank_instalment = 2131624426;
        public static int fragment_tour_group_daily_route = 2131624427;
        public static int fragment_tour_group_date = 2131624428;
        public static int fragment_tour_group_flight_detail = 2131624429;
        public static int fragment_tour_group_hotel_detail = 2131624430;
        public static int fragment_tour_group_order_info = 2131624431;
        public static int fragment_tour_group_own_expense = 2131624432;
        public static int fragment_tour_group_price_detail = 2131624433;
        public static int fragment_tour_group_schedule_features = 2131624434;
        public static int fragment_tour_group_schedule_flight = 2131624435;
        public static int fragment_tour_group_theme = 2131624436;
        public static int fragment_trip_domestic_detail_additional_ticket = 2131624437;
        public static int fragment_trip_domestic_detail_daily_schedule = 2131624438;
        public static int fragment_trip_domestic_list = 2131624439;
        public static int fragment_trip_domestic_order_fill_add_on_product = 2131624440;
        public static int icon_selected_google_map = 2131624442;
        public static int icon_unselected_google_map = 2131624443;
        public static int item_007aff_rectangle_text = 2131624446;
        public static int item_ad_1 = 2131624447;
        public static int item_ad_2 = 2131624448;
        public static int item_ad_3 = 2131624449;
        public static int item_all_place_city = 2131624450;
        public static int item_app_home_ad_1 = 2131624451;
        public static int item_app_home_ad_2 = 2131624452;
        public static int item_app_home_ad_3 = 2131624453;
        public static int item_app_home_ad_album = 2131624454;
        public static int item_app_home_special_image_type_item = 2131624455;
        public static int item_calendar_room_type = 2131624456;
        public static int item_chat_box_date = 2131624457;
        public static int item_chip_choice = 2131624458;
        public static int item_chip_promo_product = 2131624459;
        public static int item_city_pic_with_name = 2131624460;
        public static int item_cola_coin_passbook_transaction_record = 2131624461;
        public static int item_customer_chat_box = 2131624462;
        public static int item_date = 2131624463;
        public static int item_dm_a_content = 2131624464;
        public static int item_dm_b_content = 2131624465;
        public static int item_dm_c_content = 2131624466;
        public static int item_dm_d_content = 2131624467;
        public static int item_dm_e_content = 2131624468;
        public static int item_dm_f_content = 2131624469;
        public static int item_dm_tag = 2131624470;
        public static int item_dm_tag_item = 2131624471;
        public static int item_dm_title = 2131624472;
        public static int item_dm_top_image = 2131624473;
        public static int item_dm_top_title = 2131624474;
        public static int item_exchange = 2131624475;
        public static int item_expand_list = 2131624476;
        public static int item_filter_button = 2131624477;
        public static int item_gray_radius_16dp_item = 2131624478;
        public static int item_guest_detail = 2131624479;
        public static int item_home_type = 2131624480;
        public static int item_home_type_group = 2131624481;
        public static int item_horizontal_left_and_right_text_view = 2131624482;
        public static int item_horizontal_title_and_text = 2131624483;
        public static int item_horizontal_two_text_view = 2131624484;
        public static int item_horizontal_two_text_view_160_dp_width = 2131624485;
        public static int item_hotel_ad_1 = 2131624486;
        public static int item_hotel_ad_2 = 2131624487;
        public static int item_hotel_ad_3 = 2131624488;
        public static int item_hotel_area = 2131624489;
        public static int item_hotel_area_detail = 2131624490;
        public static int item_hotel_detail_information_intro = 2131624491;
        public static int item_hotel_detail_information_service = 2131624492;
        public static int item_hotel_detail_information_service_item = 2131624493;
        public static int item_hotel_detail_photo = 2131624494;
        public static int item_hotel_detail_photo_memo = 2131624495;
        public static int item_hotel_detail_popup_promotion = 2131624496;
        public static int item_hotel_detail_price_filter_btn_layout = 2131624497;
        public static int item_hotel_detail_price_normal_price = 2131624498;
        public static int item_hotel_detail_price_normal_price_empty = 2131624499;
        public static int item_hotel_detail_price_special_price = 2131624500;
        public static int item_hotel_detail_price_special_price_item = 2131624501;
        public static int item_hotel_detail_price_title = 2131624502;
        public static int item_hotel_detail_promotion = 2131624503;
        public static int item_hotel_detail_special = 2131624504;
        public static int item_hotel_list = 2131624505;
        public static int item_hotel_list_add_on = 2131624506;
        public static int item_hotel_list_first_view = 2131624507;
        public static int item_hotel_order_detail_note_text = 2131624508;
        public static int item_hotel_order_detail_order_info = 2131624509;
        public static int item_hotel_order_detail_order_info_content = 2131624510;
        public static int item_hotel_order_detail_other_info = 2131624511;
        public static int item_hotel_order_detail_payment_list = 2131624512;
        public static int item_hotel_order_detail_price_note = 2131624513;
        public static int item_hotel_order_other_requirement = 2131624514;
        public static int item_hotel_order_room = 2131624515;
        public static int item_hotel_order_roomer = 2131624516;
        public static int item_hotel_order_success_order_info = 2131624517;
        public static int item_hotel_order_success_order_info_content = 2131624518;
        public static int item_hotel_order_success_pirce_detail = 2131624519;
        public static int item_hotel_order_success_room = 2131624520;
        public static int item_hotel_order_success_room_customer = 2131624521;
        public static int item_hotel_product_list_sort = 2131624522;
        public static int item_hotel_products_filter_item = 2131624523;
        public static int item_hotel_room_child_age = 2131624524;
        public static int item_hotel_room_detail = 2131624525;
        public static int item_hotel_search_result_item = 2131624526;
        public static int item_hotel_search_result_title = 2131624527;
        public static int item_hsr_order_confirm_price_detail = 2131624528;
        public static int item_hsr_order_detail_field = 2131624529;
        public static int item_hsr_order_ticket = 2131624530;
        public static int item_hsr_order_ticket_card_style = 2131624531;
        public static int item_hsr_order_usually_passenger = 2131624532;
        public static int item_hsr_price_detail_field = 2131624533;
        public static int item_introduce = 2131624534;
        public static int item_introduce_point = 2131624535;
        public static int item_label_button = 2131624536;
        public static int item_loading_shimmer_animation_drawable = 2131624537;
        public static int item_member_customer_service_list = 2131624538;
        public static int item_member_customer_service_preview_text = 2131624539;
        public static int item_member_electronic_ticket = 2131624540;
        public static int item_member_electronic_ticket_file = 2131624541;
        public static int item_member_electronic_ticket_information = 2131624542;
        public static int item_member_electronic_ticket_order_content = 2131624543;
        public static int item_member_epaper = 2131624544;
        public static int item_member_link_item = 2131624545;
        public static int item_member_order_card_title_content_horizontal = 2131624546;
        public static int item_member_order_card_title_content_vertical = 2131624547;
        public static int item_member_order_detail_pay_record = 2131624548;
        public static int item_member_order_detail_product = 2131624549;
        public static int item_member_order_link = 2131624550;
        public static int item_member_order_new = 2131624551;
        public static int item_member_order_other_product = 2131624552;
        public static int item_member_pax = 2131624553;
        public static int item_member_payment_home_order_detail = 2131624554;
        public static int item_member_reset_verification_search_type = 2131624555;
        public static int item_mp_app_special_text_type_item = 2131624556;
        public static int item_mp_baggage = 2131624557;
        public static int item_mp_booking_flight_detail_content = 2131624558;
        public static int item_mp_booking_order_detail_schedule_flight_detail = 2131624559;
        public static int item_mp_booking_order_detail_schedule_passenger = 2131624560;
        public static int item_mp_booking_price = 2131624561;
        public static int item_mp_booking_recheck_passenger = 2131624562;
        public static int item_mp_booking_step_one_flight_detail_title = 2131624563;
        public static int item_mp_booking_step_two_flight_detail_title = 2131624564;
        public static int item_mp_booking_step_two_passenger = 2131624565;
        public static int item_mp_city = 2131624566;
        public static int item_mp_city_item = 2131624567;
        public static int item_mp_common_pax = 2131624568;
        public static int item_mp_fare_rule_big_title = 2131624569;
        public static int item_mp_fare_rule_content = 2131624570;
        public static int item_mp_fare_rule_title = 2131624571;
        public static int item_mp_filter_sort = 2131624572;
        public static int item_mp_flight_date_selector = 2131624573;
        public static int item_mp_flight_date_selector_placeholder = 2131624574;
        public static int item_mp_flight_detail = 2131624575;
        public static int item_mp_flight_list = 2131624576;
        public static int item_mp_flight_list_return_trip = 2131624577;
        public static int item_mp_flight_list_return_trip_grid = 2131624578;
        public static int item_mp_flight_list_selected = 2131624579;
        public static int item_mp_flight_list_selected_flight = 2131624580;
        public static int item_mp_home_special_image_type_item = 2131624581;
        public static int item_mp_home_special_text_type_item = 2131624582;
        public static int item_mp_order_detail = 2131624583;
        public static int item_mp_order_detail_description = 2131624584;
        public static int item_mp_order_detail_e_mail = 2131624585;
        public static int item_mp_order_detail_flight_detail = 2131624586;
        public static int item_mp_order_detail_other = 2131624587;
        public static int item_mp_order_detail_passenger = 2131624588;
        public static int item_mp_order_detail_price_detail = 2131624589;
        public static int item_mp_order_detail_price_paid = 2131624590;
        public static int item_mp_order_detail_schedule_code = 2131624591;
        public static int item_mp_order_detail_schedule_flight_detail = 2131624592;
        public static int item_mp_order_detail_schedule_note = 2131624593;
        public static int item_mp_order_detail_schedule_note_item = 2131624594;
        public static int item_mp_order_detail_schedule_passenger_detail = 2131624595;
        public static int item_mp_order_detail_select_eticket = 2131624596;
        public static int item_mp_order_detail_top_info = 2131624597;
        public static int item_mp_search_content = 2131624598;
        public static int item_mp_search_field = 2131624599;
        public static int item_mp_search_recent_record_title = 2131624600;
        public static int item_mp_search_title = 2131624601;
        public static int item_mp_select = 2131624602;
        public static int item_order_detail_other_products_content_detail = 2131624603;
        public static int item_order_detail_other_products_link = 2131624604;
        public static int item_order_success_price_detail_title_bold = 2131624605;
        public static int item_payment_cathay_voucher_discount = 2131624606;
        public static int item_payment_cathay_voucher_product_detail = 2131624607;
        public static int item_payment_coupon_country_travel_ticket = 2131624608;
        public static int item_payment_coupon_detail_for_order = 2131624609;
        public static int item_payment_coupon_for_order = 2131624610;
        public static int item_payment_home_payer = 2131624611;
        public static int item_payment_home_payment_method = 2131624612;
        public static int item_payment_method = 2131624613;
        public static int item_product_trace = 2131624614;
        public static int item_product_trace_list_count_item = 2131624615;
        public static int item_product_trace_memo_item = 2131624616;
        public static int item_promo_biz_type_chip = 2131624617;
        public static int item_promo_detail_new_expand = 2131624618;
        public static int item_promo_dropdown_textview = 2131624619;
        public static int item_promotion_detail_content = 2131624620;
        public static int item_promotion_detail_rule = 2131624621;
        public static int item_promotion_detail_title = 2131624622;
        public static int item_promotion_module_chip = 2131624623;
        public static int item_radio_button = 2131624624;
        public static int item_schedule_big_picture = 2131624625;
        public static int item_schedule_custom = 2131624626;
        public static int item_schedule_detail_data_list_content_item = 2131624627;
        public static int item_schedule_detail_manual = 2131624628;
        public static int item_schedule_detail_multi_order_tab_button = 2131624629;
        public static int item_schedule_last = 2131624630;
        public static int item_schedule_map_small_picture = 2131624631;
        public static int item_schedule_share_big_picture = 2131624632;
        public static int item_schedule_share_custom = 2131624633;
        public static int item_schedule_share_small_picture = 2131624634;
        public static int item_schedule_share_traffic = 2131624635;
        public static int item_schedule_small_picture = 2131624636;
        public static int item_schedule_traffic = 2131624637;
        public static int item_search_category = 2131624638;
        public static int item_search_location_result = 2131624639;
        public static int item_search_record = 2131624640;
        public static int item_searchs = 2131624641;
        public static int item_select_item = 2131624642;
        public static int item_service_chat_box = 2131624643;
        public static int item_sort_item = 2131624644;
        public static int item_spinner_drop_down_text = 2131624645;
        public static int item_text_input = 2131624646;
        public static int item_ticket_cart = 2131624647;
        public static int item_ticket_cart_fare_item = 2131624648;
        public static int item_ticket_collapse_session = 2131624649;
        public static int item_ticket_detail_ex_field = 2131624650;
        public static int item_ticket_detail_fare = 2131624651;
        public static int item_ticket_detail_link = 2131624652;
        public static int item_ticket_detail_place = 2131624653;
        public static int item_ticket_first_view = 2131624654;
        public static int item_ticket_hot_list = 2131624655;
        public static int item_ticket_list_city_group = 2131624656;
        public static int item_ticket_list_result = 2131624657;
        public static int item_ticket_list_result_text = 2131624658;
        public static int item_ticket_order_delivery = 2131624659;
        public static int item_ticket_order_information = 2131624660;
        public static int item_ticket_order_information_content = 2131624661;
        public static int item_ticket_order_information_detail = 2131624662;
        public static int item_ticket_order_information_title = 2131624663;
        public static int item_ticket_order_travelers = 2131624664;
        public static int item_ticket_order_travelers_title = 2131624665;
    }

    public static final class string {
        private string() {
        }

        public static int add_promo_fail = 2132017203;
        public static int add_promo_fail_alert = 2132017204;
        public static int add_promo_succeed = 2132017205;
        public static int add_promo_success = 2132017206;
        public static int add_schedule_fail = 2132017207;
        public static int add_to_cart_success = 2132017208;
        public static int add_travel_voucher = 2132017209;
        public static int added_product_in_trace = 2132017210;
        public static int added_product_trace = 2132017211;
        public static int address = 2132017212;
        public static int adult = 2132017213;
        public static int adult_count_limit = 2132017214;
        public static int adult_full_price_included_tax = 2132017215;
        public static int adult_price = 2132017216;
        public static int adult_price_included_tax = 2132017217;
        public static int adult_round_trip_price_price_included_tax = 2132017218;
        public static int advanced_mode = 2132017219;
        public static int age = 2132017220;
        public static int age_add_years_old = 2132017221;
        public static int agree = 2132017222;
        public static int agreement_statement = 2132017223;
        public static int air_tickets = 2132017224;
        public static int airline = 2132017225;
        public static int all = 2132017226;
        public static int all_flight = 2132017227;
        public static int all_notification = 2132017228;
        public static int all_place = 2132017229;
        public static int all_select = 2132017230;
        public static int alternate = 2132017231;
        public static int amount_paid = 2132017232;
        public static int amount_paid_colon_add_price = 2132017233;
        public static int amount_unpaid = 2132017234;
        public static int announcement_content = 2132017236;
        public static int announcement_removed = 2132017237;
        public static int any_other_needs_please_fill = 2132017238;
        public static int api_fail_alert = 2132017239;
        public static int app_limited = 2132017240;
        public static int app_name = 2132017241;
        public static int applicable_place = 2132017243;
        public static int applicable_project = 2132017244;
        public static int applicable_promo_code = 2132017245;
        public static int area = 2132017246;
        public static int area_filter = 2132017247;
        public static int arrival_on_return_trip = 2132017248;
        public static int arrive = 2132017249;
        public static int ask_new_question = 2132017250;
        public static int available_for_sale = 2132017255;
        public static int available_promotion_caption_received = 2132017256;
        public static int available_promotion_caption_unreceived = 2132017257;
        public static int available_promotion_code_serial = 2132017258;
        public static int available_promotion_empty = 2132017259;
        public static int available_promotion_receive = 2132017260;
        public static int available_promotion_title = 2132017261;
        public static int baby = 2132017262;
        public static int baby_count_limit = 2132017263;
        public static int back = 2132017264;
        public static int back_add_departure = 2132017265;
        public static int back_and_forth = 2132017266;
        public static int back_to_home_page_search = 2132017267;
        public static int back_to_last_page = 2132017268;
        public static int back_to_last_page_no_save = 2132017269;
        public static int baggage_info = 2132017270;
        public static int bank_code = 2132017271;
        public static int bank_code_add_number = 2132017272;
        public static int bed_description_msg = 2132017273;
        public static int bed_description_msg2 = 2132017274;
        public static int bed_description_msg3 = 2132017275;
        public static int bed_description_msg4 = 2132017276;
        public static int bed_description_msg5 = 2132017277;
        public static int bed_description_msg6 = 2132017278;
        public static int bed_description_msg7 = 2132017279;
        public static int birthday = 2132017280;
        public static int birthday_two_word = 2132017281;
        public static int birthday_with_english = 2132017282;
        public static int bonus_msg = 2132017283;
        public static int book_a_room = 2132017284;
        public static int book_flight = 2132017285;
        public static int book_flight_in_progress = 2132017286;
        public static int book_flight_order_note = 2132017287;
        public static int book_flight_order_note2 = 2132017288;
        public static int book_flight_order_note3 = 2132017289;
        public static int book_flight_order_note4 = 2132017290;
        public static int booking_class = 2132017291;
        public static int booking_code = 2132017292;
        public static int booking_confirm_code = 2132017293;
        public static int booking_flight = 2132017294;
        public static int booking_room_code = 2132017295;
        public static int booking_status = 2132017296;
        public static int born_date = 2132017297;
        public static int boy = 2132017304;
        public static int business_location = 2132017305;
        public static int buy = 2132017306;
        public static int buy_number_of_piece = 2132017307;
        public static int buyer_data = 2132017308;
        public static int buyer_data_fill_error = 2132017309;
        public static int buyer_info = 2132017310;
        public static int buyer_name = 2132017311;
        public static int by_date = 2132017312;
        public static int by_theme = 2132017313;
        public static int cabin_class = 2132017314;
        public static int calendar_check_in_date = 2132017315;
        public static int calendar_check_out_date = 2132017316;
        public static int calendar_display_price = 2132017317;
        public static int calendar_end_date = 2132017318;
        public static int calendar_friday = 2132017319;
        public static int calendar_monday = 2132017320;
        public static int calendar_not_select_ride_time = 2132017321;
        public static int calendar_note_adult_fare = 2132017322;
        public static int calendar_period_end_date = 2132017323;
        public static int calendar_period_start_date = 2132017324;
        public static int calendar_result = 2132017325;
        public static int calendar_saturday = 2132017326;
        public static int calendar_start_date = 2132017327;
        public static int calendar_start_text = 2132017328;
        public static int calendar_sunday = 2132017329;
        public static int calendar_thursday = 2132017330;
        public static int calendar_tuesday = 2132017331;
        public static int calendar_up_to_nights = 2132017332;
        public static int calendar_wednesday = 2132017333;
        public static int call = 2132017334;
        public static int can_not_pay = 2132017342;
        public static int can_not_select_date_in_range = 2132017343;
        public static int can_not_show_product = 2132017344;
        public static int cancel = 2132017345;
        public static int cancel_all_select = 2132017346;
        public static int cancel_and_change_rule = 2132017347;
        public static int canceled = 2132017348;
        public static int car_rental = 2132017349;
        public static int card_english_name_note = 2132017350;
        public static int card_holder_email = 2132017351;
        public static int card_holder_english_name = 2132017352;
        public static int card_holder_name = 2132017353;
        public static int card_holder_phone = 2132017354;
        public static int card_no_error = 2132017355;
        public static int cart_data_adding = 2132017356;
        public static int cart_data_modifying = 2132017357;
        public static int cart_msg = 2132017358;
        public static int cart_msg2 = 2132017359;
        public static int cathay_life_travel_voucher_usage_instructions = 2132017360;
        public static int cellphone = 2132017363;
        public static int cellphoneError = 2132017364;
        public static int certificate_no = 2132017365;
        public static int certificate_type = 2132017366;
        public static int certificate_validity_period = 2132017367;
        public static int change_condition = 2132017369;
        public static int change_password_before_use = 2132017370;
        public static int change_your_phone_no = 2132017371;
        public static int check_adult_and_child_error_msg = 2132017375;
        public static int check_adult_and_infant_error_msg = 2132017376;
        public static int check_can_use_promo_code = 2132017377;
        public static int check_hotel_price = 2132017378;
        public static int check_in = 2132017379;
        public static int check_in_guest_information = 2132017380;
        public static int check_itinerary = 2132017381;
        public static int check_out = 2132017382;
        public static int check_out_hotel = 2132017383;
        public static int check_price = 2132017384;
        public static int check_room_types = 2132017385;
        public static int checking = 2132017386;
        public static int checking_price = 2132017387;
        public static int checkout_now2 = 2132017388;
        public static int chinese_name = 2132017389;
        public static int chinese_name_input_error = 2132017390;
        public static int choose_plan = 2132017391;
        public static int choose_preferred_session = 2132017392;
        public static int choose_preferred_session_please = 2132017393;
        public static int choose_rental_station = 2132017394;
        public static int city = 2132017395;
        public static int city_ = 2132017396;
        public static int city_and_landmark = 2132017397;
        public static int city_hotel_and_landmark = 2132017398;
        public static int clean = 2132017399;
        public static int clean_filter = 2132017400;
        public static int clear_info_when_leave = 2132017401;
        public static int click_to_move_the_map = 2132017403;
        public static int close = 2132017404;
        public static int code_error_add_status = 2132017407;
        public static int cola_coin_expiration_time_note = 2132017408;
        public static int cola_coin_expiring_soon_note = 2132017409;
        public static int cola_coin_filter_bar_msg = 2132017410;
        public static int cola_coin_no_data = 2132017411;
        public static int cola_coin_no_filter_data = 2132017412;
        public static int cola_coin_pass_book_title = 2132017413;
        public static int cola_coins = 2132017414;
        public static int cola_coins_alert = 2132017415;
        public static int cola_coins_input_text_hint = 2132017416;
        public static int cola_coins_redeem_mode_all_for_one = 2132017417;
        public static int cola_coins_redeem_mode_all_for_one2 = 2132017418;
        public static int cola_coins_redeem_mode_divide = 2132017419;
        public static int cola_coins_redeem_mode_remark = 2132017420;
        public static int cola_coins_total_hint = 2132017421;
        public static int cola_shorts_title = 2132017422;
        public static int cola_tour = 2132017423;
        public static int cola_tour_add_type = 2132017424;
        public static int cola_tour_english = 2132017425;
        public static int collect_in_store = 2132017429;
        public static int collection = 2132017430;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017431;
        public static int combined_return_trip_with_skip_line = 2132017432;
        public static int coming_soon = 2132017433;
        public static int coming_soon_schedule = 2132017434;
        public static int common_condition = 2132017435;
        public static int company_name = 2132017454;
        public static int complete = 2132017455;
        public static int complete_registration = 2132017456;
        public static int completed = 2132017457;
        public static int confirm = 2132017458;
        public static int confirm_discount = 2132017459;
        public static int confirm_insert = 2132017460;
        public static int confirm_modify = 2132017461;
        public static int confirm_new_password = 2132017462;
        public static int confirm_now = 2132017463;
        public static int confirm_order = 2132017464;
        public static int confirm_order_detail = 2132017465;
        public static int confirm_send = 2132017466;
        public static int confirm_sending = 2132017467;
        public static int confirm_sign_up = 2132017468;
        public static int confirm_ticket_detail = 2132017469;
        public static int confirm_verify_next_time = 2132017470;
        public static int confirmation_of_payer = 2132017471;
        public static int confirming = 2132017472;
        public static int conform = 2132017473;
        public static int connection_error_title = 2132017474;
        public static int connection_sales = 2132017475;
        public static int consume_total_price = 2132017476;
        public static int contact_address = 2132017477;
        public static int contact_data = 2132017478;
        public static int contact_method_time = 2132017479;
        public static int contact_person = 2132017480;
        public static int content_not_yet_saved = 2132017481;
        public static int continue_shopping = 2132017482;
        public static int continue_to_fill = 2132017483;
        public static int copy = 2132017484;
        public static int copy_account = 2132017485;
        public static int copy_link = 2132017486;
        public static int copy_link_to_share1 = 2132017487;
        public static int country_condition = 2132017489;
        public static int country_of_citizenship = 2132017490;
        public static int country_travel_card = 2132017491;
        public static int country_travel_use_detail = 2132017492;
        public static int create_company_title = 2132017493;
        public static int create_order_missing_buyer_info = 2132017494;
        public static int create_order_missing_invoice_info = 2132017495;
        public static int create_order_missing_pax_info = 2132017496;
        public static int create_order_missing_pickup_info = 2132017497;
        public static int create_order_missing_sales = 2132017498;
        public static int create_order_missing_tour_contract_agreement = 2132017499;
        public static int create_personal_title = 2132017500;
        public static int credit_card_msg = 2132017501;
        public static int credit_card_msg2 = 2132017502;
        public static int credit_card_msg3 = 2132017503;
        public static int credit_card_msg4 = 2132017504;
        public static int credit_card_note = 2132017505;
        public static int credit_card_note2 = 2132017506;
        public static int credit_card_note3 = 2132017507;
        public static int credit_card_payment = 2132017508;
        public static int current_payment_amount = 2132017509;
        public static int customer_service_enter_email_used_to_ask_question = 2132017510;
        public static int customer_service_greeting = 2132017511;
        public static int customer_service_inquiry = 2132017512;
        public static int customer_service_list = 2132017513;
        public static int customer_service_lookup = 2132017514;
        public static int customer_service_message = 2132017515;
        public static int customer_service_order_no = 2132017516;
        public static int customer_service_record = 2132017517;
        public static int customer_service_reply = 2132017518;
        public static int customer_service_verify = 2132017519;
        public static int customer_service_verify_email = 2132017520;
        public static int dash = 2132017521;
        public static int data_check_msg = 2132017522;
        public static int data_check_msg10 = 2132017523;
        public static int data_check_msg11 = 2132017524;
        public static int data_check_msg12 = 2132017525;
        public static int data_check_msg13 = 2132017526;
        public static int data_check_msg14 = 2132017527;
        public static int data_check_msg15 = 2132017528;
        public static int data_check_msg16 = 2132017529;
        public static int data_check_msg2 = 2132017530;
        public static int data_check_msg3 = 2132017531;
        public static int data_check_msg4 = 2132017532;
        public static int data_check_msg5 = 2132017533;
        public static int data_check_msg6 = 2132017534;
        public static int data_check_msg7 = 2132017535;
        public static int data_check_msg8 = 2132017536;
        public static int data_check_msg9 = 2132017537;
        public static int data_timeout = 2132017538;
        public static int date = 2132017539;
        public static int date_and_count_of_room = 2132017540;
        public static int date_format_error = 2132017541;
        public static int date_msg = 2132017542;
        public static int date_sold_out_text = 2132017543;
        public static int day_day = 2132017544;
        public static int default_notification_channel_id = 2132017546;
        public static int default_web_client_id = 2132017548;
        public static int delete = 2132017549;
        public static int delete_schedule = 2132017550;
        public static int delete_schedule_fail = 2132017551;
        public static int delete_success = 2132017552;
        public static int delete_to_reset_share_deadline = 2132017553;
        public static int delivery = 2132017554;
        public static int delivery_cost = 2132017555;
        public static int delivery_method = 2132017556;
        public static int departure_add_destination = 2132017557;
        public static int departure_add_place = 2132017558;
        public static int departure_add_purchase = 2132017559;
        public static int departure_and_go_to_add_place = 2132017560;
        public static int departure_date = 2132017561;
        public static int departure_date_add_date = 2132017562;
        public static int departure_dates = 2132017563;
        public static int departure_month = 2132017564;
        public static int departure_place = 2132017565;
        public static int departure_time = 2132017566;
        public static int departure_time_early_to_late = 2132017567;
        public static int departure_time_late_to_early = 2132017568;
        public static int departure_way = 2132017569;
        public static int departure_way_and_return_trip = 2132017570;
        public static int destination = 2132017571;
        public static int destination_add_no = 2132017572;
        public static int detail = 2132017573;
        public static int different_return_trip = 2132017574;
        public static int direct_flight = 2132017575;
        public static int direct_flight_only = 2132017576;
        public static int direct_flight_preferred = 2132017577;
        public static int disagree = 2132017578;
        public static int discard = 2132017579;
        public static int discount_add_dollar_sign = 2132017580;
        public static int display_more = 2132017581;
        public static int do_not_remind_again = 2132017582;
        public static int domestic = 2132017584;
        public static int driver = 2132017585;
        public static int e_invoice = 2132017587;
        public static int e_invoice_certificate = 2132017588;
        public static int e_invoice_donation = 2132017589;
        public static int e_invoice_donation_no = 2132017590;
        public static int e_invoice_input_hint = 2132017591;
        public static int e_invoice_input_hint2 = 2132017592;
        public static int e_invoice_input_hint3 = 2132017593;
        public static int e_invoice_member_carrier = 2132017594;
        public static int e_invoice_mobile_carrier = 2132017595;
        public static int e_invoice_tax_id = 2132017596;
        public static int e_paper_un_subscribe = 2132017597;
        public static int e_ticket_msg = 2132017598;
        public static int e_ticket_msg2 = 2132017599;
        public static int e_ticket_msg3 = 2132017600;
        public static int each_room = 2132017601;
        public static int each_rooms = 2132017602;
        public static int earlier_frequency = 2132017603;
        public static int earlier_train = 2132017604;
        public static int edit = 2132017605;
        public static int edit_filter = 2132017606;
        public static int edit_time = 2132017607;
        public static int eight_chinese = 2132017608;
        public static int electronic_certification = 2132017609;
        public static int electronic_receipt_for_collection_and_payment_on_behalf = 2132017610;
        public static int electronic_ticket = 2132017611;
        public static int electronic_ticket_email = 2132017612;
        public static int electronic_ticket_issued = 2132017613;
        public static int email = 2132017614;
        public static int email_address_add_text = 2132017615;
        public static int email_address_error = 2132017616;
        public static int email_entered_error = 2132017617;
        public static int email_format_error = 2132017618;
        public static int email_incorrect_format = 2132017619;
        public static int emergency_contact_info = 2132017620;
        public static int emergency_contact_name = 2132017621;
        public static int emergency_contact_phone_number = 2132017622;
        public static int en_dash = 2132017623;
        public static int english_name_the_same_alert = 2132017624;
        public static int enter_chinese_name_incorrect_format = 2132017625;
        public static int enter_country_or_city_or_airport_code = 2132017626;
        public static int enter_country_travel_pattern_no = 2132017627;
        public static int enter_last_four_no_for_id_card = 2132017628;
        public static int enter_member_account_incorrect_format = 2132017629;
        public static int enter_member_info = 2132017630;
        public static int enter_original_password = 2132017631;
        public static int enter_phone_number_incorrect_format = 2132017632;
        public static int enter_receipt_data = 2132017633;
        public static int enter_to_confirm_new_password = 2132017634;
        public static int enter_verification_code = 2132017635;
        public static int error = 2132017636;
        public static int errorImage = 2132017637;
        public static int error_hint = 2132017639;
        public static int error_no_link = 2132017641;
        public static int error_occurred1 = 2132017642;
        public static int error_occurred2 = 2132017643;
        public static int error_occurred4 = 2132017644;
        public static int error_occurred5 = 2132017645;
        public static int error_occurred_add_event = 2132017646;
        public static int exceeded_selection_limit_1 = 2132017649;
        public static int exceeded_selection_limit_2 = 2132017650;
        public static int exclude_cheap_flight = 2132017651;
        public static int expand = 2132017652;
        public static int fail = 2132017656;
        public static int fare_and_taxes_add_price = 2132017660;
        public static int fare_detail = 2132017661;
        public static int fare_rules = 2132017662;
        public static int fares_changes = 2132017663;
        public static int featured_project = 2132017665;
        public static int fido_close_path = 2132017666;
        public static int fido_dev_scheme = 2132017667;
        public static int fido_isBound = 2132017668;
        public static int fido_login = 2132017669;
        public static int fido_scheme = 2132017670;
        public static int file = 2132017671;
        public static int fill_coupon_no = 2132017672;
        public static int fill_in_as_follows = 2132017673;
        public static int fill_in_booking_details = 2132017674;
        public static int fill_info = 2132017675;
        public static int fill_order_information = 2132017676;
        public static int fill_pax_list = 2132017677;
        public static int fill_pax_list_error = 2132017678;
        public static int fill_pax_list_info = 2132017679;
        public static int fill_recipient_mail = 2132017680;
        public static int fill_surname_in_the_front = 2132017681;
        public static int fill_transfer_receipt = 2132017682;
        public static int fill_transfer_receipt_error = 2132017683;
        public static int filter = 2132017684;
        public static int filter_and_sort2 = 2132017685;
        public static int filtered = 2132017686;
        public static int final_amount = 2132017687;
        public static int final_price = 2132017688;
        public static int find_can_sign_up = 2132017689;
        public static int firebase_database_url = 2132017690;
        public static int first_name_english = 2132017691;
        public static int first_name_input_error = 2132017692;
        public static int firstname_in_passport = 2132017693;
        public static int five_chinese = 2132017694;
        public static int flight = 2132017695;
        public static int flight_add_text = 2132017696;
        public static int flight_detail = 2132017697;
        public static int flight_hour_short_to_long = 2132017698;
        public static int flight_no = 2132017699;
        public static int foreign = 2132017700;
        public static int forget_password = 2132017701;
        public static int forward = 2132017702;
        public static int forward_e_ticket = 2132017703;
        public static int four_chinese = 2132017704;
        public static int free_cancel = 2132017705;
        public static int frequency = 2132017706;
        public static int friday_with_brackets = 2132017707;
        public static int full_membership_features = 2132017714;
        public static int gcm_defaultSenderId = 2132017717;
        public static int genderError = 2132017718;
        public static int generate_account_time_add_time = 2132017719;
        public static int gentlemen = 2132017720;
        public static int get_all = 2132017721;
        public static int get_data_error = 2132017722;
        public static int get_data_error2 = 2132017723;
        public static int get_e_paper_fail = 2132017724;
        public static int get_electronic_voucher_fail_1 = 2132017725;
        public static int get_electronic_voucher_fail_2 = 2132017726;
        public static int get_more = 2132017727;
        public static int get_more_promo = 2132017728;
        public static int get_route = 2132017729;
        public static int theme = 2132018964;
        public static int there_are = 2132018965;
        public static int there_is_currently_no_record_of_questions = 2132018966;
        public static int this_field_is_required = 2132018967;
        public static int this_room_requires_renting_a_car = 2132018968;
        public static int three_chinese = 2132018969;
        public static int thursday_with_brackets = 2132018970;
        public static int ticket = 2132018971;
        public static int ticketSelectNumberActivity_date_error = 2132018972;
        public static int ticket_Cart = 2132018973;
        public static int ticket_add_text = 2132018974;
        public static int ticket_category = 2132018975;
        public static int ticket_detail_uri = 2132018976;
        public static int ticket_domestic = 2132018977;
        public static int ticket_fare_cant_use = 2132018978;
        public static int ticket_fare_price_note = 2132018979;
        public static int ticket_foreign = 2132018980;
        public static int ticket_home_uri = 2132018981;
        public static int ticket_list = 2132018982;
        public static int ticket_needs_issued_manually = 2132018983;
        public static int ticket_price_low_to_high = 2132018984;
        public static int ticket_store_uri = 2132018985;
        public static int ticket_total = 2132018986;
        public static int ticket_type = 2132018987;
        public static int ticket_type_colon = 2132018988;
        public static int tickets_cola_creative_add_no = 2132018989;
        public static int tickets_domestic_add_no = 2132018990;
        public static int tickets_foreign_add_no = 2132018991;
        public static int time = 2132018992;
        public static int title = 2132018993;
        public static int title_name = 2132018994;
        public static int to_Buy_Now = 2132018995;
        public static int to_be_effective = 2132018996;
        public static int to_check_out = 2132018997;
        public static int todo = 2132018998;
        public static int total_amount_unpaid = 2132019001;
        public static int total_discount_amount = 2132019002;
        public static int total_fare = 2132019003;
        public static int total_price = 2132019004;
        public static int total_result = 2132019005;
        public static int total_result_for_trace = 2132019006;
        public static int total_text = 2132019007;
        public static int totals = 2132019008;
        public static int tourGroupOrderContractActivity_agree_content = 2132019009;
        public static int tourGroupOrderDetailActivity_loading_fail = 2132019010;
        public static int tourGroupOrderFillDetailActivity_order_requirement = 2132019011;
        public static int tourGroupOrderPassengerActivity_check_hotel = 2132019012;
        public static int tourGroupOrderRoomTypeActivity_no_room_msg = 2132019013;
        public static int tourGroupScheduleActivity_msg = 2132019014;
        public static int tourGroupScheduleActivity_msg2 = 2132019015;
        public static int tourGroupScheduleDiscontinuedActivity_group_removed = 2132019016;
        public static int tourGroupSearchCustomView_group_guaranteed_tour = 2132019017;
        public static int tourGroupSearchCustomView_group_sign_up = 2132019018;
        public static int tour_departure_date_alert = 2132019019;
        public static int tour_group = 2132019020;
        public static int tour_group_keyword_list_uri = 2132019021;
        public static int tour_group_outline = 2132019022;
        public static int tour_group_schedule = 2132019023;
        public static int tour_group_schedule_uri = 2132019024;
        public static int tour_group_schedule_uri_2 = 2132019025;
        public static int tour_partner_search = 2132019026;
        public static int town = 2132019027;
        public static int town_code = 2132019028;
        public static int trace_msg3 = 2132019029;
        public static int trace_msg4 = 2132019030;
        public static int trace_msg5 = 2132019031;
        public static int transfer_account_no = 2132019032;
        public static int transfer_point = 2132019033;
        public static int transfer_title = 2132019034;
        public static int transfer_title_add_text = 2132019035;
        public static int transportation = 2132019036;
        public static int travel_days = 2132019037;
        public static int travel_itinerary = 2132019038;
        public static int travel_type = 2132019039;
        public static int travel_voucher_alert = 2132019040;
        public static int travel_voucher_note = 2132019041;
        public static int travel_with_group_and_free_travel = 2132019042;
        public static int travelers_add_number_and_type = 2132019043;
        public static int travelers_add_number_and_type2 = 2132019044;
        public static int travelers_error_type = 2132019045;
        public static int travelers_information = 2132019046;
        public static int tripDomesticDetailActivity_sale_tme = 2132019047;
        public static int tripDomesticHomeActivity_domestic = 2132019048;
        public static int tripDomesticHomeActivity_hsr = 2132019049;
        public static int trip_domestic = 2132019050;
        public static int trip_domestic_contract_information_title = 2132019051;
        public static int trip_domestic_contract_title = 2132019052;
        public static int trip_domestic_list_empty_filter_result = 2132019053;
        public static int trip_domestic_list_filter_result_count = 2132019054;
        public static int trip_domestic_number_of_car_rental = 2132019055;
        public static int trip_domestic_number_of_ticket = 2132019056;
        public static int trip_domestic_people_type = 2132019057;
        public static int trip_domestic_plan_type = 2132019058;
        public static int trip_domestic_room_number = 2132019059;
        public static int trip_domestic_room_type = 2132019060;
        public static int trip_domestic_search_bar_hint = 2132019061;
        public static int trip_theme = 2132019062;
        public static int try_it_now = 2132019063;
        public static int tuesday_with_brackets = 2132019064;
        public static int twelve_noon = 2132019065;
        public static int twelve_noon_twenty_four_hour = 2132019066;
        public static int two_chinese = 2132019067;
        public static int two_transfer = 2132019068;
        public static int type = 2132019069;
        public static int type_traveler_information = 2132019071;
        public static int un_conform = 2132019072;
        public static int unable_to_connect = 2132019073;
        public static int unable_to_open_page = 2132019074;
        public static int understand = 2132019075;
        public static int unit_pieces = 2132019076;
        public static int unselected_people_count = 2132019078;
        public static int unsubscribed_cola_tour_add_type = 2132019079;
        public static int unsubscribed_fail = 2132019080;
        public static int up = 2132019081;
        public static int up_with_space = 2132019082;
        public static int update = 2132019083;
        public static int usable = 2132019084;
        public static int usage_rule = 2132019085;
        public static int use = 2132019086;
        public static int use_cathay_life_travel_voucher = 2132019087;
        public static int use_cola_coins_add_no = 2132019088;
        public static int use_cola_coins_add_no_and_mode = 2132019089;
        public static int use_cola_coins_no_error = 2132019090;
        public static int use_country_travel = 2132019091;
        public static int use_country_travel_success = 2132019092;
        public static int use_country_travel_this_time = 2132019093;
        public static int use_date = 2132019094;
        public static int use_discount_coupon = 2132019095;
        public static int use_jko_pay = 2132019096;
        public static int use_number_of_piece = 2132019097;
        public static int use_phone_number_to_log_in = 2132019098;
        public static int use_promo_fail = 2132019099;
        public static int use_promo_success = 2132019100;
        public static int use_px_pay_plus = 2132019101;
        public static int use_remark = 2132019102;
        public static int use_this_no = 2132019103;
        public static int use_this_no_add_number = 2132019104;
        public static int use_times_add_time = 2132019105;
        public static int use_vouchers_in_total = 2132019106;
        public static int used = 2132019107;
        public static int used_and_avaliable_discount_count = 2132019108;
        public static int valid_date_error = 2132019109;
        public static int valrovio_subtitle = 2132017426;
        public static int valrovio_title = 2132017427;
        public static int valrovio_url = 2132017428;
        public static int vehicle = 2132019110;
        public static int verification_code_send = 2132019111;
        public static int verified = 2132019112;
        public static int verify_birthday = 2132019113;
        public static int verify_next_time = 2132019114;
        public static int verify_no_error = 2132019115;
        public static int verify_sending = 2132019116;
        public static int verify_success = 2132019117;
        public static int versionCheckTitle = 2132019118;
        public static int video_interest_question = 2132019119;
        public static int view_the_map = 2132019124;
        public static int voucher_number = 2132019125;
        public static int waiting_for_reply = 2132019126;
        public static int waiting_jko_pay = 2132019127;
        public static int waiting_px_pay_plus = 2132019128;
        public static int wednesday_with_brackets = 2132019132;
        public static int woman = 2132019133;
        public static int year = 2132019134;
        public static int years_old = 2132019135;
        public static int you_may_be_interested = 2132019136;
        public static int youre_using_jko_pay = 2132019137;
        public static int youre_using_px_pay_plus = 2132019138;
        public static int zero = 2132019139;
        public static int zero_chinese = 2132019140;
        public static int zoneError = 2132019141;
    }

    public static final class style {
        private style() {
        }

        public static int AlertDialog_AppCompat_Cancel = 2132082689;
        public static int AlertDialog_AppCompat_Confirm = 2132082690;
        public static int Animation_BottomToTop = 2132082695;
        public static int Animation_CloseWithFadeIn = 2132082696;
        public static int Animation_Default = 2132082697;
        public static int Animation_NoAnimation = 2132082704;
        public static int Animation_NoCloseAnimation = 2132082705;
        public static int Animation_OpenWithFadeIn = 2132082706;
        public static int Animation_Translucent = 2132082707;
        public static int AppTheme = 2132082708;
        public static int AppTheme_BlackSystemBars = 2132082709;
        public static int AppTheme_BottomToTopAnimation = 2132082710;
        public static int AppTheme_NoAnimation = 2132082711;
        public static int AppTheme_NoCloseAnimation = 2132082712;
        public static int AppTheme_OpenWithFadeInAnimation = 2132082713;
        public static int BaseButtonStyle = 2132082991;
        public static int ButtonFilledGray = 2132082992;
        public static int ButtonFilledPurple = 2132082993;
        public static int ButtonOutlinedPurple = 2132082994;
        public static int ButtonStyleOrange = 2132082995;
        public static int ButtonStyleTicketCart = 2132082996;
        public static int CalendarBottomSheetDialogTheme = 2132082997;
        public static int CartItemMemoText = 2132083001;
        public static int ChipChoiceCustomStyle = 2132083002;
        public static int ChipCustomStyle = 2132083003;
        public static int ChipCustomStyle2 = 2132083004;
        public static int ChipTextCustomStyle = 2132083005;
        public static int ColaBarShadow = 2132083006;
        public static int CustomBottomSheetDialogRoundCornerTheme = 2132083007;
        public static int CustomBottomSheetDialogTheme = 2132083008;
        public static int CustomBottomSheetRoundCornerStyle = 2132083009;
        public static int CustomBottomSheetStyle = 2132083010;
        public static int DetailButtonStyleOrange = 2132083011;
        public static int LaunchTheme = 2132083017;
        public static int MediumFont = 2132083038;
        public static int MediumFontAccent = 2132083039;
        public static int MemberTextButton = 2132083040;
        public static int MenuTextStyle = 2132083041;
        public static int NoAnimationAndTransparentBackgroundTheme = 2132083042;
        public static int PrimaryFont = 2132083064;
        public static int PrimaryFontAccent = 2132083065;
        public static int PrimaryRoundButton_Blue = 2132083066;
        public static int PrimaryRoundButton_Purple = 2132083067;
        public static int PrimarySquareButton_Blue = 2132083068;
        public static int PrimarySquareButton_Purple = 2132083069;
        public static int PromoBadge = 2132083070;
        public static int SecondaryButton_Gray = 2132083088;
        public static int SecondaryButton_Purple = 2132083089;
        public static int TextButton = 2132083305;
        public static int TextInputCounterOver = 2132083306;
        public static int Theme_AppCompat_Light_NoActionBar_Translucent = 2132083328;
        public static int Widget_Design_AppBarLayout = 2132083606;
        public static int Widget_Design_AppBarLayout_WithLittleShadow = 2132083607;
        public static int Widget_Design_AppBarLayout_WithShadow = 2132083608;
        public static int Widget_Design_AppBarLayout_WithSpecialShadow = 2132083609;
        public static int Widget_Design_TextInputLayout_ErrorColor = 2132083620;
        public static int bodyBlackText = 2132083922;
        public static int bodyGrayText = 2132083923;
        public static int bodyPurpleText = 2132083924;
        public static int bodyWhiteText = 2132083925;
        public static int buttonStyleFilterUnSelect = 2132083926;
        public static int checkBoxStyle = 2132083927;
        public static int error_appearance = 2132083928;
        public static int headLineText = 2132083929;
        public static int homePageHotCityBackground = 2132083930;
        public static int homePageTypeItemBorder = 2132083931;
        public static int homePageTypeItemRadius = 2132083932;
        public static int image_radius_4dp = 2132083933;
        public static int image_radius_5dp = 2132083934;
        public static int mediumBlackText = 2132083935;
        public static int mediumGrayText = 2132083936;
        public static int mediumPurpleText = 2132083937;
        public static int mediumWhiteText = 2132083938;
        public static int pop_show_from_bottom_anim_style = 2132083939;
        public static int pop_show_from_top_100p_anim_style = 2132083940;
        public static int pop_show_from_top_10p_anim_style = 2132083941;
        public static int pop_show_from_top_50p_anim_style = 2132083942;
        public static int smallBlackText = 2132083943;
        public static int smallGrayText = 2132083944;
        public static int smallOrangeText = 2132083945;
        public static int smallPurpleText = 2132083946;
        public static int subTitleText = 2132083947;
        public static int tabTextAppearanceBold = 2132083948;
        public static int tabTextAppearanceNormal = 2132083949;
        public static int tabTextSize_12_pt_to_dp = 2132083950;
        public static int tabTextSize_14_pt_to_dp = 2132083951;
        public static int tabTextSize_14_pt_to_dp_bold = 2132083952;
        public static int tabTextSize_15_pt_to_dp_bold = 2132083953;
        public static int text_input_error = 2132083954;
        public static int titleText = 2132083955;
        public static int toolbarOverlay = 2132083956;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] BannerLayoutStyle = {
                2130968648,
                2130969200,
                2130969201,
                2130969202,
                2130969204,
                2130969208,
                2130969671,
                2130969679,
                2130969680,
                2130969681,
                2130970001,
                2130970002,
                2130970003
        };
        public static int BannerLayoutStyle_autoPlayDuration = 0;
        public static int BannerLayoutStyle_indicatorMargin = 1;
        public static int BannerLayoutStyle_indicatorPosition = 2;
        public static int BannerLayoutStyle_indicatorShape = 3;
        public static int BannerLayoutStyle_indicatorSpace = 4;
        public static int BannerLayoutStyle_isAutoPlay = 5;
        public static int BannerLayoutStyle_scrollDuration = 6;
        public static int BannerLayoutStyle_selectedIndicatorColor = 7;
        public static int BannerLayoutStyle_selectedIndicatorHeight = 8;
        public static int BannerLayoutStyle_selectedIndicatorWidth = 9;
        public static int BannerLayoutStyle_unSelectedIndicatorColor = 10;
        public static int BannerLayoutStyle_unSelectedIndicatorHeight = 11;
        public static int BannerLayoutStyle_unSelectedIndicatorWidth = 12;
        public static int[] CaptionGroupView = {
                2130968754,
                2130969209,
                2130969738
        };
        public static int CaptionGroupView_captionItems = 0;
        public static int CaptionGroupView_isBulletList = 1;
        public static int CaptionGroupView_singleCaption = 2;
        public static int[] ColaBar = {
                2130968613,
                2130968614,
                2130968658,
                2130969525,
                2130969526,
                2130969789,
                2130969791,
                2130969932,
                2130969935,
                2130969937,
                2130969938
        };
        public static int ColaBar_actionText = 0;
        public static int ColaBar_actionTextColor = 1;
        public static int ColaBar_backgroundColor = 2;
        public static int ColaBar_navigationIconMode = 3;
        public static int ColaBar_navigationIconTint = 4;
        public static int ColaBar_subtitle = 5;
        public static int ColaBar_subtitleColor = 6;
        public static int ColaBar_title = 7;
        public static int ColaBar_titleColor = 8;
        public static int ColaBar_titleIconSrc = 9;
        public static int ColaBar_titleIconTint = 10;
        public static int[] ColaBarIcon = {
                2130968668,
                2130969180,
                2130969182
        };
        public static int ColaBarIcon_badge = 0;
        public static int ColaBarIcon_iconSrc = 1;
        public static int ColaBarIcon_iconTint = 2;
        public static int[] ColaTextField = {
                16843296,
                2130969164,
                2130969254
        };
        public static int ColaTextField_android_inputType = 0;
        public static int ColaTextField_hint = 1;
        public static int ColaTextField_label = 2;
        public static int[] DropdownSelectorView = {
                16843087,
                16843088
        };
        public static int DropdownSelectorView_android_hint = 1;
        public static int DropdownSelectorView_android_text = 0;
        public static int[] DropdownView = {
                16843087,
                16843088
        };
        public static int DropdownView_android_hint = 1;
        public static int DropdownView_android_text = 0;
        public static int[] FieldDropdownView = {
                16843088,
                2130968933,
                2130969932
        };
        public static int FieldDropdownView_android_hint = 0;
        public static int FieldDropdownView_contentText = 1;
        public static int FieldDropdownView_title = 2;
        public static int[] FullConfirmPrimaryPriceBar = {
                2130968740,
                2130969210,
                2130969217,
                2130969254,
                2130969962
        };
        public static int FullConfirmPrimaryPriceBar_buttonText = 0;
        public static int FullConfirmPrimaryPriceBar_isButtonEnabled = 1;
        public static int FullConfirmPrimaryPriceBar_isShowMoreDetail = 2;
        public static int FullConfirmPrimaryPriceBar_label = 3;
        public static int FullConfirmPrimaryPriceBar_totalPrice = 4;
        public static int[] HeaderView = {
                2130969932,
                2130969980,
                2130969981
        };
        public static int HeaderView_title = 0;
        public static int HeaderView_trailingIcon = 1;
        public static int HeaderView_trailingText = 2;
        public static int[] InputItem = {
                2130969249,
                2130969521,
                2130969544,
                2130969992,
                2130970011,
                2130970013
        };
        public static int InputItem_key = 0;
        public static int InputItem_name = 1;
        public static int InputItem_optionList = 2;
        public static int InputItem_type = 3;
        public static int InputItem_value = 4;
        public static int InputItem_verify = 5;
        public static int[] MemberTabsCustomView = {
                2130969180,
                2130969946
        };
        public static int MemberTabsCustomView_iconSrc = 0;
        public static int MemberTabsCustomView_titleText = 1;
        public static int[] MemberTextFieldGroupView = {
                16843087,
                16843088,
                16843104,
                16843296,
                2130969211,
                2130969212,
                2130969932,
                2130969980,
                2130969981
        };
        public static int MemberTextFieldGroupView_android_hint = 1;
        public static int MemberTextFieldGroupView_android_inputType = 3;
        public static int MemberTextFieldGroupView_android_maxLength = 2;
        public static int MemberTextFieldGroupView_android_text = 0;
        public static int MemberTextFieldGroupView_isEnableDateInputFormat = 4;
        public static int MemberTextFieldGroupView_isInputFocusable = 5;
        public static int MemberTextFieldGroupView_title = 6;
        public static int MemberTextFieldGroupView_trailingIcon = 7;
        public static int MemberTextFieldGroupView_trailingText = 8;
        public static int[] NumberSelect = {
                2130968982,
                2130969453,
                2130969466
        };
        public static int NumberSelect_defaultValue = 0;
        public static int NumberSelect_maxValue = 1;
        public static int NumberSelect_minValue = 2;
        public static int[] PriceView = {
                2130969630,
                2130969631,
                2130969632,
                2130969795
        };
        public static int PriceView_priceColor = 0;
        public static int PriceView_priceMode = 1;
        public static int PriceView_priceTextScale = 2;
        public static int PriceView_suffixColor = 3;
        public static int[] RowSelectorsCustomView = {
                2130968987,
                2130969167,
                2130969180,
                2130969720,
                2130969946
        };
        public static int RowSelectorsCustomView_detailsText = 0;
        public static int RowSelectorsCustomView_hintText = 1;
        public static int RowSelectorsCustomView_iconSrc = 2;
        public static int RowSelectorsCustomView_showBottomDivider = 3;
        public static int RowSelectorsCustomView_titleText = 4;
        public static int[] SubheaderView = {
                2130969932,
                2130969981
        };
        public static int SubheaderView_title = 0;
        public static int SubheaderView_trailingText = 1;
        public static int[] TextFieldBorderView = {
                16843088,
                16843104,
                16843296,
                2130968933,
                2130969254
        };
        public static int TextFieldBorderView_android_hint = 0;
        public static int TextFieldBorderView_android_inputType = 2;
        public static int TextFieldBorderView_android_maxLength = 1;
        public static int TextFieldBorderView_contentText = 3;
        public static int TextFieldBorderView_label = 4;
        public static int[] TextFieldView = {
                16843072,
                16843088,
                16843093,
                16843104,
                16843296,
                2130968933,
                2130969254
        };
        public static int TextFieldView_android_height = 2;
        public static int TextFieldView_android_hint = 1;
        public static int TextFieldView_android_inputType = 4;
        public static int TextFieldView_android_maxLength = 3;
        public static int TextFieldView_android_minHeight = 0;
        public static int TextFieldView_contentText = 5;
        public static int TextFieldView_label = 6;
        public static int[] TextViewMediumBold = {
                2130969780,
                2130969781,
                2130969782
        };
        public static int TextViewMediumBold_strokeColor = 0;
        public static int TextViewMediumBold_strokeMiter = 1;
        public static int TextViewMediumBold_strokeWidth = 2;
        public static int[] TitlePrimaryLineView = {
                16843087
        };
        public static int TitlePrimaryLineView_android_text = 0;
        public static int[] TitlePrimaryNextView = {
                16843087,
                16843088
        };
        public static int TitlePrimaryNextView_android_hint = 1;
        public static int TitlePrimaryNextView_android_text = 0;
    }

    public static final class xml {
        private xml() {
        }

        public static int provider_paths = 2132213761;
    }
}
