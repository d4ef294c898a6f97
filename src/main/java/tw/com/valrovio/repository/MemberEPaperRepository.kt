/*
 * Wraps the member e-paper endpoints of MemberEPaperApi as suspend calls. Each method runs its API
 * call inside BaseRepository's withIO block and returns whatever isApiSuccess yields for that
 * response.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.MemberEPaperUpdateRequest
import tw.com.valrovio.api.response.MemberEPaperResponse
import tw.com.valrovio.api.response.MemberEPaperUpdateResponse
import tw.com.valrovio.api.service.MemberEPaperApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IMemberEPaperRepository

class MemberEPaperRepository(private val ePaperApi: MemberEPaperApi) : BaseRepository(), IMemberEPaperRepository {

    override suspend fun getEPaper(): MemberEPaperResponse = withIO {
        val response = ePaperApi.getEPaper()
        response.isApiSuccess()
    }

    /**
     * The update request reaches the API unchanged, and its fields are not read or checked here.
     */
    override suspend fun updateEPaper(ePaperUpdate: MemberEPaperUpdateRequest): MemberEPaperUpdateResponse = withIO {
        val response = ePaperApi.updateEPaper(ePaperUpdate)
        response.isApiSuccess()
    }

}
