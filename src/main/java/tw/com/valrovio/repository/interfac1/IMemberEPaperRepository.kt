/*
 * Pairs a read and a write of e-paper data: getEPaper returns the current state, and updateEPaper
 * sends a MemberEPaperUpdateRequest and returns its own response type.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.MemberEPaperUpdateRequest
import tw.com.valrovio.api.response.MemberEPaperResponse
import tw.com.valrovio.api.response.MemberEPaperUpdateResponse

interface IMemberEPaperRepository {
    suspend fun getEPaper(): MemberEPaperResponse
    suspend fun updateEPaper(ePaperUpdate: MemberEPaperUpdateRequest): MemberEPaperUpdateResponse
}
