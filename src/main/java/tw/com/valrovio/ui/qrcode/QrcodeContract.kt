/*
 * Defines the contract between a view that shows QR code lookup results and a presenter that
 * fetches them by code string.
 */
package tw.com.valrovio.ui.qrcode

import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.base.BaseView

interface QrcodeContract {
    interface View : BaseView {
        fun onBindQrcodeData(response: QrCodeDataResponse)

        fun onGetQrCodeDataFail()
    }

    interface Presenter {
        fun getQrcodeData(qrCodeGUID: String)
    }
}
