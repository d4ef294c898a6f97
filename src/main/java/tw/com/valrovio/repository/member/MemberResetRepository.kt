/*
 * Wraps four member-reset API calls as suspend methods: loading initial data, checking member
 * data, checking a send-code request and resetting the password. Each method runs its call inside
 * the inherited withIO block and passes the reply through isApiSuccess. The class holds no state
 * of its own and does not enforce any order between these steps.
 */
package tw.com.valrovio.repository.member

import tw.com.valrovio.api.request.member.MemberDataRequest
import tw.com.valrovio.api.request.member.MemberPasswordResetRequest
import tw.com.valrovio.api.request.member.MemberSendCodeRequest
import tw.com.valrovio.api.response.member.MemberDataResponse
import tw.com.valrovio.api.response.member.MemberPasswordResetResponse
import tw.com.valrovio.api.response.member.MemberResetInitResponse
import tw.com.valrovio.api.response.member.MemberSendCodeResponse
import tw.com.valrovio.api.service.member.MemberResetApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.member.IMemberResetRepository

class MemberResetRepository(private val memberResetApi: MemberResetApi) : BaseRepository(), IMemberResetRepository {

    override suspend fun getInitialData(): MemberResetInitResponse {
        // The block's last expression, the value from isApiSuccess, is what withIO returns and so
        // what this method returns. The other three methods follow the same pattern.
        return withIO {
            val response = memberResetApi.getInitialData()
            isApiSuccess(response)
        }
    }

    override suspend fun checkData(request: MemberDataRequest): MemberDataResponse {
        return withIO {
            val response = memberResetApi.checkData(request)
            isApiSuccess(response)
        }
    }

    override suspend fun checkSendCode(request: MemberSendCodeRequest): MemberSendCodeResponse {
        return withIO {
            val response = memberResetApi.checkSendCode(request)
            isApiSuccess(response)
        }
    }

    override suspend fun resetPassword(request: MemberPasswordResetRequest): MemberPasswordResetResponse {
        return withIO {
            val response = memberResetApi.resetPassword(request)
            isApiSuccess(response)
        }
    }
}
