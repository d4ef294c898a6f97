/*
 * Changes the member's password by posting a MemberPasswordRequest to the Maintain/Password path
 * on the member host, returning the raw Response.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.MemberPasswordRequest
import tw.com.valrovio.api.response.MemberPasswordResponse

interface MemberPasswordApi {

    @POST("https://member-api.travel.example/member/Maintain/Password")
    suspend fun modifyPassword(@Body memberPasswordRequest: MemberPasswordRequest): Response<MemberPasswordResponse>
}
