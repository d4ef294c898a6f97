/*
 * Defines the two-way contract between the loading screen and its presenter. The Presenter exposes
 * one request per kind of job plus a push-token upload. The View receives the FIDO init and verify
 * outcomes and the promo results, while network, login and API failures arrive through the
 * inherited BaseView callbacks.
 */
package tw.com.valrovio.ui.common.loading

import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.MemberAddPromoListRequest
import tw.com.valrovio.api.response.fido.FidoUrlResponse
import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.base.BaseView

interface LoadingContract {
    interface View : BaseView {
        fun onFidoVerifySuccess()
        fun onFidoVerifyFail(fidoMsg: String)
        fun onInitFIDOSuccess(response: FidoUrlResponse)
        fun onAddPromoCodeSuccess(msg: String)
        fun onGetPromoDataSuccess(response: QrCodeDataResponse)
    }

    interface Presenter {
        fun pushFirebaseToken(token: FirebaseToken)
        fun verifyFidoStatus(fidoUUID: String)
        fun initFIDO()
        fun addPromoCode(code: String)
        fun addPromoList(request: MemberAddPromoListRequest)
        fun getPromoData(value: String)
    }
}
