/*
 * Builds one lazily created Retrofit proxy per service interface and hands them all out through a
 * single shared object, so every caller reuses the same HTTP clients. Three Retrofit instances
 * back the proxies: a 30-second one for most services, a 60-second one for the mp, hotel list and
 * tour-group services, and a 30-second one for GoogleApi whose client skips the interceptor,
 * authenticator and certificate settings. All three share the base URL and a Gson converter.
 * Nothing is built until a service property is first read, and that read in turn creates its
 * Retrofit and OkHttp client. A private log formatter condenses request and response lines into
 * tagged logcat output.
 */
package tw.com.valrovio.api

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tw.com.valrovio.api.service.AppHomeApi
import tw.com.valrovio.api.service.AuthApi
import tw.com.valrovio.api.service.CityApi
import tw.com.valrovio.api.service.DmApi
import tw.com.valrovio.api.service.GoogleApi
import tw.com.valrovio.api.service.HomeApi
import tw.com.valrovio.api.service.MemberApi
import tw.com.valrovio.api.service.MemberColaCoinPassbookApi
import tw.com.valrovio.api.service.MemberEPaperApi
import tw.com.valrovio.api.service.MemberOrderApi
import tw.com.valrovio.api.service.MemberOrderDetailApi
import tw.com.valrovio.api.service.MemberPasswordApi
import tw.com.valrovio.api.service.MemberPaxApi
import tw.com.valrovio.api.service.MemberPromoApi
import tw.com.valrovio.api.service.NotificationApi
import tw.com.valrovio.api.service.NotificationBulletinApi
import tw.com.valrovio.api.service.PaymentApi
import tw.com.valrovio.api.service.ProductTraceApi
import tw.com.valrovio.api.service.PromotionApi
import tw.com.valrovio.api.service.QrCodeApi
import tw.com.valrovio.api.service.ScheduleApi
import tw.com.valrovio.api.service.ScheduleInsertApi
import tw.com.valrovio.api.service.ScheduleModifyApi
import tw.com.valrovio.api.service.ScheduleShareApi
import tw.com.valrovio.api.service.SearchApi
import tw.com.valrovio.api.service.TicketApi
import tw.com.valrovio.api.service.TicketCartApi
import tw.com.valrovio.api.service.TicketCatalogApi
import tw.com.valrovio.api.service.TicketHomeApi
import tw.com.valrovio.api.service.TicketItemDetailApi
import tw.com.valrovio.api.service.TicketOrderApi
import tw.com.valrovio.api.service.TogetherPassengersApi
import tw.com.valrovio.api.service.TourPartnerApi
import tw.com.valrovio.api.service.home.ColaLongsApi
import tw.com.valrovio.api.service.home.ColaShortsApi
import tw.com.valrovio.api.service.home.HomeSiteSearchApi
import tw.com.valrovio.api.service.home.HomeSiteSearchResultApi
import tw.com.valrovio.api.service.hotel.HotelDetailApi
import tw.com.valrovio.api.service.hotel.HotelHomeApi
import tw.com.valrovio.api.service.hotel.HotelListApi
import tw.com.valrovio.api.service.hotel.HotelOrderApi
import tw.com.valrovio.api.service.hotel.HotelOrderDetailApi
import tw.com.valrovio.api.service.hotel.HotelPriceDetailApi
import tw.com.valrovio.api.service.hotel.HotelSearchApi
import tw.com.valrovio.api.service.hsr.HsrApi
import tw.com.valrovio.api.service.hsr.HsrIntroduceApi
import tw.com.valrovio.api.service.hsr.HsrListApi
import tw.com.valrovio.api.service.hsr.HsrOrderApi
import tw.com.valrovio.api.service.hsr.HsrOrderDetailApi
import tw.com.valrovio.api.service.hsr.HsrOrderFillApi
import tw.com.valrovio.api.service.member.MemberCustomerServiceApi
import tw.com.valrovio.api.service.member.MemberOrderDetailCustomerServiceBottomSheetApi
import tw.com.valrovio.api.service.member.MemberResetApi
import tw.com.valrovio.api.service.mp.MpBookingApi
import tw.com.valrovio.api.service.mp.MpHomeApi
import tw.com.valrovio.api.service.mp.MpOrderDetailApi
import tw.com.valrovio.api.service.mp.MpSearchApi
import tw.com.valrovio.api.service.payment.PaymentCathayVoucherApi
import tw.com.valrovio.api.service.tour_group.TourGroupHomeApi
import tw.com.valrovio.api.service.tour_group.TourGroupInstructionApi
import tw.com.valrovio.api.service.tour_group.TourGroupKeywordListApi
import tw.com.valrovio.api.service.tour_group.TourGroupKeywordSearchApi
import tw.com.valrovio.api.service.tour_group.TourGroupListApi
import tw.com.valrovio.api.service.tour_group.TourGroupOrderApi
import tw.com.valrovio.api.service.tour_group.TourGroupOrderDetailApi
import tw.com.valrovio.api.service.tour_group.TourGroupOrderFillApi
import tw.com.valrovio.api.service.tour_group.TourGroupScheduleApi
import tw.com.valrovio.api.service.tour_group.TourGroupSearchHomeApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticDetailApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticHomeApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticKeywordSearchApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticListApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderDetailApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderFillApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderFillPaxInfoApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderSelectDateApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderSelectItineraryApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderSelectPlanApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderSelectTransportApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticSearchHomeApi

