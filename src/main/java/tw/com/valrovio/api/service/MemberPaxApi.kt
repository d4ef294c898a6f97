/*
 * Manages the member's saved passenger list. One GET reads the list, and three POSTs insert,
 * modify and delete entries under the PaxList path.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tw.com.valrovio.api.request.MemberPaxDeleteRequest
import tw.com.valrovio.api.request.MemberPaxInsertRequest
import tw.com.valrovio.api.request.MemberPaxModifyRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.MemberPaxResponse
import tw.com.valrovio.api.response.member.MemberPaxModifyResponse

interface MemberPaxApi {

    @GET("https://member-api.travel.example/member/Maintain/PaxList")
    suspend fun getPaxList(): Response<MemberPaxResponse>

    /**
     * Insert and modify both return MemberPaxModifyResponse, so one handler can process either
     * result.
     */
    @POST("https://member-api.travel.example/member/Maintain/PaxList/Insert")
    suspend fun insertPaxListItem(@Body memberPaxInsertRequest: MemberPaxInsertRequest): Response<MemberPaxModifyResponse>

    @POST("https://member-api.travel.example/member/Maintain/PaxList/Modify")
    suspend fun modifyPaxListItem(@Body memberPaxModifyRequest: MemberPaxModifyRequest): Response<MemberPaxModifyResponse>

    /**
     * Delete reads back only a BaseResponse rather than the modify response type used by insert
     * and modify.
     */
    @POST("https://member-api.travel.example/member/Maintain/PaxList/Delete")
    suspend fun deletePaxListItem(@Body memberPaxDeleteRequest: MemberPaxDeleteRequest): Response<BaseResponse>
}
