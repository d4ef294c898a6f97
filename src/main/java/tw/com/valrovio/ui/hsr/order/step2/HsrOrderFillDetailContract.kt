/*
 * This is the MVP contract for the order fill step. The View binds the loaded data, shows or hides
 * progress, and receives the check results. The Presenter loads the fill data, checks the
 * assembled insert request, and sends the success mail.
 */
package tw.com.valrovio.ui.hsr.order.step2

import tw.com.valrovio.api.request.hsr.HsrOrderFillRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInsertRequest
import tw.com.valrovio.api.response.hsr.HsrOrderFillDetail
import tw.com.valrovio.api.response.hsr.HsrOrderInsertDetail
import tw.com.valrovio.api.response.hsr.HsrOrderPassengerError
import tw.com.valrovio.base.BaseView

interface HsrOrderFillDetailContract {

    interface View : BaseView {
        fun onBindOrderFillData(orderFillDetail: HsrOrderFillDetail)
        fun showProgressBar()
        fun dismissProgressBar()
        fun checkHsrOrderDataSuccess(orderDetail: HsrOrderInsertDetail)
        /**
         * This receives the per-passenger errors when the check rejects the entered data.
         */
        fun checkHsrOrderDataFail(
            errorList: List<HsrOrderPassengerError>
        )
    }

    interface Presenter {
        fun getHsrOrderFillData(orderFillRequest: HsrOrderFillRequest)
        fun checkHsrOrderData(hsrOrderInsertRequest: HsrOrderInsertRequest)
        fun sendHsrOrderSuccessMail(sendUrl: String)
    }
}
