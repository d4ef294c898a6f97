/*
 * Retrofit endpoint that fetches home init data as a Single of the raw HTTP Response.
 */
package tw.com.valrovio.api.service

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.hotel.HomeInitResponse

interface AppHomeApi {
    @GET("https://portal.api.example/Portal/index/首頁1")
    fun getAppHomeInit() : Single<Response<HomeInitResponse>>
}
