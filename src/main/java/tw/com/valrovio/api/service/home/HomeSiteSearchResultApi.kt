/*
 * Declares one POST that sends a HomeSiteSearchResultRequest body and returns the wrapped
 * HomeSiteSearchResultResponse. The annotation carries an absolute URL, so the Retrofit base URL
 * is not applied.
 */
package tw.com.valrovio.api.service.home

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.home.HomeSiteSearchResultRequest
import tw.com.valrovio.api.response.home.HomeSiteSearchResultResponse

interface HomeSiteSearchResultApi {

    @POST("https://portal.tourapi.example/Home/AllKeyWords")
    suspend fun getSiteSearchResult(
        @Body request: HomeSiteSearchResultRequest
    ): Response<HomeSiteSearchResultResponse>

}
