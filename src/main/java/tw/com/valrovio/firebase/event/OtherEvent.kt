package tw.com.valrovio.firebase.event

/**
 * Each constant carries the event name that is actually sent, in string. The constant name is only
 * used in code and often differs from it. Renaming a constant leaves reports unchanged, but
 * editing a string starts a new event series under the new name. Names are case-sensitive and are
 * compared exactly as written.
 */
enum class OtherEvent(val string: String) {
    //	其他事件
    APP_HOME_LAUNCH_START("home_launch_start"), //	開啟APP
    APP_PUSH_AGREE("push_agree"), //	點擊PUSH_同意
    APP_PUSH_DISAGREE("push_disagree"), //	點擊PUSH_不同意
    APP_DM("dm"), //	點擊DM

    //	Homepage
    APP_HOME_KEYWORD("index_Keyword"), //	點擊關鍵字
    APP_HOME_HASHTAG("index_Hashtag"), //	點擊兩個Hashtag
    APP_HOME_SUB_HOMEPAGE("index_SubHomepage"), //	點擊個人化小首頁方塊
    APP_HOME_T_BANNER("index_tBanner"), //	點擊Banner_L(大輪盤/大廣宣)
    APP_HOME_AD_BASIC("index_AD_Basic"), //	點擊廣告輪撥_基本版+會員版
    APP_HOME_REELS("index_Reels"), //	點擊Reels
    APP_HOME_VIDEO("index_Video"), //	點擊Video
    APP_HOME_AD_COUPON("index_AD_Coupon"), //	點擊廣告_找優惠
    APP_HOME_AD_GENERAL("index_AD"), //	點擊一般廣告
    APP_HOME_SOCIAL_LINK("index_SocialLink"), //	點擊社群連結
    APP_HOME_POPUP("index_popup"), //	點擊(註冊)POPUP

    //	NavBar
    APP_NAVBAR("Navbar"), //	點擊navbar

    //	會員理想人生 / 找優惠
    APP_COLA_SHORTS_VIEW("reels_view"), //	瀏覽會員理想人生活動中心
    /**
     * The APP_COLA_SHORTS_ constants send names starting with reels_, so reports list them under
     * reels_ rather than the constant name. They are separate from APP_HOME_REELS, which sends
     * index_Reels.
     */
    APP_COLA_SHORTS_PROGRESS("reels_progress"), //	點擊活動進度按鈕
    APP_COLA_SHORTS_CARD_CLICK("reels_card_click"), //	點擊本期優惠卡片
    APP_COLA_SHORTS_EXPAND("reels_expand"), //	點擊下期優惠展開
    APP_COLA_SHORTS_EXPAND_CARD_CLICK("reels_expand_card_click"), //	點下期卡片id
    APP_COLA_SHORTS_LIKE("reels_like"), //	點擊愛心
    APP_COLA_SHORTS_SHARE("reels_share"), //	點擊分享本期
    APP_PROMOTION_VIEW("promotion_view"), //	瀏覽優惠頁
    APP_PROMOTION_RECEIVE_COMPLETE("promotion_receive_complete"), //	領取優惠成功

