/*
 * Forwards pax list reads, inserts, edits and deletes to MemberPaxApi, running each call inside
 * withIO and passing the API result through isApiSuccess before returning it. Only getPaxList
 * reaches into the checked response for a field.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.MemberPaxDeleteRequest
import tw.com.valrovio.api.request.MemberPaxInsertRequest
import tw.com.valrovio.api.request.MemberPaxModifyRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.member.MemberPaxModifyResponse
import tw.com.valrovio.api.service.MemberPaxApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.model.member.Pax
import tw.com.valrovio.repository.interfac1.IMemberPaxRepository

class MemberPaxRepository(private val memberPaxApi: MemberPaxApi) :
    BaseRepository(), IMemberPaxRepository {
    override suspend fun getPaxList(): List<Pax.PaxListItem> = withIO {
        // Callers get just the paxList field of the checked response, not the wrapper.
        isApiSuccess(memberPaxApi.getPaxList()).paxList
    }

    override suspend fun insertPaxListItem(memberPaxInsertRequest: MemberPaxInsertRequest): MemberPaxModifyResponse =
        withIO {
            isApiSuccess(memberPaxApi.insertPaxListItem(memberPaxInsertRequest))
        }

    override suspend fun modifyPaxListItem(memberPaxModifyRequest: MemberPaxModifyRequest): MemberPaxModifyResponse =
        withIO {
            isApiSuccess(memberPaxApi.modifyPaxListItem(memberPaxModifyRequest))
        }

    override suspend fun deletePaxListItem(dataNo: String): BaseResponse = withIO {
        // Only the dataNo key is taken here and wrapped into a MemberPaxDeleteRequest, whereas
        // insert and modify expect ready-built requests.
        isApiSuccess(memberPaxApi.deletePaxListItem(MemberPaxDeleteRequest(dataNo)))
    }
}
