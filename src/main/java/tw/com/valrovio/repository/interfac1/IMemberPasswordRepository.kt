/*
 * Declares one suspending call that submits a MemberPasswordRequest to change a password and
 * returns a MemberPasswordResponse.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.MemberPasswordRequest
import tw.com.valrovio.api.response.MemberPasswordResponse

interface IMemberPasswordRepository {
    suspend fun modifyPassword(memberPasswordRequest: MemberPasswordRequest): MemberPasswordResponse
}