    //	機票
    APP_TICKET_HOME_VIEW("ticket_home_view"), //	查看機票首頁
    APP_TICKET_SELECT_CITY("ticket_select_city"), //	點選出發地/目的地
    APP_TICKET_RECENTLY_VIEW("ticket_recently_view"), //	瀏覽最近查詢區
    /**
     * The _GA4 suffix exists only in the constant name. The sent string, activity_tBanner, carries
     * no GA4 marker, and the same is true of the other _GA4 entries.
     */
    APP_TICKET_HOME_T_BANNER_GA4("activity_tBanner"), //	點擊流量聚集入口廣告(tBanner)_GA4
    APP_TICKET_HOME_AD_GA4("activity_AD"), //	點擊流量聚集入口廣告(非tBanner)_GA4
    /**
     * Search entry points share the td_search_ prefix across sections: td_search_activity,
     * td_search_hotel, td_search_tour, td_search_flight and td_search_trip. Only the last segment
     * tells them apart, so keep the prefix when adding a section.
     */
    APP_TICKET_HOME_SEARCH_GA4("td_search_activity"), //	點擊流量聚集入口搜尋_GA4
    APP_TICKET_POPULAR_SEARCH_GA4("activity_popular_search"), //	點擊熱門搜尋(熱門 tag)_GA4
    APP_TICKET_CITY_VIEW_LIST("ticket_city_view_list"), //	瀏覽熱門城市推薦
    APP_TICKET_CITY_VIEW_ALL("ticket_city_view_all"), //	瀏覽全部城市
    APP_TICKET_SEARCH_BEGIN("ticket_search_begin"), //	開啟搜尋框
    APP_TICKET_SEARCH_INPUT("ticket_search_input"), //	輸入查詢關鍵字
    APP_TICKET_SEARCH_VIEW_RESULT("ticket_search_view_result"), //	查看地區名稱搜尋結果
    APP_TICKET_SEARCH_CLICK_RESULT("ticket_search_click_result"), //	點選地區搜尋結果
    APP_TICKET_SEARCH_RECENTLY("ticket_search_recently"), //	點選查詢紀錄
    APP_TICKET_COUNTRY_VIEW_LIST("ticket_country_view_list"), //	瀏覽國家系列
    APP_TICKET_CATEGORY_VIEW_LIST("ticket_category_view_list"), //	瀏覽主題系列
    APP_TICKET_HOT_VIEW("ticket_hot_view"), //	點選熱門機票
    APP_TICKET_VIEW("ticket_view"), //	點選機票
    APP_TICKET_REMARK_VIEW("ticket_remark_view"), //	查看機票資訊
    APP_TICKET_LIKE("ticket_like"), //	點擊收藏機票
    APP_TICKET_SHARE("ticket_share"), //	點擊分享
    APP_TICKET_PROMO_VIEW("ticket_promo_view"), //	瀏覽好康資訊
    APP_TICKET_SUPPLIER_VIEW("ticket_supplier_view"), //	點擊查看航空公司
    APP_TICKET_CART_ADD_BEGIN("ticket_cart_add_begin"), //	點擊加入購物車
    APP_TICKET_CART_ADD_SELECT_DATE("ticket_cart_add_select_date"), //	選擇出發日期
    APP_TICKET_CART_ADD_COMPLETE("ticket_cart_add_complete"), //	加入購物車成功
    APP_TICKET_CART_VIEW("ticket_cart_view"), //	查看購物車
    APP_TICKET_CART_UPDATE("ticket_cart_update"), //	更新票數
    APP_TICKET_CART_DELETE("ticket_cart_delete"), //	刪除購物車機票
    APP_TICKET_ORDER_BEGIN("ticket_order_begin"), //	開始訂購機票
    APP_TICKET_ORDER_CHANGE("ticket_order_change"), //	點擊更換選項
    APP_TICKET_ORDER_PASSENGER("ticket_order_passenger"), //	添加常用旅客
    APP_TICKET_ORDER_SEND("ticket_order_send"), //	下單

    //	購物車
    APP_PAY_BEGIN("pay_begin"), //	開始付款
    APP_PAY_DELIVERY("pay_delivery"), //	交貨便
    APP_PAY_ATM("pay_atm"), //	開啟ATM list
    APP_PAY_COMPLETE("pay_complete"), //	結帳成功

    // 	快捷登入 / 登入 / 註冊
    APP_SIGN_IN_BEGIN("sign_in_begin"), //	僅登入 log_in_begin
    APP_SIGN_IN("sign_in"), //	僅登入 log_in
    APP_SIGN_OUT("sign_out"), //	登入 log_out
    APP_SIGN_UP_BEGIN("sign_up_begin"), //	點擊同意註冊 子事件 - 點擊加入旅程
    APP_SIGN_UP("sign_up"), //	註冊成功
    APP_SIGN_IN_PASSENGER("sign_in_passenger"), //	快代登入含旅客資料


//	會員中心

