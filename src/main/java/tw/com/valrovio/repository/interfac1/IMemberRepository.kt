/*
 * Declares the member account operations as suspending calls: token and init lookups, login and
 * logout, phone verification, two forms of registration, profile read and update, password reset,
 * reference lists, file downloads and the FIDO calls. Every method here suspends, so each one must
 * run inside a coroutine. Several methods share types: CheckVerifyCodeRequest serves both
 * transfer-code checks, and RegisterResponse comes back from checkId, registerMember and
 * olderRegisterMember. Callers therefore tell results apart by which method they called.
 */
package tw.com.valrovio.repository.interfac1

import okhttp3.ResponseBody
import tw.com.valrovio.api.request.CheckReceiptRequest
import tw.com.valrovio.api.request.CheckVerifyCodeRequest
import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.Login
import tw.com.valrovio.api.request.MemberModifyDataRequest
import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.api.request.OlderRegisterRequest
import tw.com.valrovio.api.request.RegisterCheckId
import tw.com.valrovio.api.request.RegisterRequest
import tw.com.valrovio.api.request.member.CheckVerifyBirthdayRequest
import tw.com.valrovio.api.request.member.ResetPasswordRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.CheckMemberPhoneVerifyResponse
import tw.com.valrovio.api.response.CheckVerifyCodeResponse
import tw.com.valrovio.api.response.DeliveryData
import tw.com.valrovio.api.response.FirebaseTokenResponse
import tw.com.valrovio.api.response.LoginFieldTitleResponse
import tw.com.valrovio.api.response.LoginTokenResponse
import tw.com.valrovio.api.response.MemberModifyDataResponse
import tw.com.valrovio.api.response.MemberPhoneVerifyResponse
import tw.com.valrovio.api.response.MemberResponse
import tw.com.valrovio.api.response.RegisterResponse
import tw.com.valrovio.api.response.RegisterRuleURLResponse
import tw.com.valrovio.api.response.fido.FidoUrlResponse
import tw.com.valrovio.api.response.fido.FidoVerifyResponse
import tw.com.valrovio.api.response.member.CheckVerifyBirthdayResponse
import tw.com.valrovio.api.response.member.ResetPasswordResponse
import tw.com.valrovio.model.member.Zone

interface IMemberRepository {
    /**
     * Returns the token as a bare String rather than a response object, so no status fields come
     * with it.
     */
    suspend fun getMemberToken(): String
    suspend fun getMemberInit(): MemberResponse
    suspend fun getLoginFieldTitle(): LoginFieldTitleResponse
    suspend fun login(login: Login): LoginTokenResponse
    suspend fun pushFirebaseToken(token: FirebaseToken): FirebaseTokenResponse
    suspend fun sendPhoneNumber(request: MemberPhoneVerifyRequest): MemberPhoneVerifyResponse
    suspend fun checkMemberPhoneVerify(): CheckMemberPhoneVerifyResponse
    /**
     * verifyRegisterTransferCode and verifyTransferCode take and return identical types, so only
     * the choice of method separates the registration path from the other path.
     */
    suspend fun verifyRegisterTransferCode(request: CheckVerifyCodeRequest): CheckVerifyCodeResponse
    suspend fun verifyTransferCode(request: CheckVerifyCodeRequest): CheckVerifyCodeResponse
    suspend fun sendPhoneNumberFromRegister(request: MemberPhoneVerifyRequest): MemberPhoneVerifyResponse
    suspend fun olderRegisterMember(request: OlderRegisterRequest): RegisterResponse
    suspend fun getMemberData(): MemberModifyDataResponse
    suspend fun modifyMemberData(request: MemberModifyDataRequest): MemberModifyDataResponse

    suspend fun logout(): BaseResponse

    suspend fun getRegisterRuleUrl(): RegisterRuleURLResponse
    /**
     * This is the only method here that returns a List, giving Zone models instead of a response
     * wrapper.
     */
    suspend fun getZoneList(): List<Zone>
    suspend fun checkId(check: RegisterCheckId): RegisterResponse
    suspend fun checkVerifyBirthday(request: CheckVerifyBirthdayRequest): CheckVerifyBirthdayResponse
    suspend fun registerMember(request: RegisterRequest): RegisterResponse
    suspend fun resetPassword(request: ResetPasswordRequest): ResetPasswordResponse

    /**
     * Has the same signature as IFooterRepository.getColaCompanyData.
     */
    suspend fun getColaCompanyData(type: String): BaseResponse

    suspend fun checkReceiptData(request: CheckReceiptRequest): DeliveryData
    /**
     * Fetches an arbitrary URL and returns the raw OkHttp ResponseBody. The caller must read and
     * close it, and the same applies to getETicket below.
     */
    suspend fun downloadFile(url: String): ResponseBody

    suspend fun getETicket(): ResponseBody

    //FIDO 快速登入
    suspend fun initFIDO(): FidoUrlResponse
    /**
     * Takes the UUID as a plain String, so no format is checked at the type level.
     */
    suspend fun verifyFidoStatus(fidoUUID: String): FidoVerifyResponse
}
