/*
 * Fetches home-screen data with parameterless GET calls. The two portal calls share
 * HomeInitResponse, so one parser handles both the domestic and the foreign pages.
 */
package tw.com.valrovio.api.service.tour_group

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSearchResponse

interface TourGroupHomeApi {

    @GET("https://tour.api.example/Tour/Home/Init")
    suspend fun getTourGroupSearchData(): Response<TourGroupSearchResponse>

    /**
     * The path has non-ASCII characters, which OkHttp percent-encodes as UTF-8 when it builds the
     * request.
     */
    @GET("https://portal.api.example/Portal/TourDomestic/首頁1")
    suspend fun getTourDomesticHomeInit(): Response<HomeInitResponse>

    @GET("https://portal.api.example/Portal/TourForeign/首頁1")
    suspend fun getTourForeignHomeInit(): Response<HomeInitResponse>

}
