/*
 * Declares the rail search calls: a GET that loads initial search data for a given Source query
 * value, and two POSTs to one shared endpoint that both return HsrSearchPriceResponse.
 */
package tw.com.valrovio.api.service.hsr

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import tw.com.valrovio.api.request.hsr.HsrCheckSearchRequest
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.response.hsr.HsrSearchPriceResponse
import tw.com.valrovio.api.response.hsr.HsrSearchResponse

interface HsrApi {
    @GET("https://rail.tourapi.example/Train/Search/Init")
    suspend fun getHsrSearchData(@Query("Source") source: String): Response<HsrSearchResponse>

    /**
     * getCheckSearchResult posts to this same endpoint with a HsrCheckSearchRequest body instead,
     * so both methods receive the same response type.
     */
    @POST("https://rail.tourapi.example/Train/Products/TrailBalance")
    suspend fun getHsrPriceData(@Body hsrSearchPriceRequest: HsrSearchPriceRequest): Response<HsrSearchPriceResponse>

    @POST("https://rail.tourapi.example/Train/Products/TrailBalance")
    suspend fun getCheckSearchResult(@Body hsrSearchPriceRequest: HsrCheckSearchRequest): Response<HsrSearchPriceResponse>
}
