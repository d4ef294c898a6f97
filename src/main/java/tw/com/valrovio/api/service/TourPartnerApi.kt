/*
 * Declares a single Retrofit suspend call that posts a TourPartnerRequest as the body and returns
 * the raw HTTP response holding a TourPartnerResponse.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.TourPartnerRequest
import tw.com.valrovio.api.response.TourPartnerResponse

/**
 * TourPartner API 取得 token 介面
 */
interface TourPartnerApi {

    @POST("https://auth.tourapi.example/auth/pax-token")
    suspend fun getTourPartnerToken(
        @Body request: TourPartnerRequest
    ): Response<TourPartnerResponse>

}
