/*
 * Declares one GET that sends source as the Source query parameter and returns the wrapped
 * HsrIntroduceResponse.
 */
package tw.com.valrovio.api.service.hsr

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tw.com.valrovio.api.response.hsr.HsrIntroduceResponse

interface HsrIntroduceApi {

    @GET("https://rail.tourapi.example/Train/Search/InitThsrInfo")
    suspend fun getHsrIntroduceData(@Query("Source") source: String): Response<HsrIntroduceResponse>

}
