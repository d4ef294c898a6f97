/*
 * Defines the receipt step's contract: the presenter checks receipt data and loads zones, and the
 * view gets each result through its own callback and can show or hide progress.
 */
package tw.com.valrovio.ui.payment.receipt

import tw.com.valrovio.api.request.CheckReceiptRequest
import tw.com.valrovio.api.response.DeliveryData
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.member.Zone

interface PaymentReceiptContract {
    interface View : BaseView {
        fun onBindCheckReceiptResult(deliveryData: DeliveryData)

        fun showProgressBar()

        fun dismissProgressBar()

        fun onBindZone(zoneList: List<Zone>)
    }

    interface Presenter {
        fun checkReceiptData(request: CheckReceiptRequest)

        fun getZone()
    }
}
