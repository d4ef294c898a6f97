package tw.com.valrovio;

public final class R {

    public static final class string {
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

        private string() {
        }
    }

    public static final class style {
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

        private style() {
        }
    }

    public static final class styleable {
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

        private styleable() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132213761;

        private xml() {
        }
    }
}