/**
 * Being a Kotlin object, the constants, clients and proxies below exist once per process; each
 * lazy is synchronized by default, so concurrent first reads still build a single instance.
 */
object NetworkService {

    /**
     * Logcat tags used by prettyLogging: HEADER receives lines that match no other pattern, and
     * API receives condensed request lines, status lines and JSON body chunks.
     */
    private const val API_HEADER_LOG_TAG = "HEADER"
    private const val API_LOG_TAG = "API"
    private const val JSON_LOG_TAG = "JSON"
    /**
     * Maximum characters per Log.d call when a JSON body is split; a 4,500-character body goes out
     * as pieces 0–2000, 2000–4000 and 4000–4500.
     */
    private const val LOG_LENGTH_LIMIT = 2000

    /**
     * Each service property calls create only on first read and then returns the cached proxy; the
     * Retrofit instance it names decides the timeout and client settings for every call on that
     * interface.
     */
    val authApi by lazy { retrofit.create(AuthApi::class.java) }

    val homeApi by lazy { retrofit.create(HomeApi::class.java) }

    // 舊版首頁 (ui/app_home)
    val appHomeApi by lazy { retrofit.create(AppHomeApi::class.java) }

    val colaShortsApi by lazy { retrofit.create(ColaShortsApi::class.java) }
    val colaLongsApi by lazy { retrofit.create(ColaLongsApi::class.java) }
    val homeSiteSearchApi by lazy { retrofit.create(HomeSiteSearchApi::class.java) }
    val homeSiteSearchResultApi by lazy { retrofit.create(HomeSiteSearchResultApi::class.java) }

    val scheduleShareApi by lazy { retrofit.create(ScheduleShareApi::class.java) }
    val scheduleApi by lazy { retrofit.create(ScheduleApi::class.java) }
    val scheduleModifyApi by lazy { retrofit.create(ScheduleModifyApi::class.java) }
    val scheduleInsertApi by lazy { retrofit.create(ScheduleInsertApi::class.java) }

    val memberApi by lazy { retrofit.create(MemberApi::class.java) }
    val memberPaxApi by lazy { retrofit.create(MemberPaxApi::class.java) }
    val memberPasswordApi by lazy { retrofit.create(MemberPasswordApi::class.java) }
    val memberOrderApi by lazy { retrofit.create(MemberOrderApi::class.java) }
    val memberOrderDetailApi by lazy { retrofit.create(MemberOrderDetailApi::class.java) }
    val memberPromoApi by lazy { retrofit.create(MemberPromoApi::class.java) }
    val memberEPaperApi by lazy { retrofit.create(MemberEPaperApi::class.java) }
    val memberColaCoinPassbookApi by lazy { retrofit.create(MemberColaCoinPassbookApi::class.java) }
    val memberCustomerServiceApi by lazy { retrofit.create(MemberCustomerServiceApi::class.java) }
    val memberOrderDetailCustomerServiceBottomSheetApi by lazy {
        retrofit.create(MemberOrderDetailCustomerServiceBottomSheetApi::class.java)
    }
    val memberResetApi by lazy { retrofit.create(MemberResetApi::class.java) }

