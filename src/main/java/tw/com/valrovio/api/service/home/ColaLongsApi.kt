/*
 * Declares one Retrofit GET that sends videoNo as the Video_No query parameter and returns the
 * wrapped ColaLongsResponse.
 */
package tw.com.valrovio.api.service.home

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tw.com.valrovio.api.response.home.ColaLongsResponse

interface ColaLongsApi {

    @GET("https://portal.tourapi.example/Video/Video")
    suspend fun getVideoList(
        @Query("Video_No") videoNo: String
    ): Response<ColaLongsResponse>

}
