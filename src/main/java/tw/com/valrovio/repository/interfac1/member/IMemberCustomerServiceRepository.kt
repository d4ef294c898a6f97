/*
 * Declares the suspending calls behind the member customer-service screens, so every call must run
 * inside a coroutine. Each returns its own response type from the member response package, except
 * bindingMember, which yields a bare BaseResponse. verifyEmail, getCustomerServiceChatList and
 * getCustomerServiceContinueContent all return MemberCustomerServiceDetailResponse, so a single
 * detail view can show the result of any of the three.
 */
package tw.com.valrovio.repository.interfac1.member

import tw.com.valrovio.api.request.member.MemberCustomerServiceContinueRequest
import tw.com.valrovio.api.request.member.MemberCustomerServiceSendQuestionRequest
import tw.com.valrovio.api.request.member.MemberCustomerServiceSupportDetailRequest
import tw.com.valrovio.api.request.member.MemberCustomerServiceVerifyEmailRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceBusinessLocationResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceDetailResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceInitResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceListResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceMemberInfoResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceSalesResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceSendQuestionResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceSupportDetailResponse

interface IMemberCustomerServiceRepository {
    suspend fun getInitial(consultSource: String): MemberCustomerServiceInitResponse
    /**
     * getBusinessLocation and getSales both take a String consultValue as their first argument.
     * They differ in the second argument: tourParam here and groupCode in getSales.
     */
    suspend fun getBusinessLocation(consultValue: String, tourParam: String): MemberCustomerServiceBusinessLocationResponse
    suspend fun getSupportDetail(request: MemberCustomerServiceSupportDetailRequest): MemberCustomerServiceSupportDetailResponse
    suspend fun getSales(consultValue: String, groupCode: String): MemberCustomerServiceSalesResponse
    suspend fun verifyEmail(request: MemberCustomerServiceVerifyEmailRequest): MemberCustomerServiceDetailResponse
    suspend fun sendQuestion(request: MemberCustomerServiceSendQuestionRequest): MemberCustomerServiceSendQuestionResponse
    suspend fun getMemberInfo(orderNo: String): MemberCustomerServiceMemberInfoResponse
    suspend fun getMemberCustomServiceList(): MemberCustomerServiceListResponse
    /**
     * A conversation is identified by an Int consultNo, which is the same key that bindingMember
     * takes.
     */
    suspend fun getCustomerServiceChatList(consultNo: Int): MemberCustomerServiceDetailResponse
    suspend fun bindingMember(consultNo: Int): BaseResponse
    suspend fun getCustomerServiceContinueContent(request: MemberCustomerServiceContinueRequest): MemberCustomerServiceDetailResponse
}