    val ticketApi by lazy { retrofit.create(TicketApi::class.java) }
    val ticketHomeApi by lazy { retrofit.create(TicketHomeApi::class.java) }
    val ticketCartApi by lazy { retrofit.create(TicketCartApi::class.java) }
    val ticketOrderApi by lazy { retrofit.create(TicketOrderApi::class.java) }
    val ticketItemDetailApi by lazy { retrofit.create(TicketItemDetailApi::class.java) }
    val ticketCatalogApi by lazy { retrofit.create(TicketCatalogApi::class.java) }

    /**
     * Search and booking go through the 60-second Retrofit while home and order detail stay on the
     * 30-second one, so moving a property between them changes only its timeouts and client.
     */
    val mpSearchApi: MpSearchApi by lazy { longTimeOut60SecRetrofit.create(MpSearchApi::class.java) }
    val mpHomeApi: MpHomeApi by lazy { retrofit.create(MpHomeApi::class.java) }
    val mpBookingApi by lazy { longTimeOut60SecRetrofit.create(MpBookingApi::class.java) }
    val mpOrderDetailApi: MpOrderDetailApi by lazy { retrofit.create(MpOrderDetailApi::class.java) }

    val hotelSearchApi by lazy { retrofit.create(HotelSearchApi::class.java) }
    val hotelHomeApi by lazy { retrofit.create(HotelHomeApi::class.java) }
    val hotelDetailApi by lazy { retrofit.create(HotelDetailApi::class.java) }
    /**
     * Only the hotel list uses the 60-second client; the other hotel services time out after 30
     * seconds.
     */
    val hotelListApi by lazy { longTimeOut60SecRetrofit.create(HotelListApi::class.java) }
    val hotelPriceDetailApi by lazy { retrofit.create(HotelPriceDetailApi::class.java) }
    val hotelOrderApi by lazy { retrofit.create(HotelOrderApi::class.java) }
    val hotelOrderDetailApi by lazy { retrofit.create(HotelOrderDetailApi::class.java) }

    val togetherPassengerApi by lazy { retrofit.create(TogetherPassengersApi::class.java) }

    /**
     * Every tour-group service uses the 60-second client.
     */
    val tourGroupScheduleApi by lazy { longTimeOut60SecRetrofit.create(TourGroupScheduleApi::class.java) }
    val tourGroupOrderDetailApi by lazy { longTimeOut60SecRetrofit.create(TourGroupOrderDetailApi::class.java) }
    val tourGroupOrderApi by lazy { longTimeOut60SecRetrofit.create(TourGroupOrderApi::class.java) }
    val tourGroupInstructionApi by lazy { longTimeOut60SecRetrofit.create(TourGroupInstructionApi::class.java) }
    val tourGroupOrderFillApi by lazy { longTimeOut60SecRetrofit.create(TourGroupOrderFillApi::class.java) }
    val tourGroupListApi by lazy { longTimeOut60SecRetrofit.create(TourGroupListApi::class.java) }
    val tourGroupKeywordListApi by lazy { longTimeOut60SecRetrofit.create(TourGroupKeywordListApi::class.java) }
    val tourGroupKeywordSearchApi by lazy { longTimeOut60SecRetrofit.create(TourGroupKeywordSearchApi::class.java) }
    val tourGroupHomeApi by lazy { longTimeOut60SecRetrofit.create(TourGroupHomeApi::class.java) }
    val tourGroupSearchHomeApi by lazy { longTimeOut60SecRetrofit.create(TourGroupSearchHomeApi::class.java) }

    val tripDomesticListApi by lazy { retrofit.create(TripDomesticListApi::class.java) }
    val tripDomesticHomeApi by lazy { retrofit.create(TripDomesticHomeApi::class.java) }
    val tripDomesticSearchHomeApi by lazy { retrofit.create(TripDomesticSearchHomeApi::class.java) }
    val tripDomesticKeywordSearchApi by lazy { retrofit.create(TripDomesticKeywordSearchApi::class.java) }
    val tripDomesticDetailApi by lazy { retrofit.create(TripDomesticDetailApi::class.java) }
    val tripDomesticOrderSelectDateApi by lazy { retrofit.create(TripDomesticOrderSelectDateApi::class.java) }
    val tripDomesticOrderSelectItineraryApi by lazy { retrofit.create(TripDomesticOrderSelectItineraryApi::class.java) }
    val tripDomesticOrderSelectPlanApi by lazy { retrofit.create(TripDomesticOrderSelectPlanApi::class.java) }
    val tripDomesticOrderSelectTransportApi by lazy { retrofit.create(TripDomesticOrderSelectTransportApi::class.java) }
    val tripDomesticOrderFillApi by lazy { retrofit.create(TripDomesticOrderFillApi::class.java) }
    val tripDomesticOrderFillPaxInfoApi by lazy { retrofit.create(TripDomesticOrderFillPaxInfoApi::class.java) }
    val tripDomesticOrderDetailApi by lazy { retrofit.create(TripDomesticOrderDetailApi::class.java) }

