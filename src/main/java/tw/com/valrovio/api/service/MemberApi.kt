/*
 * Gathers the member-facing calls: login and FIDO tokens, push token registration, registration
 * checks and submission, phone verification, profile data, password reset, coins, e-tickets and
 * file downloads. Most paths are full literal URLs rather than the host constants, so only
 * getLoginToken, initFido, verifyFidoStatus and logout move when AUTH_URL changes. Calls that
 * return Response leave status handling to the caller. getETicket and downloadFile return the bare
 * body instead, so a non-2xx status throws.
 */
package tw.com.valrovio.api.service

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import tw.com.valrovio.api.request.CheckReceiptRequest
import tw.com.valrovio.api.request.CheckVerifyCodeRequest
import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.Login
import tw.com.valrovio.api.request.MemberModifyDataRequest
import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.api.request.OlderRegisterRequest
import tw.com.valrovio.api.request.RegisterCheckEmail
import tw.com.valrovio.api.request.RegisterCheckId
import tw.com.valrovio.api.request.RegisterCheckPassword
import tw.com.valrovio.api.request.RegisterRequest
import tw.com.valrovio.api.request.fido.FidoCheckRequest
import tw.com.valrovio.api.request.member.CheckVerifyBirthdayRequest
import tw.com.valrovio.api.request.member.ResetPasswordRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.CheckMemberPhoneVerifyResponse
import tw.com.valrovio.api.response.CheckReceiptResponse
import tw.com.valrovio.api.response.CheckVerifyCodeResponse
import tw.com.valrovio.api.response.FirebaseTokenResponse
import tw.com.valrovio.api.response.LoginFieldTitleResponse
import tw.com.valrovio.api.response.LoginTokenResponse
import tw.com.valrovio.api.response.MemberModifyDataResponse
import tw.com.valrovio.api.response.MemberPhoneVerifyResponse
import tw.com.valrovio.api.response.MemberResponse
import tw.com.valrovio.api.response.RegisterResponse
import tw.com.valrovio.api.response.RegisterRuleURLResponse
import tw.com.valrovio.api.response.ZoneTownResponse
import tw.com.valrovio.api.response.cola_coin.CoinsNumberResponse
import tw.com.valrovio.api.response.fido.FidoUrlResponse
import tw.com.valrovio.api.response.fido.FidoVerifyResponse
import tw.com.valrovio.api.response.member.CheckVerifyBirthdayResponse
import tw.com.valrovio.api.response.member.ResetPasswordResponse

/**
 * Path casing differs between calls (member versus Member). URL paths are case-sensitive, so keep
 * each one exactly as written.
 */
interface MemberApi {
    @POST("$AUTH_URL/auth/member-token")
    suspend fun getLoginToken(@Body login: Login): Response<LoginTokenResponse>

    /**
     * The host here is the same as MODULE_URL but written as a literal, so changing MODULE_URL
     * does not move this call.
     */
    @POST("https://portal-api.travel.example/portal/notice/push")
    suspend fun pushToken(@Body pushId: FirebaseToken): Response<FirebaseTokenResponse>

    @POST("$AUTH_URL/auth/FIDOurl")
    suspend fun initFido(@Body fido: FidoCheckRequest): Response<FidoUrlResponse>

    /**
     * Takes the same FidoCheckRequest type as initFido but deserializes the reply as
     * FidoVerifyResponse rather than FidoUrlResponse.
     */
    @POST("$AUTH_URL/auth/FIDOmemberToken")
    suspend fun verifyFidoStatus(@Body fido: FidoCheckRequest): Response<FidoVerifyResponse>

    @GET("https://member-api.travel.example/member/LoginInitial")
    suspend fun getLoginFieldHint(): Response<LoginFieldTitleResponse>

    @POST("$AUTH_URL/auth/logout")
    @Headers("Content-Type: application/json; charset=UTF-8")
    suspend fun logout(): Response<BaseResponse>

    @GET("https://member-api.travel.example/member/Index")
    suspend fun getMemberInit(): Response<MemberResponse>

    @GET("https://member-api.travel.example/member/RegisterInitial")
    suspend fun getRegisterRuleUrl(): Response<RegisterRuleURLResponse>

