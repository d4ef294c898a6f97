/*
 * Retrofit interface for the tour group home screens: two portal calls return HomeInitResponse,
 * while a third goes to a separate host for TourGroupSearchResponse, each wrapped in a Single of
 * the raw Response so callers check the status themselves.
 */
package tw.com.valrovio.api.service.tour_group

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.hotel.HomeInitResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSearchResponse

interface TourGroupSearchHomeApi {
    @GET("https://portal.api.example/Portal/TourDomestic/首頁1")
    fun getTourDomesticHomeInit() : Single<Response<HomeInitResponse>>

    @GET("https://portal.api.example/Portal/TourForeign/首頁1")
    fun getTourForeignHomeInit() : Single<Response<HomeInitResponse>>

    /**
     * The absolute URL overrides any Retrofit base URL.
     */
    @GET("https://groups.api.example/Tour/Home/Init")
    fun getTourGroupSearchData() :
            Single<Response<TourGroupSearchResponse>>
}
