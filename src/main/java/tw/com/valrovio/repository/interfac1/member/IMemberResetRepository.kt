/*
 * Declares the forgot-password flow as suspending calls: an initial-data fetch, then checking the
 * data, sending a code and resetting the password. Each step has its own request and response
 * pair.
 */
package tw.com.valrovio.repository.interfac1.member

import retrofit2.http.Body

import tw.com.valrovio.api.request.member.MemberDataRequest
import tw.com.valrovio.api.request.member.MemberPasswordResetRequest
import tw.com.valrovio.api.request.member.MemberSendCodeRequest
import tw.com.valrovio.api.response.member.MemberDataResponse
import tw.com.valrovio.api.response.member.MemberPasswordResetResponse
import tw.com.valrovio.api.response.member.MemberResetInitResponse
import tw.com.valrovio.api.response.member.MemberSendCodeResponse

/**
 * The existing comments number the steps 1 to 3, but no signature enforces that order, so callers
 * must run them in sequence.
 */
interface IMemberResetRepository {
    // 會員忘記密碼，獲取初始資料
    suspend fun getInitialData(): MemberResetInitResponse
    // 會員忘記密碼，1.確認資料
    suspend fun checkData(@Body request: MemberDataRequest): MemberDataResponse
    // 會員忘記密碼，2.發送驗證碼
    suspend fun checkSendCode(@Body request: MemberSendCodeRequest): MemberSendCodeResponse
    // 會員忘記密碼，3.重設密碼
    suspend fun resetPassword(@Body request: MemberPasswordResetRequest): MemberPasswordResetResponse
}
