/*
 * Declares the two sides of the order success screen's view–presenter pairing. View receives each
 * page section as a ready-made UI model, mostly the data classes of the section views, plus two
 * navigation calls. Presenter exposes a single request, getColaCompanyData.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessBuyerInfo
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.ui.common.CaptionGroupView

class TripDomesticOrderSuccessContract {

    interface View : BaseView {

        fun onBindStatus(status: TripDomesticOrderSuccessStatusView.Status)

        fun onBindColaCompanyData(msg: String)

        fun onBindOrderSummary(
            tourName: String,
            detailList: List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent>
        )

        fun onBindBuyerInfo(info: TripDomesticOrderSuccessBuyerInfo)

        fun onBindSchemeInfo(schemeInfoList: List<TripDomesticOrderSuccessSchemeInfoView.SchemeInfo>)

        fun onBindAddOnInfo(info: TripDomesticOrderSuccessAddOnInfoView.Info)

        fun onBindEmergencyContactInfo(paxList: List<TripDomesticOrderSuccessPaxView.Pax>)

        fun onBindOrderDetail(
            detailList: List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent>
        )

        fun onBindOrderRemark(config: CaptionGroupView.ContentConfig)

        fun onBindPaymentRemark(config: CaptionGroupView.ContentConfig)

        fun onBindPriceInfo(
            priceInfo: TripDomesticOrderSuccessPriceInfoView.PriceInfo
        )

        /**
         * Pickup, e-receipt and sales info each arrive as one preformatted string.
         */
        fun onBindPickupInfo(info: String)

        fun onBindEReceiptInfo(info: String)

        fun onBindSalesInfo(info: String)

        /**
         * The order is identified here by an Int.
         */
        fun navigateToPayment(orderNo: Int)

        fun navigateToOrderList()

    }

    interface Presenter {

        fun getColaCompanyData()

    }

}