    APP_MEMBER_UPDATE("member_update"), // 	更新會員資訊
    APP_PASSWORD_UPDATE("password_update"), // 	更新密碼
    APP_ORDER_VIEW_LIST("order_view_list"), // 	我的訂單 - 當下可修改
    APP_ORDER_VIEW("order_view"), // 	我的訂單 - 更多資訊
    APP_ORDER_SET_PAX("order_set_pax"), // 	我的訂單 - 設定遊客資訊
    APP_MEMBER_POLICY_VIEW("member_policy_view"), // 	會員錦囊 查看聯絡資訊
    APP_FQL_VIEW_LIST("fql_view_list"), // 	FQL快速教學 瀏覽品牌/教學項目
    APP_STORE_VIEW_LIST("store_view_list"), // 	前往線上精品店
    APP_PRIVATE_VIEW("private_view"), // 	看專屬於我的服務
    APP_QUESTION_SEND("question_send"), // 	需要客服幫忙 / 服務信箱送出
    APP_PAX_VIEW_LIST("pax_view_list"), // 	常用旅客 - 查看頁面
    APP_PAX_ADD("pax_add"), // 	常用旅客 - 儲存個人資訊
    APP_PAX_UPDATE("pax_update"), // 	常用旅客 - 更新個人資訊
    APP_PAX_REMOVE("pax_remove"), // 	常用旅客 - 刪除常用旅客
    APP_ETICKET_VIEW_LIST("eticket_view_list"), // 	電子機票 - 瀏覽
    APP_ETICKET_VIEW("eticket_view"), // 	電子機票 - 查看機票
    APP_ETICKET_VIEW_FILE("eticket_view_file"), // 	電子機票 -  開啟PDF
    APP_LIKE_VIEW_LIST("like_view_list"), // 	我的收藏 - 瀏覽
    APP_LIKE_VIEW("like_view"), // 	我的收藏 - 查看行程
    /**
     * This string starts with a capital A and has no underscore inside favoritelist, unlike the
     * snake_case names around it. It must be kept exactly as written.
     */
    APP_FAVORITE_LIST_GA4("App_favoritelist"), // 	瀏覽我的收藏_GA4
    APP_COUPON_VIEW_LIST("coupon_view_list"), // 	查看我的票券
    APP_COUPON_TAB("coupon_tab"), // 	票券 - 點選查看類別
    APP_PROMOTION_VIEW_LIST("promotion_view_list"), // 	查看我的優惠券
    APP_PROMOTION_BINDING("promotion_binding"), // 	輸入使用優惠code
    APP_BT_BENEFIT_VIEW_LIST("bt_benefit_view_list"), // 	查看旅綑專區
    APP_BT_BENEFIT_VIEW("bt_benefit_view"), // 	查看旅綑福利
    APP_NOTI_VIEW_LIST("noti_view_list"), // 	通知中心
    APP_NOTI_REMOVE("noti_remove"), // 	已讀不回刪除
    APP_NOTI_VIEW("noti_view"), // 	查看通知
    /**
     * This is also a capitalized App_ name and must stay exactly as written. It is separate from
     * the noti_ events listed just above it.
     */
    APP_NOTIFY_GA4("App_notify"), // 	App_notify

// 	行程

    APP_SCHEDULE_VIEW_LIST("schedule_view_list"), // 	檢視我的行程清單
    APP_SCHEDULE_VIEW("schedule_view"), // 	檢視行程
    APP_SCHEDULE_SHARE("schedule_share"), // 	分享行程
    APP_SCHEDULE_GET_ROUTE("schedule_get_route"), // 	行程路線公開
    APP_SCHEDULE_NOW_LOCATION("schedule_now_location"), // 	點擊目前位置
    APP_SCHEDULE_VIEW_ALL("schedule_view_all"), // 	點擊看全部
    APP_SCHEDULE_VIEW_MAP("schedule_view_map"), // 	點擊地圖
    APP_SCHEDULE_ADD("schedule_add"), // 	新增行程
    APP_SCHEDULE_UPDATE("schedule_update"), // 	編輯行程

//	訂房

