/*
 * Declares the two-sided contract for the order confirm-detail screen. The Presenter accepts three
 * request types. The View gets back progress toggles, bound detail data, a final price, a delivery
 * error list or a navigation call.
 */
package tw.com.valrovio.ui.hsr.order.step1

import tw.com.valrovio.api.request.hsr.HsrOrderFinalPriceRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInitialRequest
import tw.com.valrovio.api.request.hsr.HsrOrderVerifyDeliveryRequest
import tw.com.valrovio.api.response.hsr.HsrOrderConfirmDetail
import tw.com.valrovio.api.response.hsr.HsrOrderDeliveryErrorType
import tw.com.valrovio.api.response.hsr.HsrOrderPostMailPrice
import tw.com.valrovio.base.BaseView

interface HsrOrderConfirmDetailContract {
    interface View : BaseView {
        fun showProgressBar()
        fun dismissProgressBar()
        fun onBindOrderConfirmDetailData(orderConfirmDetail: HsrOrderConfirmDetail)
        fun showFinalPrice(orderConfirmDetail: HsrOrderPostMailPrice)
        fun showDeliveryModifyFail(errorList: List<HsrOrderDeliveryErrorType>)
        /**
         * Reached when delivery verification needs no user-data changes; it is the counterpart of
         * showDeliveryModifyFail.
         */
        fun goToHsrOrderFillDetailActivity()
    }

    interface Presenter {
        fun getOrderConfirmDetailData(hsrOrderInitialRequest: HsrOrderInitialRequest)
        fun getOrderFinalPrice(hsrOrderFinalPriceRequest: HsrOrderFinalPriceRequest)
        fun checkDeliveryDetail(hsrOrderVerifyDeliveryRequest: HsrOrderVerifyDeliveryRequest)
    }


}
