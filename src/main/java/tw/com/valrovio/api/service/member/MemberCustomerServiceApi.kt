/*
 * Declares the Retrofit endpoints for the member customer-service consultation feature. Each call
 * is a suspend function with an absolute URL, so any base URL set on the Retrofit builder is
 * bypassed. Callers get a Response wrapper rather than an exception for non-2xx statuses, so each
 * call site must check isSuccessful and body() itself; transport failures still throw.
 * verifyEmail, getCustomerServiceChatList and getCustomerServiceContinueContent share one detail
 * response type, so an email-verified thread, a logged thread and a continued thread are all
 * parsed the same way.
 */
package tw.com.valrovio.api.service.member

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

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

interface MemberCustomerServiceApi {

    /**
     * Consult_Type is filled from consultSource; the parameter name differs from the query key, so
     * keep the annotation when renaming.
     */
    @GET("https://member-api.travel.example/Consult/Initial")
    suspend fun getInitial(
        @Query("Consult_Type") consultSource: String
    ): Response<MemberCustomerServiceInitResponse>

    @GET("https://member-api.travel.example/Consult/CompanyList")
    suspend fun getBusinessLocation(
        @Query("Consult_Value") consultValue: String,
        @Query("Tour_Param") tourParam: String
    ): Response<MemberCustomerServiceBusinessLocationResponse>

    /**
     * Like getBusinessLocation, this sends Consult_Value, but pairs it with Group_Code instead of
     * Tour_Param.
     */
    @GET("https://member-api.travel.example/Consult/SalesList")
    suspend fun getSales(
        @Query("Consult_Value") consultValue: String,
        @Query("Group_Code") groupCode: String
    ): Response<MemberCustomerServiceSalesResponse>

    @POST("https://member-api.travel.example/Consult/ExtendInformation")
    suspend fun getSupportDetail(
        @Body request: MemberCustomerServiceSupportDetailRequest
    ): Response<MemberCustomerServiceSupportDetailResponse>

    @GET("https://member-api.travel.example/Consult/OrderInformation")
    suspend fun getMemberInfo(
        @Query("Order_No") orderNo: String
    ): Response<MemberCustomerServiceMemberInfoResponse>

    @POST("https://member-api.travel.example/Consult/DisplayMailConsult")
    suspend fun verifyEmail(
        @Body request: MemberCustomerServiceVerifyEmailRequest
    ): Response<MemberCustomerServiceDetailResponse>

    @POST("https://member-api.travel.example/Consult/Insert")
    suspend fun sendQuestion(
        @Body request: MemberCustomerServiceSendQuestionRequest
    ): Response<MemberCustomerServiceSendQuestionResponse>

    /**
     * Takes no arguments, so the request carries only what the HTTP client itself adds; nothing
     * declared here selects the member.
     */
    @GET("https://member-api.travel.example/Consult/ConsultLog")
    suspend fun getMemberCustomServiceList(): Response<MemberCustomerServiceListResponse>

    /**
     * The Int is written with toString, so an orderNo of 42 goes out as Consult_No=42 despite the
     * parameter name.
     */
    @GET("https://member-api.travel.example/Consult/ConsultLogDetail")
    suspend fun getCustomerServiceChatList(
        @Query("Consult_No") orderNo: Int
    ): Response<MemberCustomerServiceDetailResponse>

    @POST("https://member-api.travel.example/Consult/ContinueConsult")
    suspend fun getCustomerServiceContinueContent(
        @Body request: MemberCustomerServiceContinueRequest
    ): Response<MemberCustomerServiceDetailResponse>

    /**
     * Sends the same Consult_No key as getCustomerServiceChatList but is typed to BaseResponse, so
     * callers get only what that shared type holds.
     */
    @GET("https://member-api.travel.example/Consult/BindingMember")
    suspend fun bindingMember(
        @Query("Consult_No") orderNo: Int
    ): Response<BaseResponse>
}