    APP_HOTEL_HOME_VIEW("hotel_home_view"), // 	查看訂房首頁
    APP_HOTEL_RECENTLY_SEARCH("hotel_recently_search"), // 	瀏覽搜尋區
    APP_HOTEL_HOME_T_BANNER_GA4("hotel_tBanner"), // 	點擊流量聚集入口廣告(tBanner)_GA4
    APP_HOTEL_HOME_AD_GA4("hotel_AD"), // 	點擊流量聚集入口廣告(非tBanner)_GA4
    APP_HOTEL_HOME_GROUP_GA4("hotel_group"), // 	點擊流量聚集入口群組_GA4
    APP_HOTEL_HOME_SEARCH_GA4("td_search_hotel"), // 	點擊流量聚集入口搜尋_GA4
    APP_HOTEL_SELECT_DATE("hotel_select_date"), // 	選擇日期
    APP_HOTEL_SELECT_PEOPLE("hotel_select_people"), // 	選擇住宿人數
    APP_HOTEL_SEARCH_VIEW("hotel_search_view"), // 	查看目的地/飯店名搜尋結果
    APP_HOTEL_SEARCH_SELECT_CITY("hotel_search_select_city"), // 	選擇搜尋地點
    APP_HOTEL_SEARCH_INPUT("hotel_search_input"), // 	點擊輸入框
    APP_HOTEL_SEARCH_VIEW_LIST("hotel_search_view_list"), // 	點擊搜尋
    APP_HOTEL_LIST_SORT("hotel_list_sort"), // 	飯店排序
    APP_HOTEL_LIST_MAP_VIEW("hotel_list_map_view"), // 	地圖檢視
    APP_HOTEL_LIST_FILTER("hotel_list_filter"), // 	篩選條件
    APP_HOTEL_DETAIL_VIEW("hotel_detail_view"), // 	查看飯店資訊
    APP_HOTEL_DETAIL_LIKE("hotel_detail_like"), // 	點擊愛心
    APP_HOTEL_DETAIL_SHARE("hotel_detail_share"), // 	點擊分享
    APP_HOTEL_DETAIL_TRAFFIC_VIEW("hotel_detail_traffic_view"), // 	查看交通資訊
    APP_HOTEL_DETAIL_NOTICE_VIEW("hotel_detail_notice_view"), // 	查看飯店通知
    APP_HOTEL_DETAIL_PHOTO_VIEW("hotel_detail_photo_view"), // 	查看飯店照片
    APP_HOTEL_DETAIL_PRICE_LIST("hotel_detail_price_list"), // 	選擇房型
    APP_HOTEL_DETAIL_CHANGE_SEARCH("hotel_detail_change_search"), // 	人數＆天數
    APP_HOTEL_DETAIL_PRICE_FILTER("hotel_detail_price_filter"), // 	房型篩選
    APP_HOTEL_ORDER_BEGIN("hotel_order_begin"), // 	前往訂購頁面
    APP_HOTEL_ORDER_FILL_DATA("hotel_order_fill_data"), // 	填寫訂購資訊
    APP_HOTEL_ORDER_RETURN("hotel_order_return"), // 	點擊回前頁
    APP_HOTEL_ORDER_ERROR("hotel_order_error"), // 	訂購失敗
    APP_HOTEL_ORDER_COMPLETE("hotel_order_complete"), // 	訂購完成

//	團體旅遊