    val hsrIntroduceApi by lazy { retrofit.create(HsrIntroduceApi::class.java) }
    val hsrOrderDetailApi by lazy { retrofit.create(HsrOrderDetailApi::class.java) }
    val hsrOrderFillApi by lazy { retrofit.create(HsrOrderFillApi::class.java) }
    val hsrOrderApi by lazy { retrofit.create(HsrOrderApi::class.java) }
    val hsrListApi by lazy { retrofit.create(HsrListApi::class.java) }
    val hsrApi by lazy { retrofit.create(HsrApi::class.java) }

    // 金流
    val paymentApi by lazy { retrofit.create(PaymentApi::class.java) }
    val paymentCathayVoucherApi by lazy { retrofit.create(PaymentCathayVoucherApi::class.java) }

    val cityApi by lazy { retrofit.create(CityApi::class.java) }
    val searchApi by lazy { retrofit.create(SearchApi::class.java) }
    val productTraceApi by lazy { retrofit.create(ProductTraceApi::class.java) }
    val dmApi by lazy { retrofit.create(DmApi::class.java) }

    val tourPartnerApi by lazy { retrofit.create(TourPartnerApi::class.java) }

    // 推播清單
    val notificationApi by lazy { retrofit.create(NotificationApi::class.java) }

    // google 地址
    val googleApi by lazy { googleRetrofit.create(GoogleApi::class.java) }

    // 推播查詢
    val notificationBulletinApi by lazy { retrofit.create(NotificationBulletinApi::class.java) }

    // 會員專屬優惠相關API
    val promotionApi: PromotionApi by lazy { retrofit.create(PromotionApi::class.java) }

    // QrCode相關API
    val qrCodeApi: QrCodeApi by lazy { retrofit.create(QrCodeApi::class.java) }

    /**
     * Default Retrofit: a 30-second client with the interceptor, authenticator and the
     * non-production TLS settings; it is created only when the first proxy that needs it is read.
     */
    private val retrofit by lazy { getOkHttpClient(30).let { getRetrofit(it) } }
    /**
     * Gets its client from getOkHttpClientForGoogle, so requests through googleApi carry no
     * BaseInterceptor or BaseAuthenticator and keep OkHttp's default certificate and host name
     * checks, yet they still use the same base URL as the other Retrofits.
     */
    private val googleRetrofit by lazy { getOkHttpClientForGoogle(30).let { getRetrofit(it) } }

    /**
     * Same setup as retrofit but with connect, read and write timeouts of 60 seconds, backed by
     * its own OkHttpClient and therefore its own connection pool.
     */
    private val longTimeOut60SecRetrofit by lazy { getOkHttpClient(60).let { getRetrofit(it) } }

    /**
     * Sets only the three timeouts, so the client has no interceptor, no authenticator and no
     * custom TLS configuration.
     */
    private fun getOkHttpClientForGoogle(timeout: Long): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Builds the client for both the 30- and 60-second Retrofits; the timeout argument is applied
     * to connect, read and write alike, and a read timeout limits each wait for data, not the
     * whole response.
     */
    private fun getOkHttpClient(timeout: Long): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // Added to every client this method builds, whatever the timeout or build type; OkHttp
        // consults the authenticator when a response asks for authentication, such as HTTP 401.
        builder.addInterceptor(BaseInterceptor())
        builder.authenticator(BaseAuthenticator())