    @POST("https://member-api.travel.example/Member/Register/Check/MemberIdno")
    suspend fun checkId(@Body idNo: RegisterCheckId): Response<RegisterResponse>

    /**
     * checkEmail and checkPassword post to this same endpoint. They differ only in the body type
     * they serialize.
     */
    @POST("https://member-api.travel.example/Member/Register/CheckFormat")
    suspend fun checkEmail(@Body register: RegisterCheckEmail): Response<RegisterResponse>

    @POST("https://member-api.travel.example/Member/Register/CheckFormat")
    suspend fun checkPassword(@Body register: RegisterCheckPassword): Response<RegisterResponse>

    @GET("https://member-api.travel.example/Member/Common/Zone")
    suspend fun getZoneList(): Response<ZoneTownResponse>

    /**
     * registerMember and olderRegisterMember share this endpoint and response type. They differ
     * only in the request class sent.
     */
    @POST("https://member-api.travel.example/Member/Register")
    suspend fun registerMember(@Body request: RegisterRequest): Response<RegisterResponse>

    @POST("https://member-api.travel.example/Member/Register")
    suspend fun olderRegisterMember(@Body request: OlderRegisterRequest): Response<RegisterResponse>

    @POST("https://member-api.travel.example/Member/Mobile")
    suspend fun sendPhoneNumber(@Body request: MemberPhoneVerifyRequest): Response<MemberPhoneVerifyResponse>

    /**
     * Uses the Register/Mobile path instead of the Mobile path used by sendPhoneNumber, with the
     * same request and response types.
     */
    @POST("https://member-api.travel.example/Member/Register/Mobile")
    suspend fun sendPhoneNumberFromRegister(@Body request: MemberPhoneVerifyRequest): Response<MemberPhoneVerifyResponse>

    @POST("https://member-api.travel.example/member/Mobile/Check")
    suspend fun verifyTransferCode(@Body request: CheckVerifyCodeRequest): Response<CheckVerifyCodeResponse>

    /**
     * The register counterpart of verifyTransferCode: same request and response types, under the
     * Register/Mobile/Check path.
     */
    @POST("https://member-api.travel.example/member/Register/Mobile/Check")
    suspend fun verifyRegisterTransferCode(@Body request: CheckVerifyCodeRequest): Response<CheckVerifyCodeResponse>

    @POST("https://member-api.travel.example/Member/Register/ResetPassword")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<ResetPasswordResponse>

    @GET("https://member-api.travel.example/member")
    suspend fun getMemberData() : Response<MemberModifyDataResponse>

    /**
     * Returns the same MemberModifyDataResponse type as getMemberData, so both calls can share the
     * parsing and display code.
     */
    @POST("https://member-api.travel.example/member/Maintain")
    suspend fun modifyMemberData(@Body request : MemberModifyDataRequest): Response<MemberModifyDataResponse>

    /**
     * type is sent as the Type query parameter. The reply is read only as a BaseResponse.
     */
    @GET("https://member-api.travel.example/Member/Common/ColaCompanyData")
    suspend fun getColaCompanyData(
        @Query("Type") type: String
    ): Response<BaseResponse>

    @GET("https://member-api.travel.example/member/Register/Init")
    suspend fun checkMemberPhoneVerify(): Response<CheckMemberPhoneVerifyResponse>

    @POST("https://member-api.travel.example/Member/Register/VerifyBirthday")
    suspend fun checkVerifyBirthday(@Body request : CheckVerifyBirthdayRequest): Response<CheckVerifyBirthdayResponse>

    /**
     * Goes to a separate payment host, unlike every other call in this interface.
     */
    @POST("https://payment-api.travel.example/Payment/KeyWord/CheckDelivery")
    suspend fun checkReceiptData(@Body request: CheckReceiptRequest): Response<CheckReceiptResponse>

    @GET("https://member-api.travel.example/Member/ETicket")
    suspend fun getETicket(): ResponseBody

    @GET("https://member-api.travel.example/Member/GetCoins")
    suspend fun getCoins(): Response<CoinsNumberResponse>

    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
