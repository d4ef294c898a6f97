/*
 * Sends a member's password change to MemberPasswordApi inside withIO and returns the response
 * that isApiSuccess yields for it.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.MemberPasswordRequest
import tw.com.valrovio.api.response.MemberPasswordResponse
import tw.com.valrovio.api.service.MemberPasswordApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IMemberPasswordRepository

class MemberPasswordRepository(private var memberPasswordApi: MemberPasswordApi) : BaseRepository(),
    IMemberPasswordRepository {

    override suspend fun modifyPassword(memberPasswordRequest: MemberPasswordRequest): MemberPasswordResponse = withIO {
        // The request is forwarded as is. This class neither builds nor checks the password
        // fields.
        val response = memberPasswordApi.modifyPassword(memberPasswordRequest)
        response.isApiSuccess()
    }

}