    APP_TOUR_GROUP_HOME_KEYWORD("tour_Keyword"), // 	團體旅遊_點擊關鍵字
    APP_TOUR_GROUP_HOME_T_BANNER("tour_tBanner"), // 	團體旅遊_點擊Banner_L(大輪盤/大廣宣)
    APP_TOUR_GROUP_HOME_AD("tour_AD"), // 	團體旅遊_點擊特別好康(廣告)
    APP_TOUR_GROUP_HOME_SEARCH("td_search_tour"), // 	團體旅遊_點擊流量聚集入口搜尋-TW
    APP_GROUP_SEARCH("group_search"), // 	搜尋
    APP_GROUP_RECENT_SEARCH("group_recent_search"), // 	近期搜尋
    APP_GROUP_KEYWORD_SEARCH("group_keyword_search"), // 	關鍵字查詢
    APP_GROUP_LIST_STAY("group_list_stay"), // 	商品列表-停留
    APP_GROUP_LIST_TAG_CLICK("group_list_tag_click"), // 	點選商品列表Tag
    APP_GROUP_LIST_DATE_TAG_CLICK("group_list_date_tag_click"), // 	商品列表日期Tag
    APP_GROUP_LIST_DETAIL_CLICK("group_list_detail_click"), // 	點選商品列表_查看商品介紹
    APP_GROUP_SCHEDULE_CLICK("group_schedule_click"), // 	商品列表_行程表
    APP_GROUP_TRACE_CLICK("group_trace_click"), // 	商品列表_按讚
    APP_GROUP_TRACE_CLICK_CANCEL("group_trace_click_cancel"), // 	商品列表_取消按讚
    APP_GROUP_SCHEDULE_SHARE("group_schedule_share"), // 	商品列表_分享
    APP_GROUP_GO_TO_ORDER_PAGE("group_go_to_order_page"), // 	前往訂購單
    APP_GROUP_ORDER_BACK("group_order_back"), // 	訂購單-返回
    APP_GROUP_GENERATE_ORDER("group_generate_order"), // 	訂購單_產生訂單

//	飛機

    APP_MP_HOME_AD("mp_home_ad"), // 	機票首頁廣告卡
    APP_MP_SEARCH_FOR_ONE_WAY("mp_search_for_one_way"), // 	點擊搜尋_單程機票
    APP_MP_SEARCH_FOR_ROUND("mp_search_for_round"), // 	點擊搜尋_來回機票
    APP_MP_SEARCH_FOR_MULTI("mp_search_for_multi"), // 	點擊搜尋_多航段
    APP_MP_HOME_T_BANNER_GA4("flight_tBanner"), // 	點擊流量聚集入口廣告(tBanner)_GA4
    APP_MP_HOME_AD_GA4("flight_AD"), // 	點選機票首頁廣告_GA4
    APP_MP_HOME_SEARCH_GA4("td_search_flight"), // 	機票首頁搜尋_GA4
    APP_MP_LIST_SORT_STAY("mp_list_sort_stay"), // 	列表排序_瀏覽
    APP_MP_FLIGHT_CLICK("mp_flight_click"), // 	點擊機票結果
    APP_MP_GO_ORDER_INFO("mp_go_order_info"), // 	前往訂購資訊頁
    APP_MP_BOOKING("mp_booking"), // 	點擊預訂


// 	Trip.com

// 	Trip.com - 開始輸入

    APP_ALL_KEYWORD_SEARCH_CLICK_AUTO_TEXT("all_keyword_search_click_auto_text"), //	聯想字詞
    APP_ALL_KEYWORD_SEARCH_CLICK_HISTORY("all_keyword_search_click_history"), //	搜尋紀錄
    APP_ALL_KEYWORD_SEARCH_CLICK_POP_SUGGESTION("all_keyword_search_click_pop_suggestion"), //	熱門目的地
    APP_ALL_KEYWORD_SEARCH_CLICK_PRODUCT_TYPE("all_keyword_search_click_product_type"), //	產品類型（交通票券、門票活動、一日遊等）
    APP_ALL_KEYWORD_SEARCH_CLICK_PRODUCT_TAG("all_keyword_search_click_product_tag"), //	產品類型Tab
    APP_ALL_KEYWORD_SEARCH_CLICK_RESULT("all_keyword_search_click_result"), //	搜尋結果



//	 註冊

    APP_REGISTER_POPUP("register_popup"), //	註冊-POPUP
    APP_REGISTER_S2_PHONE("register_s2_phone"), //	註冊輸入手機號碼
    APP_REGISTER_S2_SUBMIT("register_s2_submit"), //	註冊-送出簡訊驗證碼

