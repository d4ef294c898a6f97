/*
 * Exposes member operations as suspend functions, each run inside withIO and, except for one,
 * forwarded to MemberApi. These cover FIDO, login, registration, phone verification, profile and
 * receipt calls. Most methods pass the API result through isApiSuccess and return what it yields.
 * downloadFile and getETicket return the raw API result instead. getZoneList and checkReceiptData
 * return one field of the checked response, and getMemberToken reads InMemoryStorage without any
 * API call.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.CheckReceiptRequest
import tw.com.valrovio.api.request.CheckVerifyCodeRequest
import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.Login
import tw.com.valrovio.api.request.MemberModifyDataRequest
import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.api.request.OlderRegisterRequest
import tw.com.valrovio.api.request.RegisterCheckId
import tw.com.valrovio.api.request.RegisterRequest
import tw.com.valrovio.api.request.fido.FidoCheckRequest
import tw.com.valrovio.api.request.member.CheckVerifyBirthdayRequest
import tw.com.valrovio.api.request.member.ResetPasswordRequest
import tw.com.valrovio.api.response.CheckReceiptResponse
import tw.com.valrovio.api.response.ZoneTownResponse
import tw.com.valrovio.api.service.MemberApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.storage.preference.PreferenceManager

/**
 * memberApi is the only dependency used for remote calls. Other shared values come from the
 * PreferenceManager and InMemoryStorage objects.
 */
class MemberRepository(
    private var memberApi: MemberApi
) : BaseRepository(), IMemberRepository {

    override suspend fun verifyFidoStatus(fidoUUID: String) = withIO {
        memberApi.verifyFidoStatus(FidoCheckRequest(fidoUUID)).isApiSuccess()
    }

    /**
     * Unlike verifyFidoStatus, this takes no UUID argument. The request is built from whatever
     * UUID PreferenceManager currently holds, so that value has to be stored before this is
     * called.
     */
    override suspend fun initFIDO() = withIO {
        memberApi.initFido(FidoCheckRequest(PreferenceManager.getFidoUUID())).isApiSuccess()
    }

    override suspend fun getLoginFieldTitle() = withIO {
        memberApi.getLoginFieldHint().isApiSuccess()
    }

    override suspend fun getRegisterRuleUrl() = withIO {
        memberApi.getRegisterRuleUrl().isApiSuccess()
    }

    override suspend fun checkVerifyBirthday(request: CheckVerifyBirthdayRequest) = withIO {
        memberApi.checkVerifyBirthday(request).isApiSuccess()
    }

    override suspend fun resetPassword(request: ResetPasswordRequest) = withIO {
        memberApi.resetPassword(request).isApiSuccess()
    }

    override suspend fun getColaCompanyData(type: String) = withIO {
        memberApi.getColaCompanyData(type).isApiSuccess()
    }

    override suspend fun checkMemberPhoneVerify() = withIO {
        memberApi.checkMemberPhoneVerify().isApiSuccess()
    }

    override suspend fun sendPhoneNumberFromRegister(request: MemberPhoneVerifyRequest) = withIO {
        memberApi.sendPhoneNumberFromRegister(request).isApiSuccess()
    }

    override suspend fun sendPhoneNumber(request: MemberPhoneVerifyRequest) = withIO {
        memberApi.sendPhoneNumber(request).isApiSuccess()
    }

    override suspend fun verifyTransferCode(request: CheckVerifyCodeRequest) = withIO {
        memberApi.verifyTransferCode(request).isApiSuccess()
    }

    override suspend fun verifyRegisterTransferCode(request: CheckVerifyCodeRequest) = withIO {
        memberApi.verifyRegisterTransferCode(request).isApiSuccess()
    }

    override suspend fun logout() = withIO {
        memberApi.logout().isApiSuccess()
    }

    /**
     * Unlike most methods here, the result skips isApiSuccess, so callers receive the MemberApi
     * return value unchanged.
     */
    override suspend fun downloadFile(url: String) = withIO {
        memberApi.downloadFile(url)
    }

    /**
     * Also returned without isApiSuccess, like downloadFile.
     */
    override suspend fun getETicket() = withIO {
        memberApi.getETicket()
    }

    override suspend fun getMemberInit() = withIO {
        memberApi.getMemberInit().isApiSuccess()
    }

    /**
     * Sends the Login to the getLoginToken endpoint. This method does not store the returned
     * token, and getMemberToken reads only InMemoryStorage.
     */
    override suspend fun login(login: Login) = withIO {
        memberApi.getLoginToken(login).isApiSuccess()
    }

    override suspend fun checkId(check: RegisterCheckId) = withIO {
        memberApi.checkId(check).isApiSuccess()
    }

    override suspend fun getZoneList() = withIO {
        // The explicit type argument makes isApiSuccess yield a ZoneTownResponse, and only its
        // zone value is returned.
        memberApi.getZoneList().isApiSuccess<ZoneTownResponse>().zone
    }

    override suspend fun registerMember(request: RegisterRequest) = withIO {
        memberApi.registerMember(request).isApiSuccess()
    }

    override suspend fun olderRegisterMember(request: OlderRegisterRequest) = withIO {
        memberApi.olderRegisterMember(request).isApiSuccess()
    }

    override suspend fun pushFirebaseToken(token: FirebaseToken) = withIO {
        memberApi.pushToken(token).isApiSuccess()
    }

    /**
     * No network call is made here. The value is whatever InMemoryStorage.memberToken holds at the
     * moment of the call.
     */
    override suspend fun getMemberToken() = withIO {
        InMemoryStorage.memberToken
    }

    override suspend fun getMemberData() = withIO {
        memberApi.getMemberData().isApiSuccess()
    }

    override suspend fun modifyMemberData(request: MemberModifyDataRequest) = withIO {
        memberApi.modifyMemberData(request).isApiSuccess()
    }

    override suspend fun checkReceiptData(request: CheckReceiptRequest) = withIO {
        // The checked result is typed as CheckReceiptResponse and narrowed to its deliveryData, so
        // callers never see the rest of the response.
        memberApi.checkReceiptData(request).isApiSuccess<CheckReceiptResponse>().deliveryData
    }
}
