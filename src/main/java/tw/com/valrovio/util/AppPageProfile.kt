/*
 * Turns an incoming link into an Intent for a screen in the app, or for the system browser. A link
 * is either a link-type code or a URL. Each enum constant holds a target activity class, a
 * link-type code and an optional list of URL fragments. Each constant also overrides createIntent,
 * which reads string extras such as extra_url, extra_type and extra_value_1 to extra_value_4 from
 * a Bundle. Many constants parse query parameters from a URL carried in those extras into API
 * request objects. getPageProfile picks a constant, trying URL fragments first and then the
 * link-type code, and createIntent on that constant builds the Intent. A null from either step
 * means no destination could be built from the given data.
 */
package tw.com.valrovio.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.reflect.KClass
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.request.hotel.Room
import tw.com.valrovio.api.request.mp.MpSearchLocation
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.request.mp.PaxNos
import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.common.loading.LoadingAction
import tw.com.valrovio.ui.common.loading.LoadingActivity
import tw.com.valrovio.ui.dm.DmActivity
import tw.com.valrovio.ui.dm.promotion.PromotionActivity
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchActivity
import tw.com.valrovio.ui.home.video.longs.ColaLongsActivity
import tw.com.valrovio.ui.home.video.shorts.ColaShortsActivity
import tw.com.valrovio.ui.hotel.detail.HotelDetailActivity
import tw.com.valrovio.ui.hotel.list.HotelListActivity
import tw.com.valrovio.ui.hotel.order.detail.HotelOrderDetailActivity
import tw.com.valrovio.ui.hsr.introduce.HsrIntroduceActivity
import tw.com.valrovio.ui.hsr.order.detail.HsrOrderDetailActivity
import tw.com.valrovio.ui.member.cola_coin.MemberColaCoinPassbookActivity
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.ui.member.customer_service.detail.MemberCustomerServiceDetailActivity
import tw.com.valrovio.ui.member.customer_service.list.MemberCustomerServiceListActivity
import tw.com.valrovio.ui.member.customer_service.verification.MemberCustomerServiceVerifyEmailActivity
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity
import tw.com.valrovio.ui.member.epaper.MemberEPaperActivity
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerActivity
import tw.com.valrovio.ui.member.modify.MemberModifyDataActivity
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordActivity
import tw.com.valrovio.ui.member.pax.MemberPaxActivity
import tw.com.valrovio.ui.member.promo.MemberPromoActivity
import tw.com.valrovio.ui.member.together_passengers.TogetherPassengersActivity
import tw.com.valrovio.ui.member.transfer.change_account.MemberVerifyChangeActivity
import tw.com.valrovio.ui.mp.booking.order.detail.MpOrderDetailActivity
import tw.com.valrovio.ui.mp.home.MpHomeActivity
import tw.com.valrovio.ui.mp.list.MpFlightListActivity
import tw.com.valrovio.ui.notification.bulletin.BulletinActivity
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity
import tw.com.valrovio.ui.ticket.list.TicketListActivity
import tw.com.valrovio.ui.ticket.search.TicketSearchActivity
import tw.com.valrovio.ui.ticket.store.TicketStoreActivity
import tw.com.valrovio.ui.tour_group.keyword.list.TourGroupKeywordListActivity
import tw.com.valrovio.ui.tour_group.list.TourGroupListActivity
import tw.com.valrovio.ui.tour_group.order.detail.TourGroupOrderDetailActivity
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity
import tw.com.valrovio.ui.trip.domestic.detail.TripDomesticDetailActivity
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeActivity
import tw.com.valrovio.ui.trip.domestic.list.TripDomesticListActivity
import tw.com.valrovio.ui.trip.domestic.order.detail.TripDomesticOrderDetailActivity

/**
 * activity is null for the entries that route through MainActivity, LoadingActivity or the
 * browser; nothing in this file reads it. linkType is the code matched by getPageProfile; it is an
 * empty string for the entries that are meant to be found only by URL. urlList holds host/path
 * fragments tested with String.contains against an incoming URL; null means the entry can be found
 * only by linkType. Declaration order matters, because getPageProfile returns the first matching
 * constant in both of its lookups.
 */