    /**
     * The three verification code events share one base name. The outcomes add a capital _O for
     * success or _X for failure, and the base name itself has no underscore inside
     * verificationcode.
     */
    APP_REGISTER_S3_VERIFICATION_CODE("register_s3_verificationcode"), //	註冊-驗證碼
    APP_REGISTER_S3_VERIFICATION_CODE_O("register_s3_verificationcode_O"), //	註冊-驗證成功
    APP_REGISTER_S3_VERIFICATION_CODE_X("register_s3_verificationcode_X"), //	註冊-驗證失敗
    APP_REGISTER_S3_SUBMIT("register_s3_submit"), //	註冊-確認按鈕

    APP_REGISTER_S4_NAME("register_s4_name"), //	註冊_會員中心_個人基本資料_姓名
    APP_REGISTER_S4_EMAIL("register_s4_email"), //	註冊-電子郵件
    APP_REGISTER_S4_BIRTHDAY("register_s4_birthday"), //	註冊_會員中心_個人基本資料_生日
    APP_REGISTER_S4_BIRTHDAY_CALENDAR("register_s4_birthday_calendar"), //	註冊-生日選單【月曆】
    APP_REGISTER_S4_GENDER_MALE("register_s4_gender_male"), //	註冊-男
    APP_REGISTER_S4_GENDER_FEMALE("register_s4_gender_female"), //	註冊-女
    /**
     * The sent string says area while the comment describes an airline member selection. Only the
     * string, register_s4_area, reaches reports.
     */
    APP_REGISTER_S4_AREA("register_s4_area"), //	註冊-航空公司會員選單 【選單】
    APP_REGISTER_S4_PASSWORD("register_s4_password"), //	註冊輸入密碼
    APP_REGISTER_S4_PASSWORD_RULE("register_s4_password_rule"), //	註冊-密碼規則
    APP_REGISTER_S4_PASSWORD_RULE_2("register_s4_password_rule_2"), //	註冊-密碼規則_英數須混合
    APP_REGISTER_S4_PASSWORD_R("register_s4_password_r"), //	註冊-再次輸入密碼
    APP_REGISTER_S4_SUBSCRIBE_EPAPER("register_s4_subscribe_epaper"), //	註冊-接收電子報選項
    APP_REGISTER_S4_SUBMIT("register_s4_submit"), //	註冊-提交

    /**
     * Each error event repeats a step 4 field name and adds _error. A new register_s4_ field that
     * needs error tracking follows the same pattern.
     */
    APP_REGISTER_S4_NAME_ERROR("register_s4_name_error"), //	註冊_會員中心_個人基本資料_姓名_錯誤事件
    APP_REGISTER_S4_GENDER_ERROR("register_s4_gender_error"), //	註冊-性別_錯誤事件
    APP_REGISTER_S4_BIRTHDAY_ERROR("register_s4_birthday_error"), //	註冊_會員中心_個人基本資料_生日_錯誤事件
    APP_REGISTER_S4_EMAIL_ERROR("register_s4_email_error"), //	註冊-電子郵件_錯誤事件
    APP_REGISTER_S4_PASSWORD_ERROR("register_s4_password_error"), //	註冊-密碼_錯誤事件
    APP_REGISTER_S4_PASSWORD_R_ERROR("register_s4_password_r_error"), //	註冊-再次輸入密碼_錯誤事件
    APP_REGISTER_S4_AREA_ERROR("register_s4_area_error"), //	註冊-航空公司會員選單_錯誤事件

//  trip主題

    APP_TRIP_DOMESTIC_HOME_KEYWORD("trip_Keyword"), //	主題旅遊_Keyword
    APP_TRIP_DOMESTIC_HOME_T_BANNER("trip_tBanner"), //	主題旅遊_tBanner
    APP_TRIP_DOMESTIC_HOME_AD_GA4("trip_AD"), //	主題旅遊_點擊廣告
    /**
     * The last entry has no trailing semicolon, which Kotlin allows while the enum has no body.
     * Adding a property or function after the entries requires a semicolon here.
     */
    APP_TRIP_DOMESTIC_HOME_SEARCH("td_search_trip") //	主題旅遊_點擊流量聚集入口搜尋
}
