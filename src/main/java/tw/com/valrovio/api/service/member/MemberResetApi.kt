/*
 * Declares the Retrofit POST calls behind the password-reset flow, each addressed by an absolute
 * URL and returning a Response wrapper that callers must check for success.
 */
package tw.com.valrovio.api.service.member

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.member.MemberDataRequest
import tw.com.valrovio.api.request.member.MemberPasswordResetRequest
import tw.com.valrovio.api.request.member.MemberSendCodeRequest
import tw.com.valrovio.api.response.member.MemberDataResponse
import tw.com.valrovio.api.response.member.MemberPasswordResetResponse
import tw.com.valrovio.api.response.member.MemberResetInitResponse
import tw.com.valrovio.api.response.member.MemberSendCodeResponse

interface MemberResetApi {
    /**
     * Posts with no body at all, unlike the other three calls, which each send one request object
     * as JSON.
     */
    @POST("https://member-api.travel.example/Member/Register/InitQueryPW")
    suspend fun getInitialData(): Response<MemberResetInitResponse>

    @POST("https://member-api.travel.example/Member/Register/QueryPWSendCode")
    suspend fun checkSendCode(@Body request: MemberSendCodeRequest): Response<MemberSendCodeResponse>

    @POST("https://member-api.travel.example/Member/Register/QueryPWMemberData")
    suspend fun checkData(@Body request: MemberDataRequest): Response<MemberDataResponse>

    @POST("https://member-api.travel.example/Member/Register/QueryPWReset")
    suspend fun resetPassword(@Body request: MemberPasswordResetRequest): Response<MemberPasswordResetResponse>
}