enum class AppPageProfile(
    val activity: KClass<out Activity>?,
    val linkType: String,
    val urlList: List<String>?
) {
    /**網頁 跳轉*/ WEB_VIEW(WebViewActivity::class, "00", null) {
        // Needs extra_url, otherwise the result is null. extra_value_2 is passed through as the
        // second string and may be null.
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_url")?.let {
                return WebViewActivity.getIntent(context, it, extras.getString("extra_value_2"))
            }
            return null
        }
    },
    /**公告 跳轉*/ BULLETIN(BulletinActivity::class, "01", null) {
        // The bulletin is keyed by extra_value_1, and the result is null when that extra is
        // absent. extra_value_2 is forwarded as is, even when it is null.
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                return BulletinActivity.getIntent(context, it, extras.getString("extra_value_2"))
            }
            return null
        }
    },
    /**DM 跳轉*/ DM(DmActivity::class, "02", null) {
        // Only extra_value_1 is used; without it no Intent is built.
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                return DmActivity.getIntent(context, it)
            }
            return null
        }
    },
    /**開啟外部瀏覽器 跳轉*/ BROWSER(null, "03", null) {
        // No activity class is set here, because the target is whatever external app handles
        // ACTION_VIEW for the URL in extra_url.
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_url")?.let {
                val intent = Intent(Intent.ACTION_VIEW, it.toUri())
                // resolveActivity returns null when no installed component accepts the view
                // Intent. In that case the same URL is opened in the in-app WebViewActivity
                // instead, so a link with a URL still leads somewhere.
                return if (intent.resolveActivity(context.packageManager) != null) intent
                else WebViewActivity.getIntent(context, it, null)
            }
            return null
        }
    },
    /**電子機票 跳轉*/ E_TICKET(ETicketListActivity::class, "04", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras entirely; the screen needs no parameters.
            return ETicketListActivity.getIntent(context)
        }
    },
    /**訊息通知 跳轉*/ NOTIFICATION(null, "05", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Goes to a tab of MainActivity through getIntentToFragment instead of a dedicated
            // activity, so activity is null for this entry. The extras are ignored.
            return MainActivity.getIntentToFragment(context, 3)
        }
    },
    /**專屬同行人 跳轉*/ TOUR_PARTNER(TourPartnerActivity::class, "07", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras; the same parameterless Intent is built on every call.
            return TourPartnerActivity.getIntent(context)
        }
    },
    /**促案代碼 跳轉*/ PROMO(PromotionActivity::class, "08", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // The promotion is identified by extra_value_1, and a missing value yields null.
            extras.getString("extra_value_1")?.let {
                return PromotionActivity.getIntent(context, it)
            }
            return null
        }
    },
    /**促案代碼登入 跳轉*/ PROMO_REGISTER(MemberPromoActivity::class, "09", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // The 0 is passed to MemberPromoActivity unchanged, together with the code from
                // extra_value_1.
                return MemberPromoActivity.getIntent(context, 0, it)
            }
            return null
        }
    },
    /**共享訂單 跳轉*/ SHARE_ORDER(TogetherPassengersActivity::class, "10", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // The value from extra_value_1 is handed to TogetherPassengersActivity as its
                // single parameter.
                return TogetherPassengersActivity.getIntent(context, it)
            }
            return null
        }
    },
    /**折扣 跳轉*/ PROMO_TAB(null, "11", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Like NOTIFICATION, this routes to a tab of MainActivity and reads no extras.
            return MainActivity.getIntentToFragment(context, 2)
        }
    },
    /**取得優惠卷 跳轉*/ PROMO_GET(null, "12", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // Does not open a page directly. It sends the value from extra_value_1 to
                // LoadingActivity with API_GET_PROMO_DATA, leaving that activity to perform the
                // call.
                return LoadingActivity.getIntent(context, LoadingAction.API_GET_PROMO_DATA, it)
            }
            return null
        }
    },

    /**加入促案(群組) 跳轉*/ ADD_PROMO(null, "", listOf("member.sampletravel.example/promocode")) {
        // The linkType is empty, so this entry is normally reached through its urlList fragment,
        // matched against the incoming URL. The URL itself is then read from extra_url, not from
        // extra_value_1.
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_url")?.let { url ->
                val promoCode = url.toUri().getQueryParameter("code")
                val promoCodeList = url.toUri().getQueryParameter("no")
                // A "code" query parameter takes precedence over "no". A URL such as
                // "...?code=A&no=B" adds the single code A. A URL with only "no=B" uses the list
                // action with B. A URL with neither parameter returns null.
                if (promoCode != null) {
                    return LoadingActivity.getIntent(context, LoadingAction.ADD_PROMO_CODE, promoCode)
                } else if (promoCodeList != null) {
                    return LoadingActivity.getIntent(context, LoadingAction.ADD_PROMO_CODE_LIST, promoCodeList)
                }
            }
            return null
        }
    },
    /**關鍵字追蹤 跳轉*/ TICKET_KET_WORD(TicketSearchActivity::class, "20", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // The keyword from extra_value_1 goes to the notification-specific factory of
                // TicketSearchActivity.
                return TicketSearchActivity.getIntentByNoticifation(context, it)
            }
            return null
        }
    },
    /**國家追蹤 跳轉*/ TICKET_COUNTRY_SEARCH(TicketListActivity::class, "21", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // extra_type and extra_value_1 are both required, and either one missing returns null.
            // The title falls back to "". TICKET_CITY_SEARCH and TICKET_TYPE_SEARCH below build
            // exactly the same Intent; only their linkType differs.
            val type = extras.getString("extra_type") ?: return null
            val id = extras.getString("extra_value_1") ?: return null
            val title = extras.getString("extra_value_2") ?: ""
            return TicketListActivity.getIntent(context, id, type, title)
        }
    },
    /**城市追蹤 跳轉*/ TICKET_CITY_SEARCH(TicketListActivity::class, "22", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Same body as TICKET_COUNTRY_SEARCH: type and id are required, and the title defaults
            // to "".
            val type = extras.getString("extra_type") ?: return null
            val id = extras.getString("extra_value_1") ?: return null
            val title = extras.getString("extra_value_2") ?: ""
            return TicketListActivity.getIntent(context, id, type, title)
        }
    },
    /**內容類型追蹤 跳轉*/ TICKET_TYPE_SEARCH(TicketListActivity::class, "23", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Same body as the two entries above, reached through a different linkType code.
            val type = extras.getString("extra_type") ?: return null
            val id = extras.getString("extra_value_1") ?: return null
            val title = extras.getString("extra_value_2") ?: ""
            return TicketListActivity.getIntent(context, id, type, title)
        }
    },
    /**票券商城 跳轉*/ TICKET_STORE(TicketStoreActivity::class, "24", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // The store is identified by extra_value_1, and a missing value yields null.
            extras.getString("extra_value_1")?.let {
                return TicketStoreActivity.getIntent(context, it)
            }
            return null
        }
    },
    /** 票券詳情 跳轉*/TICKET_DETAIL(TicketDetailActivity::class, "25", listOf("/C10T_Ticket/C10T02_Feature.aspx")) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // Any value containing "https" is treated as a web URL, not as a bare id. Its
                // ItemNo query parameter must parse as an Int. For example, "...?ItemNo=123" opens
                // ticket 123, while a missing or non-numeric ItemNo returns null.
                if (it.contains("https")) {
                    val ticketId = it.toUri().getQueryParameter("ItemNo") ?: return null
                    // The web-URL path always passes the fixed tag "WebDM" as the last argument,
                    // in place of any value from the extras.
                    return TicketDetailActivity.getIntentByTicketDetail(context, ticketId.toIntOrNull() ?: return null, "", "", "", false, false, "WebDM")
                } else {
                    // In the non-URL form, extra_value_1 must itself be an integer id; "abc"
                    // returns null. extra_value_2, defaulting to "", becomes the last argument.
                    it.toIntOrNull()?.let { ticketIdFromNoti ->
                        val utmLink = extras.getString("extra_value_2") ?: ""
                        return TicketDetailActivity.getIntentByTicketDetail(context, ticketIdFromNoti, "", "", "", false, false, utmLink)
                    }
                    return null
                }
            }
            return null
        }
    },
    /**修改會員資料 跳轉*/ MEMBER_MODIFY(MemberModifyDataActivity::class, "30", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras; the member data screen needs no parameters.
            return MemberModifyDataActivity.getIntent(context)
        }
    },
    /**修改密碼 跳轉*/ MEMBER_PASSWORD_MODIFY(ModifyPasswordActivity::class, "31", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras; no parameters are passed.
            return ModifyPasswordActivity.getIntent(context)
        }
    },
    /**同行人清單 跳轉*/ MEMBER_PAX_LIST(MemberPaxActivity::class, "32", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras; the passenger list opens without parameters.
            return MemberPaxActivity.getIntent(context)
        }
    },
    /**客服中心 跳轉*/ MEMBER_CUSTOMER_SERVICE(MemberCustomerServiceActivity::class, "33", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras; the customer service screen opens without parameters.
            return MemberCustomerServiceActivity.getIntent(context)
        }
    },
    /**電子報取消訂閱 跳轉*/ MEMBER_E_PAPER_UNSUBSCRIBE(MemberEPaperActivity::class, "34", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras; the unsubscribe screen opens without parameters.
            return MemberEPaperActivity.getIntent(context)
        }
    },
    /** 變更手機號碼 跳轉*/MEMBER_PHONE_REGISTER(MemberVerifyChangeActivity::class, "35", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Unlike most entries, this one reads extra_value_2 and ignores extra_value_1. A
            // bundle that carries only extra_value_1 therefore returns null.
            extras.getString("extra_value_2")?.let {
                return MemberVerifyChangeActivity.getIntent(context, it)
            }
            return null
        }
    },
    /** 開啟或關閉快速登入 跳轉*/MEMBER_FIDO_LOGIN(null, "36", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // Routed through LoadingActivity with FIDO_INIT, carrying the value from
                // extra_value_1 as its argument.
                return LoadingActivity.getIntent(context, LoadingAction.FIDO_INIT, it)
            }
            return null
        }
    },
    /** 個人服務紀錄 跳轉*/MEMBER_CUSTOMER_SERVICE_LIST(MemberCustomerServiceListActivity::class, "37", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras; the service record list opens without parameters.
            return MemberCustomerServiceListActivity.getIntent(context)
        }
    },
    /** 訊息狀態 跳轉*/MEMBER_CUSTOMER_SERVICE_DETAIL(MemberCustomerServiceDetailActivity::class, "38", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // The record to show is identified by extra_value_1, and a missing value yields
                // null.
                return MemberCustomerServiceDetailActivity.getIntent(context, it)
            }
            return null
        }
    },
    /** 第三方信箱綁定驗證 跳轉*/MEMBER_CUSTOMER_SERVICE_MAIL_VERIFY(MemberCustomerServiceVerifyEmailActivity::class, "39", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // The value from extra_value_1 is passed on unchanged, and a missing value yields
                // null.
                return MemberCustomerServiceVerifyEmailActivity.getIntent(context, it)
            }
            return null
        }
    },
    /** 行程訂單詳情顯示單號跳轉*/MEMBER_ORDER_LIST(MemberOrderDetailActivity::class, "40", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // Same activity as MEMBER_TICKET_ORDER_DETAIL. The only difference is
                // isCallTicketApi = false here, versus true below. The order number comes from
                // extra_value_1, and extra_value_2 defaults to "".
                return MemberOrderDetailActivity.getIntent(context, it, extras.getString("extra_value_2") ?: "", isCallTicketApi = false)
            }
            return null
        }
    },
    /** 機票訂單詳情顯示單號跳轉*/MEMBER_TICKET_ORDER_DETAIL(MemberOrderDetailActivity::class, "41", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // Identical to MEMBER_ORDER_LIST except that isCallTicketApi is true.
                return MemberOrderDetailActivity.getIntent(context, it, extras.getString("extra_value_2") ?: "", isCallTicketApi = true)
            }
            return null
        }
    },
    /** 飯店訂單詳情顯示單號跳轉*/MEMBER_HOTEL_ORDER_DETAIL(HotelOrderDetailActivity::class, "42", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // The order number from extra_value_1 is required. extra_value_2 is forwarded, or
                // "" when it is absent.
                return HotelOrderDetailActivity.getIntent(context, it, extras.getString("extra_value_2") ?: "")
            }
            return null
        }
    },
    /** 機加酒訂單詳情顯示單號跳轉*/MEMBER_MP_ORDER_DETAIL(MpOrderDetailActivity::class, "43", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // extra_value_2 works as a switch. The exact text "FROM_MY_ORDER_LIST" passes null
                // and isFromMyOrder = true. Any other value, including a missing one (which
                // becomes ""), is passed through with isFromMyOrder = false.
                return when (extras.getString("extra_value_2") ?: "") {
                    "FROM_MY_ORDER_LIST" -> MpOrderDetailActivity.getIntent(context, it, null, isFromMyOrder = true)
                    else -> MpOrderDetailActivity.getIntent(context, it, extras.getString("extra_value_2") ?: "", isFromMyOrder = false)
                }
            }
            return null
        }
    },
    /** 高鐵訂單詳情顯示單號跳轉*/MEMBER_HSR_ORDER_DETAIL(HsrOrderDetailActivity::class, "44", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // The order number from extra_value_1 is required, and extra_value_2 defaults to
                // "".
                return HsrOrderDetailActivity.getIntent(context, it, extras.getString("extra_value_2") ?: "")
            }
            return null
        }
    },
    /** 團體旅遊訂單詳情顯示單號跳轉*/MEMBER_TOUR_GROUP_ORDER_DETAIL(TourGroupOrderDetailActivity::class, "45", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // Same pattern as the other order-detail entries: extra_value_1 is required and
                // extra_value_2 defaults to "".
                return TourGroupOrderDetailActivity.getIntent(context, it, extras.getString("extra_value_2") ?: "")
            }
            return null
        }
    },
    /** 國內旅遊訂單詳情顯示單號跳轉*/MEMBER_TRIP_DOMESTIC_ORDER_DETAIL(TripDomesticOrderDetailActivity::class, "46", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // Only the order number from extra_value_1 is passed; extra_value_2 is not read.
                return TripDomesticOrderDetailActivity.getIntent(context, it)
            }
            return null
        }
    },
    /**國內訂房 跳轉*/ HOTEL_LIST(HotelListActivity::class, "50", listOf("/C10F_HotelBooking/C10F001_HotelList.aspx")) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // In URL form, the CityCode query parameter is required. It is passed twice: once
                // with ",," appended, for example "X" becomes "X,,", and once as is.
                return if (it.contains("https")) {
                    val code = it.toUri().getQueryParameter("CityCode") ?: return null
                    HotelListActivity.getIntent(context, code + ",,", code)
                } else {
                    // In non-URL form, extra_value_1 is passed straight through, and extra_value_2
                    // defaults to "".
                    HotelListActivity.getIntent(context, it, extras.getString("extra_value_2") ?: "")
                }
            }
            return null
        }
    },
    /**國內訂房 跳轉*/ HOTEL_DETAIL(HotelDetailActivity::class, "51", listOf("/C10F_HotelBooking/C10F_Q02_HotelInformation.aspx")) {
        // The hotel id, check-in date and nights start from extra_value_1 and may be replaced by
        // URL parameters below. extra_value_3 becomes the price only when it parses as a Double;
        // otherwise the price is null.
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                val from = extras.getString("extra_value_2") ?: ""
                val price = extras.getString("extra_value_3")
                var hotelId: String? = it
                var checkIn: String? = null
                var nights: String? = null
                // In URL form, HotelNo, CheckInDate and Nights are read from the query. Any of
                // them may be missing and stay null. Nights is never validated.
                if (it.contains("https")) {
                    val url = it.toUri()
                    hotelId = url.getQueryParameter("HotelNo")
                    checkIn = url.getQueryParameter("CheckInDate")
                    nights = url.getQueryParameter("Nights")
                    val pattern = "\\d{4}/\\d{1,2}/\\d{1,2}".toRegex()
                    // 入住日格式不符時，改用十天後的日期
                    if (!pattern.matches(checkIn ?: "")) {
                        // add on DAY_OF_MONTH carries over into the next month or year when
                        // needed, so the fallback is always a valid calendar date.
                        Calendar.getInstance().apply {
                            add(Calendar.DAY_OF_MONTH, 10)
                        }.also { future ->
                            val year = future.get(Calendar.YEAR)
                            // Calendar.MONTH counts from 0, so 1 is added. Month and day are then
                            // zero-padded to two digits; for example, month 3 is written as "03".
                            val month = future.get(Calendar.MONTH) + 1
                            val monthString = if (month < 10) "0$month" else month.toString()
                            val day = future.get(Calendar.DAY_OF_MONTH)
                            val dayString = if (day < 10) "0$day" else day.toString()
                            checkIn = "$year/$monthString/$dayString"
                        }
                    }
                } else if (it.contains(",")) {
                    // A comma-separated value uses its third field as the hotel id. For example,
                    // "a,b,c" gives "c". A value with fewer than three fields gives a null
                    // hotelId.
                    hotelId = try {
                        it.split(",").getOrNull(2)
                    } catch (_: Exception) {
                        null
                    }
                }
                // A bare id without a comma or "https" is passed as hotelId, with null check-in
                // and nights.
                return HotelDetailActivity.getIntent(context, hotelId, from, checkIn, nights, price?.toDoubleOrNull())
            }
            return null
        }
    },
    /**國內訂房(雲端) 跳轉*/
    HOTEL_LIST_CLOUD(HotelListActivity::class, "", listOf(
        "hotel.sampletravel.example/search",
        "dev-hotel.sampletravel-dev.example/search",
        "uat-hotel.sampletravel.example/search",
        "stg-hotel.sampletravel.example/search")
    ) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Reads the URL from extra_value_1, not extra_url. A value without "https" falls
            // through to null.
            extras.getString("extra_value_1")?.let {
                if (it.contains("https")) {
                    val uri = it.toUri()
                    // city-code and check-in are mandatory. Missing values default as follows:
                    // nights to 1, rooms to 1, adults to 2 and children to 0.
                    val cityCode = uri.getQueryParameter("city-code") ?: return null
                    val checkIn = uri.getQueryParameter("check-in") ?: return null
                    val nights = uri.getQueryParameter("nights")?.toIntOrNull() ?: 1
                    val rooms = uri.getQueryParameter("rooms")?.toIntOrNull() ?: 1
                    val adults = uri.getQueryParameter("adults")?.toIntOrNull() ?: 2
                    var children = uri.getQueryParameter("children")?.toIntOrNull() ?: 0
                    // Blank and non-numeric ages are dropped. For example, "5,,x, 8" becomes [5,
                    // 8].
                    val childrenAges = uri.getQueryParameter("children-ages")?.split(",")
                        ?.filter { age -> age.isNotBlank() }?.mapNotNull { age -> age.trim().toIntOrNull() } ?: emptyList()
                    // When any valid ages are present, their count replaces the children
                    // parameter. For example, children=3 with children-ages=5,8 yields 2 children.
                    if (childrenAges.isNotEmpty()) {
                        children = childrenAges.size
                    }
                    // check-in must be in yyyy/MM/dd form. If it fails to parse, the result is
                    // null.
                    val checkInDate = DateFormat.parseStringToDate(checkIn, "yyyy/MM/dd") ?: return null
                    val calendar = Calendar.getInstance()
                    calendar.time = checkInDate
                    // The checkout date is check-in plus nights days, with month and year rollover
                    // handled by Calendar. For example, 3 nights ends three days after check-in.
                    calendar.add(Calendar.DAY_OF_YEAR, nights)
                    val checkOutDate = calendar.time
                    val checkOut = DateFormat.formatDateToString(checkOutDate, "yyyy/MM/dd") ?: return null
                    // A formatted checkout that comes back empty is rejected as well as a null
                    // one.
                    if (checkOut.isEmpty()) return null
                    // Builds a search from check-in, check-out, the city code, a null, two empty
                    // strings and the room/guest data, and hands it to the list screen.
                    val request = HotelListRequest(
                        checkIn,
                        checkOut,
                        cityCode,
                        null,
                        "",
                        "",
                        Room(adults, childrenAges, children, rooms)
                    )
                    return HotelListActivity.getIntent(context, request, cityCode, "")
                }
            }
            return null
        }
    },
    /**國內訂房(雲端) 跳轉*/
    HOTEL_DETAIL_CLOUD(HotelDetailActivity::class, "", listOf(
        "hotel.sampletravel.example/details",
        "dev-hotel.sampletravel-dev.example/details",
        "uat-hotel.sampletravel.example/details",
        "stg-hotel.sampletravel.example/details")
    ) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Follows the same parsing and defaults as HOTEL_LIST_CLOUD, but targets a single
            // hotel instead of a city.
            extras.getString("extra_value_1")?.let {
                if (it.contains("https")) {
                    val uri = it.toUri()
                    // hotel-id must be present and must parse as an Int. A non-numeric id such as
                    // "h12" returns null.
                    val hotelId = uri.getQueryParameter("hotel-id")?.toIntOrNull() ?: return null
                    val checkIn = uri.getQueryParameter("check-in") ?: return null
                    val nights = uri.getQueryParameter("nights")?.toIntOrNull() ?: 1
                    val rooms = uri.getQueryParameter("rooms")?.toIntOrNull() ?: 1
                    val adults = uri.getQueryParameter("adults")?.toIntOrNull() ?: 2
                    var children = uri.getQueryParameter("children")?.toIntOrNull() ?: 0
                    val childrenAges = uri.getQueryParameter("children-ages")?.split(",")
                        ?.filter { age -> age.isNotBlank() }?.mapNotNull { age -> age.trim().toIntOrNull() } ?: emptyList()
                    if (childrenAges.isNotEmpty()) {
                        children = childrenAges.size
                    }
                    // The check-in must again be in yyyy/MM/dd form, and a parse failure ends with
                    // null.
                    val checkInDate = DateFormat.parseStringToDate(checkIn, "yyyy/MM/dd") ?: return null
                    val calendar = Calendar.getInstance()
                    calendar.time = checkInDate
                    calendar.add(Calendar.DAY_OF_YEAR, nights)
                    val checkOutDate = calendar.time
                    val checkOut = DateFormat.formatDateToString(checkOutDate, "yyyy/MM/dd") ?: return null
                    if (checkOut.isEmpty()) return null
                    // checkOutDate is derived as check-in plus nights, using the same Calendar
                    // arithmetic as in HOTEL_LIST_CLOUD.
                    val request = HotelDetailPriceRequest(
                        checkInDate = checkIn,
                        checkOutDate = checkOut,
                        hotelNo = hotelId,
                        room = Room(adults, childrenAges, children, rooms)
                    )
                    return HotelDetailActivity.getIntent(context, request, "")
                }
            }
            return null
        }
    },

    /**會員點數存摺*/ MEMBER_COLA_COIN_PASSBOOK(MemberColaCoinPassbookActivity::class, "53", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras; the passbook opens without parameters.
            return MemberColaCoinPassbookActivity.getIntent(context)
        }
    },
    /**機加酒*/ MP_HOME(MpHomeActivity::class, "60", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras; this entry opens the home screen with no search data.
            return MpHomeActivity.getIntent(context)
        }
    },
    /**機加酒搜尋列表 跳轉*/ MP_SEARCH(MpFlightListActivity::class, "61", listOf("/C10C_MPAirTicket/C10C_20_ChooseLowFare.aspx")) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // Only a value containing "https" is parsed; any other value returns null.
                if (it.contains("https")) {
                    val urlToQuery = it.toUri()
                    // JourneyType must be OneWay, Round or DiffTrip. Any other value, or a missing
                    // one, returns null.
                    val selectJourney = when (urlToQuery.getQueryParameter("JourneyType")) {
                        "OneWay" -> "單程"
                        "Round" -> "來回"
                        "DiffTrip" -> "雙程"
                        else -> return null
                    }
                    // ServiceClass, SegmentLocCode and SegmentLocType are all required.
                    val selectClass = urlToQuery.getQueryParameter("ServiceClass") ?: return null
                    val departureCode = urlToQuery.getQueryParameter("SegmentLocCode") ?: return null
                    val destinationCode = urlToQuery.getQueryParameter("SegmentLocType") ?: return null
                    // selectJourney2 carries the multi-leg label only for DiffTrip and is ""
                    // otherwise. It is passed to the list screen separately from the request.
                    val selectJourney2 = if (urlToQuery.getQueryParameter("JourneyType") == "DiffTrip") "雙程" else ""
                    val departureDate = urlToQuery.getQueryParameter("SegmentStartDate") ?: ""
                    // A DiffTrip search without SegmentStartDate is rejected. Other journey types
                    // may omit the date, and their legs then get "".
                    if (selectJourney == "雙程" && departureDate.isEmpty()) return null
                    val directFlight = urlToQuery.getQueryParameter("DirectFlightMark") ?: "false"
                    val stopCount = urlToQuery.getQueryParameter("DefStopNo") ?: ""
                    val airline = urlToQuery.getQueryParameter("DefAirlineId") ?: ""
                    val departureCodes = departureCode.split(",")
                    val destinationCodes = destinationCode.split(",")
                    val departureDates = departureDate.split(",")
                    var searchCondition = ""
                    // Builds a comma-joined filter string. For example, DefStopNo=0 and
                    // DefAirlineId=XX give
                    // "mpFlightStopCountLinkValueName=0,mpAirlineLinkValueName=XX". If neither is
                    // present, the string stays "".
                    if (stopCount.isNotEmpty()) {
                        searchCondition = "mpFlightStopCountLinkValueName=$stopCount"
                    }
                    if (airline.isNotEmpty()) {
                        if (searchCondition.isNotEmpty()) {
                            searchCondition += ","
                        }
                        searchCondition += "mpAirlineLinkValueName=$airline"
                    }
                    // AdtCnt is required by !!. A missing or non-integer value throws, and the
                    // catch falls back to 1 adult, 0 children and 0 infants. ChdCnt and InfantCnt
                    // are then ignored even if they are present.
                    val paxNos = try {
                        val adults = urlToQuery.getQueryParameter("AdtCnt")!!.toInt()
                        val children = urlToQuery.getQueryParameter("ChdCnt")?.toIntOrNull() ?: 0
                        val infant = urlToQuery.getQueryParameter("InfantCnt")?.toIntOrNull() ?: 0
                        PaxNos(adtCount = adults, chdCount = children, infCount = infant)
                    } catch (_: Exception) {
                        PaxNos(1,0,0)
                    }
                    val requestList = arrayListOf<MpSearchLocation>()
                    // One leg is built per comma-separated departure entry. Each entry is
                    // "type.code", with the part before the first dot as the type and the part
                    // after it as the code. For example, "X.AAA,Y.BBB" gives two legs. A
                    // destination or date list shorter than the departure list returns null.
                    for (position in departureCodes.indices) {
                        // Underscores in the date are turned into slashes. Each leg takes the date
                        // at the same position in the SegmentStartDate list.
                        val requestDepartureDate = if (departureDate.isEmpty()) "" else departureDates.getOrNull(position)?.replace("_", "/") ?: return null
                        val departureName = departureCodes[position].split(".")[0]
                        // An entry without a dot has no code part, which makes the whole result
                        // null.
                        val departureCode = departureCodes[position].split(".").getOrNull(1) ?: return null
                        val destinationName = destinationCodes.getOrNull(position)?.split(".")?.get(0) ?: return null
                        val destinationCode = destinationCodes.getOrNull(position)?.split(".")?.getOrNull(1) ?: return null
                        requestList.add(MpSearchLocation(arrivalLocationCode = destinationCode, arrivalLocationType = destinationName, departureLocationCode = departureCode, departureLocationType = departureName, startDate = requestDepartureDate))
                    }
                    val request = MpSearchRequest(
                        journeyType = selectJourney,
                        locationList = requestList,
                        paxNos = paxNos,
                        serviceClass = selectClass
                    )
                    // DirectFlightMark is compared case-insensitively with "true"; a missing value
                    // counts as false.
                    return MpFlightListActivity.getIntent(context, request, directFlight.equals("true", ignoreCase = true), selectJourney2, searchCondition)
                }
            }
            return null
        }
    },
    /**機加酒搜尋列表(雲端) 跳轉*/ MP_SEARCH_CLOUD(MpFlightListActivity::class, "", listOf(
        "flight.sampletravel.example/search",
        "dev-flight.sampletravel-dev.example/search",
        "uat-flight.sampletravel.example/search",
        "stg-flight.sampletravel.example/search")
    ) {

        /** 將 "city_code" 拆成首字大寫的城市名與大寫代碼 */
        private fun parseLocation(rawLocation: String): Pair<String, String> {
            // limit = 2 keeps everything after the first underscore as the code. For example,
            // "abc_xyz_q" gives ("Abc", "XYZ_Q"). Input without an underscore gives an empty code,
            // which every caller rejects.
            val parts = rawLocation.split("_", limit = 2)
            // The city is title-cased: the first character is upper-cased and the rest
            // lower-cased. For example, "aBC" becomes "Abc", and a single character is simply
            // upper-cased.
            val city = parts.getOrNull(0).orEmpty().let { raw ->
                when {
                    raw.isEmpty() -> ""
                    raw.length == 1 -> raw.uppercase()
                    else -> {
                        val first = raw.substring(0, 1).uppercase()
                        val rest = raw.substring(1).lowercase()
                        first + rest
                    }
                }
            }
            val code = parts.getOrNull(1).orEmpty().uppercase()
            return city to code
        }

        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Reads the URL from extra_value_1, and a value without "https" gives null.
            val urlString = extras.getString("extra_value_1") ?: return null
            if (!urlString.contains("https")) return null
            val uri = urlString.toUri()
            // trip-type is matched case-insensitively against oneway, roundtrip and multisegment.
            // Any other value returns null.
            val selectJourney = when (uri.getQueryParameter("trip-type")?.lowercase()) {
                "oneway" -> "單程"
                "roundtrip" -> "來回"
                "multisegment" -> "雙程"
                else -> return null
            }
            val requestList = arrayListOf<MpSearchLocation>()
            if (selectJourney == "雙程") {
                // Collects leg numbers from parameter names such as leg1-origin and leg2-date. The
                // numbers are de-duplicated and sorted numerically, so leg10 comes after leg2.
                val legPattern = Regex("^leg(\\d+)-(origin|destination|date)$")
                val legIndexList = uri.queryParameterNames
                    .mapNotNull { name ->
                        val match = legPattern.matchEntire(name)
                        match?.groupValues?.getOrNull(1)?.toIntOrNull()
                    }
                    .distinct()
                    .sorted()
                // A multi-segment search needs at least two distinct leg numbers.
                if (legIndexList.size < 2) return null
                for (index in legIndexList) {
                    // Every collected leg must have all three of origin, destination and date. A
                    // leg that has only, for example, leg3-date returns null for the whole link.
                    val originRaw = uri.getQueryParameter("leg$index-origin") ?: return null
                    val destinationRaw = uri.getQueryParameter("leg$index-destination") ?: return null
                    val queryDate = uri.getQueryParameter("leg$index-date") ?: return null
                    val (originName, originCode) = parseLocation(originRaw)
                    val (destinationName, destinationCode) = parseLocation(destinationRaw)
                    if (originName.isEmpty() || destinationName.isEmpty() || originCode.isEmpty() || destinationCode.isEmpty()) return null
                    // Arguments are positional: arrival code, arrival name, departure code,
                    // departure name, then the date with dashes turned into slashes. This matches
                    // the named order used in MP_SEARCH.
                    requestList.add(MpSearchLocation(destinationCode, destinationName, originCode, originName, queryDate.replace("-", "/")))
                }
            } else {
                // One-way and round-trip links require origin, destination and departure-date.
                val departureRaw = uri.getQueryParameter("origin") ?: return null
                val destinationRaw = uri.getQueryParameter("destination") ?: return null
                val departureDate = uri.getQueryParameter("departure-date") ?: return null
                val (departureName, departureCode) = parseLocation(departureRaw)
                val (destinationName, destinationCode) = parseLocation(destinationRaw)
                if (departureName.isEmpty() || destinationName.isEmpty() || departureCode.isEmpty() || destinationCode.isEmpty()) return null
                requestList.add(MpSearchLocation(destinationCode, destinationName, departureCode, departureName, departureDate.replace("-", "/")))
                if (selectJourney == "來回") {
                    val returnDate = uri.getQueryParameter("return-date") ?: return null
                    // The return leg reverses the outbound codes and names, and it requires
                    // return-date.
                    requestList.add(MpSearchLocation(departureCode, departureName, destinationCode, destinationName, returnDate.replace("-", "/")))
                }
            }
            // A missing or non-numeric adults value defaults to 1, and 0 or negative values are
            // raised to 1. children and infants default to 0 without any lower bound.
            val adultsCount = uri.getQueryParameter("adults")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val childCount = uri.getQueryParameter("children")?.toIntOrNull() ?: 0
            val infantCount = uri.getQueryParameter("infants")?.toIntOrNull() ?: 0
            val paxNos = PaxNos(adtCount = adultsCount, chdCount = childCount, infCount = infantCount)
            val request = MpSearchRequest(
                journeyType = selectJourney,
                locationList = requestList,
                paxNos = paxNos,
                serviceClass = uri.getQueryParameter("cabin")?.trim()?.uppercase()?.takeIf { it.isNotEmpty() } ?: "ALL"
            )
            val isDirect = uri.getQueryParameter("direct")?.equals("true", ignoreCase = true) ?: false
            // For multi-segment links the title joins every leg's codes, for example
            // "AAA-BBB-BBB-CCC". Otherwise it uses the first leg only, for example "AAA-BBB".
            // first() is safe here because both branches above add at least one leg or return.
            val title = if (selectJourney == "雙程") {
                requestList.joinToString(separator = "-") { "${it.departureLocationCode}-${it.arrivalLocationCode}" }
            } else {
                "${requestList.first().departureLocationCode}-${requestList.first().arrivalLocationCode}"
            }
            return MpFlightListActivity.getIntent(context, request, isDirect, title, "")
        }
    },
    /**高鐵加購 跳轉*/HSR_ADD_BUY(HsrIntroduceActivity::class, "62", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // The value from extra_value_1 is passed on unchanged, and a missing value yields
                // null.
                return HsrIntroduceActivity.getIntent(context, it)
            }
            return null
        }
    },
    /**旅遊商品詳情 從click行為推播 跳轉*/ TOUR_GROUP_DETAIL_FROM_LIKE(TourGroupScheduleActivity::class, "63", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // extra_value_3 is the source tag and extra_value_4 the discount code, and both
                // default to "".
                val from = extras.getString("extra_value_3") ?: ""
                val discountCode = extras.getString("extra_value_4") ?: ""
                // When both markers are present, the code is the text after the last "TourCode="
                // up to the first comma. The date is all text after the last "TourDate=". For
                // example, "TourCode=AB,TourDate=CD" gives code AB and date CD.
                if (it.contains("TourCode=") && it.contains("TourDate=")) {
                    val tourCode = it.substringAfterLast("TourCode=").split(",")[0]
                    val tourDate = it.substringAfterLast("TourDate=")
                    return TourGroupScheduleActivity.getIntent(context, TourGroupScheduleRequest("", tourCode, tourDate, from, null, null), discountCode)
                }
                // Without both markers, extra_value_1 is treated as a tour number and passed
                // straight through.
                return TourGroupScheduleActivity.getIntent(context, it, from, discountCode)
            }
            return null
        }
    },

    /**旅遊商品詳情(新版) 跳轉*/ TOUR_GROUP_DETAIL_NEW(TourGroupScheduleActivity::class, "", listOf(
        "https://tour.sampletravel.example/itinerary",
        "https://dev-tour.sampletravel-dev.example/itinerary")
    ) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // extra_value_1 is required. extra_value_2 is used only when falling back to the
            // WebView, and extra_value_3 and extra_value_4 default to "".
            val urlOrCode = extras.getString("extra_value_1") ?: return null
            val fromTourGroupList = extras.getString("extra_value_2") ?: ""
            val from = extras.getString("extra_value_3") ?: ""
            val discountCode = extras.getString("extra_value_4") ?: ""
            if (urlOrCode.contains("https")) {
                val data = urlOrCode.toUri()
                val tourNo = data.getQueryParameter("PatternNo")
                val tourCode = data.getQueryParameter("TourCode")
                val tourDate = data.getQueryParameter("TourDate")
                val startDate = data.getQueryParameter("StartDate")
                val endDate = data.getQueryParameter("EndDate")
                // PatternNo takes precedence. With neither StartDate nor EndDate it uses the
                // simple factory. With either date present it builds a request that carries both
                // dates, one of which may be null.
                if (tourNo != null) {
                    if (startDate == null && endDate == null) {
                        return TourGroupScheduleActivity.getIntent(context, tourNo, from, discountCode)
                    } else {
                        return TourGroupScheduleActivity.getIntent(context, TourGroupScheduleRequest(tourNo, "", "", from, startDate, endDate), discountCode)
                    }
                } else if (tourCode != null && tourDate != null) {
                    return TourGroupScheduleActivity.getIntent(context, TourGroupScheduleRequest("", tourCode, tourDate, from, startDate, endDate), discountCode)
                } else {
                    // A URL that matches none of the forms above is opened in the WebView, so the
                    // link still shows its page. A non-URL value returns null.
                    return WebViewActivity.getIntent(context, urlOrCode, fromTourGroupList)
                }
            }
            return null
        }
    },

    /**旅遊商品詳情 跳轉*/ TOUR_GROUP_DETAIL_SIMPLE(TourGroupScheduleActivity::class, "70", listOf("/C10A_TourSell/C10A13_TourItinerary.aspx")) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                val discountCode = extras.getString("extra_value_4") ?: ""
                // Only URL values are handled. Both TourCode and TourDate open the native
                // schedule, otherwise the WebView opens. A non-URL value gives null.
                if (it.contains("https")) {
                    val data = it.toUri()
                    val tourCode = data.getQueryParameter("TourCode")
                    val tourDate = data.getQueryParameter("TourDate")
                    if (tourDate != null && tourCode != null) {
                        return TourGroupScheduleActivity.getIntent(context, TourGroupScheduleRequest("", tourCode, tourDate, "", null, null), discountCode)
                    }
                    return WebViewActivity.getIntent(context, it, null)
                }
            }
            return null
        }
    },
    /**旅遊商品詳情 跳轉*/ TOUR_GROUP_DETAIL(TourGroupScheduleActivity::class, "70", listOf("/C10A_TourSell/C10A16_TourItinerary.aspx")) {
        // Parses the same way as TOUR_GROUP_DETAIL_NEW, but the date range comes from
        // StartTourDate and EndTourDate. This entry shares linkType "70" with
        // TOUR_GROUP_DETAIL_SIMPLE, so a lookup by that code alone returns SIMPLE, which is
        // declared first.
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            val urlOrCode = extras.getString("extra_value_1") ?: return null
            val fromTourGroupList = extras.getString("extra_value_2") ?: ""
            val from = extras.getString("extra_value_3") ?: ""
            val discountCode = extras.getString("extra_value_4") ?: ""
            if (urlOrCode.contains("https")) {
                val data = urlOrCode.toUri()
                val tourNo = data.getQueryParameter("PatternNo")
                val tourCode = data.getQueryParameter("TourCode")
                val tourDate = data.getQueryParameter("TourDate")

                val startDate = data.getQueryParameter("StartTourDate")
                val endDate = data.getQueryParameter("EndTourDate")
                // A PatternNo with at least one range date builds a full request. A PatternNo
                // alone uses the simple factory. Otherwise TourCode plus TourDate are needed, or
                // the URL opens in the WebView.
                if (tourNo != null && (startDate != null || endDate != null)) {
                    return TourGroupScheduleActivity.getIntent(context, TourGroupScheduleRequest(tourNo, "", "", from, startDate, endDate), discountCode)
                } else if (tourNo != null) {
                    return TourGroupScheduleActivity.getIntent(context, tourNo, from, discountCode)
                } else if (tourCode != null && tourDate != null) {
                    return TourGroupScheduleActivity.getIntent(context, TourGroupScheduleRequest("", tourCode, tourDate, from, null, null), discountCode)
                } else {
                    return WebViewActivity.getIntent(context, urlOrCode, fromTourGroupList)
                }
            }
            return null
        }
    },

    /**關鍵字搜尋列表 跳轉*/ TOUR_GROUP_KEYWORD_LIST(TourGroupKeywordListActivity::class, "71", listOf("/C10A_TourSell/C10A08_PatternSearch.aspx")) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                // A non-URL value is used directly as the search keyword.
                if (it.contains("https")) {
                    val keyword = it.toUri().getQueryParameter("KeyWord")
                    val loginFrom = extras.getString("extra_value_4")
                    // A KeyWord query parameter wins. Without it, the whole URL becomes the
                    // keyword only when extra_value_4 contains "TourGroupHomeActivity". In every
                    // other case the page opens in the WebView.
                    if (keyword != null) {
                        return TourGroupKeywordListActivity.getIntent(context, TourGroupKeywordListRequest(keyword, "", "", 0, 0, emptyList()))
                    } else if (loginFrom != null && loginFrom.contains("TourGroupHomeActivity")) {
                        return TourGroupKeywordListActivity.getIntent(context, TourGroupKeywordListRequest(it, "", "", 0, 0, emptyList()))
                    } else {
                        return WebViewActivity.getIntent(context, it, null)
                    }
                } else {
                    return TourGroupKeywordListActivity.getIntent(context, TourGroupKeywordListRequest(it, "", "", 0, 0, emptyList()))
                }
            }
            return null
        }
    },
    /**熱門旅遊列表 跳轉*/ TOUR_GROUP_HOT(TourGroupListActivity::class, "72", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                val region = extras.getString("extra_value_2") ?: ""
                // The value from extra_value_1 is used both as an argument to the screen and
                // inside the list request. extra_value_2, defaulting to "", is the region.
                return TourGroupListActivity.getIntent(context, region, it, TourGroupListRequest("", "", "*", it, region, true, false, "全部"))
            }
            return null
        }
    },

    /**旅遊商品列表(雲端)*/
    TOUR_GROUP_LIST_CLOUD(TourGroupListActivity::class, "", listOf(
        "tour.sampletravel.example/search",
        "dev-tour.sampletravel-dev.example/search",
        "uat-tour.sampletravel.example/search",
        "stg-tour.sampletravel.example/search")
    ) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                if (it.contains("https")) {
                    // The TourArea query parameter is required. It fills the same request shape as
                    // TOUR_GROUP_HOT, with an empty region.
                    val tourArea = it.toUri().getQueryParameter("TourArea") ?: return null
                    return TourGroupListActivity.getIntent(context, "", tourArea, TourGroupListRequest("", "", "*", tourArea, "", true, false, "全部"))
                }
            }
            return null
        }
    },

    /**台灣一日遊首頁 跳轉*/ TRIP_DOMESTIC_HOME(TripDomesticHomeActivity::class, "80", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Ignores the extras; the home screen opens without parameters.
            return TripDomesticHomeActivity.getIntent(context)
        }
    },
    /**台灣一日遊列表 跳轉*/ TRIP_DOMESTIC_LIST(TripDomesticListActivity::class, "81", listOf("/C10G_DomTour/C10G01_TourQuery.aspx")) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // extra_value_1 is required. A URL is dispatched on its webtype parameter, while any
            // other text is taken as a keyword.
            val item = extras.getString("extra_value_1") ?: return null
            if (item.contains("https")) {
                val url = item.toUri()
                val webType = url.getQueryParameter("webtype")
                val trafficType = url.getQueryParameter("traffictype")
                // webtype=tourquery hands the whole Uri to TripDomesticHomeActivity.
                // webtype=keyword requires both keyword and departuredate. Any other webtype,
                // including a missing one, returns null.
                if (webType == "tourquery") {
                    return TripDomesticHomeActivity.getIntentToTripDomesticList(context, url)
                } else if (webType == "keyword") {
                    val keyword = url.getQueryParameter("keyword") ?: return null
                    val searchDate = url.getQueryParameter("departuredate") ?: return null
                    return TripDomesticListActivity.getIntent(
                        context,
                        TripDomesticListRequest(
                            travelType = if (trafficType == "hsr") "THSR" else "DomTour",
                            searchValue = "Keyword",
                            departureCity = null,
                            travelCity = null,
                            travelDays = null,
                            hsrHolidayAttribute = null,
                            departureDate = searchDate,
                            keyword = keyword
                        )
                    )
                } else {
                    return null
                }
            } else {
                // For plain text, the search date is tomorrow, formatted as yyyy/MM/dd, with the
                // text as the keyword and travel type fixed to DomTour. In the URL keyword path
                // above, traffictype=hsr selects THSR instead.
                return TripDomesticListActivity.getIntent(
                    context,
                    TripDomesticListRequest(
                        travelType = "DomTour",
                        searchValue = "Keyword",
                        departureCity = null,
                        travelCity = null,
                        travelDays = null,
                        hsrHolidayAttribute = null,
                        departureDate = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(Calendar.getInstance().also { it.add(Calendar.DAY_OF_YEAR, 1) }.time),
                        keyword = item
                    )
                )
            }
        }
    },
    /**台灣一日遊詳情 跳轉*/ TRIP_DOMESTIC_DETAIL(TripDomesticListActivity::class, "82", listOf("/C10G_DomTour/C10G14_TourItinerary.aspx")) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            extras.getString("extra_value_1")?.let {
                if (it.contains("https")) {
                    // In URL form, the tour number comes from the TourNo query parameter and is
                    // required. Otherwise extra_value_1 is used as the tour number directly.
                    val tourNo = it.toUri().getQueryParameter("TourNo") ?: return null
                    return TripDomesticDetailActivity.getIntent(context, tourNo)
                } else {
                    return TripDomesticDetailActivity.getIntent(context, it)
                }
            }
            return null
        }
    },

    /**短影音 跳轉*/ COLA_SHORTS(ColaShortsActivity::class, "90", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // A missing extra_value_1 is replaced with "", so the extras never block this Intent.
            return ColaShortsActivity.getIntent(context, extras.getString("extra_value_1") ?: "")
        }
    },
    /**長影音 跳轉*/ COLA_LONGS(ColaLongsActivity::class, "91", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // Same as COLA_SHORTS: extra_value_1 is optional and defaults to "".
            return ColaLongsActivity.getIntent(context, extras.getString("extra_value_1") ?: "")
        }
    },

    /**站內搜尋 跳轉*/ SITE_SEARCH(HomeSiteSearchActivity::class, "100", null) {
        override fun createIntent(context: Context, extras: Bundle): Intent? {
            // The search text from extra_value_1 is optional and defaults to "".
            return HomeSiteSearchActivity.getIntent(context, extras.getString("extra_value_1") ?: "")
        }
    },
    /**
     * This semicolon ends the constant list; it is required because members follow the constants.
     */
    ;

    /**
     * Each constant builds its own Intent from the extras, returning null when the values it needs
     * are missing or malformed.
     */
    abstract fun createIntent(context: Context, extras: Bundle): Intent?

    companion object {
        // Returns the first constant whose urlList fragment occurs in url. Only if there is none
        // does it return the first constant with an equal linkType. For example, a URL containing
        // an itinerary fragment wins over any linkType passed with it. An empty linkType can match
        // the first constant declared with "", and null means nothing matched.
        fun getPageProfile(linkType: String, url: String): AppPageProfile? {
            var profile: AppPageProfile? = null
            // An empty url skips the fragment search, so only linkType decides.
            if (url.isNotEmpty()) {//優先找appUrl 有規定的url
                // Fragments are tested with plain substring containment. A URL on any host
                // therefore matches if its text contains the fragment, and constants declared
                // earlier win over later ones.
                profile = entries.find { it.urlList.isNotNullAndNotEmpty() && (it.urlList?.any { hostPath -> url.contains(hostPath) } == true) }
            }
            if (profile == null) {//不然找linkType
                profile = entries.find { it.linkType == linkType }
            }
            return profile
        }
    }
}
