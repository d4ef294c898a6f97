/*
 * Defines the MVP contract for the domestic trip order detail screen. The Presenter stores an
 * order number and loads the order detail. The View receives the results through its onBind
 * callbacks, one for each section of the page, and through onInitialized. Most section payloads
 * reuse model types from the order success views, so both pages share the same display models.
 */
package tw.com.valrovio.ui.trip.domestic.order.detail

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailBuyerInfo
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.ui.common.CaptionGroupView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessAddOnInfoView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessFieldDisplayView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessPaxView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessPriceInfoView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessSchemeInfoView

interface TripDomesticOrderDetailContract {
    interface View : BaseView {
        fun onBindPayButton(orderNo: Int)

        fun onBindBuyerInfo(info: TripDomesticOrderDetailBuyerInfo)

        fun onBindSchemeInfo(schemeInfoList: List<TripDomesticOrderSuccessSchemeInfoView.SchemeInfo>)

        fun onBindAddOnInfo(info: TripDomesticOrderSuccessAddOnInfoView.Info)

        fun onBindPriceInfo(priceInfo: TripDomesticOrderSuccessPriceInfoView.PriceInfo)

        fun onBindPaymentRemark(config: CaptionGroupView.ContentConfig)

        fun onBindOrderRemark(config: CaptionGroupView.ContentConfig)

        fun onBindOrderSummary(
            tourName: String,
            detailList: List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent>
        )

        fun onBindOrderDetail(detailList: List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent>)

        fun onBindEmergencyContactInfo(paxList: List<TripDomesticOrderSuccessPaxView.Pax>)

        fun onBindOtherRequestInfo(info: String)

        fun onBindPickupInfo(info: String)

        /**
         * This is the only nullable section payload in the View, so implementations must handle a
         * missing e-receipt value.
         */
        fun onBindEReceiptInfo(info: String?)

        fun onBindOrderNotice(notice: String)

        fun onBindPaidStatus(
            orderNo: String,
            paidStatus: String,
        )

        fun onBindSalesInfo(
            info: String,
            orderNo: String,
            isContactUsVisible: Boolean
        )
        /**
         * The account text and accountToCopy arrive as separate strings, so the copied value need
         * not match the shown text.
         */
        fun onBindBankAccountInfo(info: String, accountToCopy: String)
        fun onInitialized()
    }

    interface Presenter {
        fun getOrderDetailData()

        /**
         * The order number is nullable, so implementations must cope with none being supplied.
         */
        fun saveOrderNo(orderNo: String?)
    }
}
