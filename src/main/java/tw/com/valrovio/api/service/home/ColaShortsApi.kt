/*
 * Declares one Retrofit POST that serializes a ColaShortsRequest as the request body and returns
 * the wrapped ColaShortsResponse, without throwing on error status codes.
 */
package tw.com.valrovio.api.service.home

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.home.ColaShortsRequest
import tw.com.valrovio.api.response.home.ColaShortsResponse

interface ColaShortsApi {

    @POST("https://portal.tourapi.example/Video/ShortVideo")
    suspend fun getVideoList(
        @Body request: ColaShortsRequest
    ): Response<ColaShortsResponse>

}
