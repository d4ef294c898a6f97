/*
 * Declares suspending list, insert, modify and delete operations over Pax.PaxListItem records.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.MemberPaxInsertRequest
import tw.com.valrovio.api.request.MemberPaxModifyRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.member.MemberPaxModifyResponse
import tw.com.valrovio.model.member.Pax

interface IMemberPaxRepository {
    suspend fun getPaxList(): List<Pax.PaxListItem>
    suspend fun insertPaxListItem(memberPaxInsertRequest: MemberPaxInsertRequest): MemberPaxModifyResponse
    suspend fun modifyPaxListItem(memberPaxModifyRequest: MemberPaxModifyRequest): MemberPaxModifyResponse
    /**
     * Deletion is keyed by the dataNo string alone and returns only a BaseResponse, while insert
     * and modify both return MemberPaxModifyResponse.
     */
    suspend fun deletePaxListItem(dataNo: String): BaseResponse
}
