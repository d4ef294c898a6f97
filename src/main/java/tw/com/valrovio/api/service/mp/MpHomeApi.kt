/*
 * Declares the Retrofit calls that feed the air-ticket home screen: portal home content, the
 * search region list, and a fare calendar built from the same MpSearchRequest used by search.
 */
package tw.com.valrovio.api.service.mp

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse

interface MpHomeApi {

    /**
     * The non-ASCII path segment is percent-encoded as UTF-8 when the URL is parsed.
     */
    @GET("https://portal-api.travel.example/Portal/AirTicket/首頁1")
    suspend fun getHomeInit() : Response<HomeInitResponse>

    @GET("https://mp-api.travel.example/AirTicket/Search/RegionListInit")
    suspend fun getSearchLocationInit(): Response<MpHomeInitResponse>

    @POST("https://mp-api.travel.example/AirTicket/Products/CalendarPrice")
    suspend fun getPredictedFare(@Body request: MpSearchRequest): Response<MpPredictedFareResponse>
}
