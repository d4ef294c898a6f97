/*
 * Reads e-paper settings with a GET and writes them back by posting a MemberEPaperUpdateRequest.
 * Both return a Response, so checking the status stays with the caller, and they use separate
 * response types.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tw.com.valrovio.api.request.MemberEPaperUpdateRequest
import tw.com.valrovio.api.response.MemberEPaperResponse
import tw.com.valrovio.api.response.MemberEPaperUpdateResponse

interface MemberEPaperApi {
    @GET("https://member-api.travel.example/Member/ePaper")
    suspend fun getEPaper(): Response<MemberEPaperResponse>

    @POST("https://member-api.travel.example/Member/ePaperUpdate")
    suspend fun updateEPaper(@Body ePaperUpdate: MemberEPaperUpdateRequest):
            Response<MemberEPaperUpdateResponse>
}
