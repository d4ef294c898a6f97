/*
 * Retrofit service for the auth host. Each suspend call returns a Response, so HTTP error statuses
 * arrive as values to inspect, while network failures still throw.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tw.com.valrovio.api.request.ApiToken
import tw.com.valrovio.api.response.ApiTokenResponse
import tw.com.valrovio.api.response.MemberLoginDataResponse
import tw.com.valrovio.api.response.VersionCheckResponse

/**
 * Paths build on AUTH_URL, a const, so each full URL is fixed at compile time and takes the place
 * of any Retrofit base URL.
 */
interface AuthApi {
    @POST("$AUTH_URL/auth/api-token")
    suspend fun getApiToken(@Body apiToken: ApiToken): Response<ApiTokenResponse>


    @GET("$AUTH_URL/auth/VersionRule")
    suspend fun versionCheck(): Response<VersionCheckResponse>

    @POST("$AUTH_URL/auth/MemberLoginDataForApp")
    suspend fun getMemberLoginData(): Response<MemberLoginDataResponse>
}