        // Non-production builds accept any certificate and host name
        if (!ApiConfig.IS_PROD) {
            // A single X509TrustManager whose check methods return without throwing, so every
            // presented chain passes, and whose accepted issuer list is empty.
            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

                override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

                override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
            })
            // The context is initialized with no key managers, so the client presents no
            // certificate of its own, and with the trust manager above plus a fresh SecureRandom.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            val ssLSocketFactory: SSLSocketFactory = sslContext.socketFactory
            // OkHttp takes the socket factory together with the trust manager behind it;
            // trustAllCerts holds exactly one element, so the cast of index 0 always succeeds.
            builder.sslSocketFactory(ssLSocketFactory, trustAllCerts[0] as X509TrustManager)
            // Host name verification returns true for every host and session.
            builder.hostnameVerifier { _, _ -> true }
        }
        // Timeouts are applied in both branches, after any TLS settings, so production and
        // non-production clients differ only in certificate and host name handling.
        return builder
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .build()
    }

    private fun logPrettyJson(json: String) {
    }

    /**
     * All three Retrofits are built here, so the base URL and the Gson converter with default Gson
     * settings are shared; Retrofit requires the base URL to end with a slash, which this one
     * does.
     */
    private fun getRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://travel.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val gsonPretty: Gson by lazy { GsonBuilder().setPrettyPrinting().create() }
    private val jsonParser: JsonParser by lazy { JsonParser() }

    /**
     * Sorts one log line into a case, checked in order: empty lines and END markers are dropped,
     * status and request lines are condensed to one line, lines starting with '{' are split into
     * chunks, and anything else goes to HEADER. Any exception inside, such as a '<--' line shorter
     * than seven characters, is caught and logged with the raw message, so this method never
     * throws to its caller.
     */
    private fun prettyLogging(message: String) {
        try {
            if (message.isEmpty()) {
                return
            }
            // End markers are checked before the generic '-->' and '<--' cases below, which would
            // otherwise catch them and log them as request or status lines.
            if (message.startsWith("--> END GET") ||
                message.startsWith("--> END HTTP") ||
                message.startsWith("--> END POST") ||
                message.startsWith("<-- END HTTP")
            ) {
                return
            }
            // Response line, e.g. '<-- 200 OK <url> (85ms)': characters 4 to 6 give the status
            // code '200', and getUrl extracts the URL.
            if (message.startsWith("<--")) {
                val statusCode = message.substring(4, 7)
                Log.d(API_LOG_TAG, "<-----  status:$statusCode  ${getUrl(message)}  <-----")
                return
            }

            // Labels the line 'GET ' when its text contains GET anywhere, otherwise 'POST'; the
            // trailing space keeps both labels four characters wide.
            if (message.startsWith("-->")) {
                // Request line, e.g. "--> PUT <url>"
                val method = (if (message.contains("GET")) "GET " else "POST")
                Log.d(API_LOG_TAG, "----->  method:$method ${getUrl(message)}  ----->")
                return
            }

            // Only bodies that start with '{' are treated as JSON; a body starting with '[' falls
            // through to the HEADER case.
            if (message.startsWith("{")) {
                // Steps through the indices by LOG_LENGTH_LIMIT; coerceAtMost trims the last slice
                // to the message length, so substring never runs past the end.
                for (index in message.indices step LOG_LENGTH_LIMIT) {
                    val finalIndex = (index + LOG_LENGTH_LIMIT).coerceAtMost(message.length)
                    Log.d(API_LOG_TAG, message.substring(index, finalIndex))
                }
                logPrettyJson(message)
                return
            }
            // Any line that matched no case above is logged unchanged under HEADER.
            Log.d(API_HEADER_LOG_TAG, message)
        } catch (e: Exception) {
            // Logged with an empty tag; the exception and the full message go out together so the
            // line that failed can be seen.
            Log.e("", "prettyLoggingError: $e $message")
        }
    }

    /**
     * Returns the text from the first 'http' up to the next space, or to the end when no space
     * follows; for '--> POST <url> (120-byte body)' that is just the URL. When the message
     * contains no 'http', indexOf gives -1, substring throws, and the catch returns an empty
     * string.
     */
    private fun getUrl(message: String): String {
        return try {
            // Takes the URL from a line such as "--> POST <url>"
            val startIndex = message.indexOf("http")
            // Searching for the space from startIndex skips the arrow and method before the URL;
            // takeIf turns the -1 'not found' result into the message length.
            val endIndex = message.indexOf(" ", startIndex).takeIf { it != -1 } ?: message.length
            message.substring(startIndex, endIndex)
        } catch (e: Exception) {
            Log.e("", "NetworkService getUrlError: $e $message")
            ""
        }
    }
}
