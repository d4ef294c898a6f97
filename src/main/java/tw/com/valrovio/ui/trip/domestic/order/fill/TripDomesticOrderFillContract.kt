/*
 * Declares the two sides of the domestic trip order-fill screen in a view and presenter split: the
 * presenter receives user actions and data requests, and the view receives the data to render, the
 * bottom sheets to open and the toasts for missing input. A pick such as a pickup city or a sales
 * company reaches the presenter as a click, is answered by a show...BottomSheet call, and the
 * choice comes back through a presenter method and then an on...Selected or on...Changed view
 * call. The interfaces only declare these calls and enforce no order among them.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

import tw.com.valrovio.api.response.cola_coin.ColaCoin
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.promo.PromoCodeResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticGA4Param
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillTourContractResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessData
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProductDetail
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.OptionModel
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductDataDomain
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductDisplayCustomView
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductType
import tw.com.valrovio.ui.trip.domestic.order.fill.buyer_info.TripDomesticOrderFillBuyerInfoView
import tw.com.valrovio.ui.trip.domestic.order.fill.contact_person.TripDomesticOrderFillContactPersonDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.order_detail.TripDomesticOrderFillOrderDetailView
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.TripDomesticOrderFillPaxInfoProductItemView
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.TripDomesticOrderFillPaxInfoProductView
import tw.com.valrovio.ui.trip.domestic.order.fill.pickup.TripDomesticOrderFillPickupView
import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.TripDomesticOrderFillPriceDetailView
import tw.com.valrovio.ui.trip.domestic.order.fill.receipt.TripDomesticOrderFillReceiptView
import tw.com.valrovio.ui.trip.domestic.order.fill.sales_info.TripDomesticOrderFillSalesInfoView

interface TripDomesticOrderFillContract {

    /**
     * Extends BaseView; the tour contract loader casts the view to BaseView to pass it to
     * handleException.
     */
    interface View : BaseView {

        fun onBindTourContract(response: TripDomesticOrderFillTourContractResponse)

        fun onBindBuyerInfo(uiState: TripDomesticOrderFillBuyerInfoView.BuyerInfoUiState)

        /**
         * These three callbacks are split by field kind (text, option, telephone) and each carries
         * the buyer-info field index and its updated model.
         */
        fun onBuyerInfoTextFieldChanged(index: Int, model: FieldTypeModel)

        fun onBuyerInfoOptionFieldChanged(index: Int, model: FieldTypeModel)

        fun onBuyerInfoTelephoneFieldChanged(index: Int, model: FieldTypeModel)

        /**
         * selectedOption is nullable, so the sheet must cope with no option being marked.
         */
        fun showBuyerInfoOptionBottomSheet(
            index: Int,
            title: String,
            selectedOption: OptionModel?,
            optionList: List<OptionModel>,
        )

        fun onBindPaxInfo(uiState: List<TripDomesticOrderFillPaxInfoProductView.UiState>)

        /**
         * Passenger rows are addressed by productIndex first, then itemIndex.
         */
        fun onPaxInfoListChange(
            productIndex: Int,
            itemIndex: Int,
            uiState: List<TripDomesticOrderFillPaxInfoProductItemView.PaxUiState>,
        )

        fun onBindPickupData(viewData: List<TripDomesticOrderFillPickupView.PickupInfoViewData>)

        /**
         * Marks radio button index within the pickup group identified by key.
         */
        fun updatePickupDataRadioButton(key: String, index: Int)

        fun updatePickupDataRemark(remark: String)

        fun onBindOrderDetail(viewData: List<TripDomesticOrderFillOrderDetailView.OrderDetail>)

        fun onBindBuyInfoNameAndDate(name: String, date: String)

        fun onBindBuyInfoColaCoin(colaCoin: ColaCoin?)

        fun onBindPriceDetail(priceInfoUiState: TripDomesticOrderFillPriceDetailView.PriceInfoUiState)

        fun onInitPriceDetail(priceInfoUiState: TripDomesticOrderFillPriceDetailView.PriceInfoUiState)

        fun onBindPromoList(response: PromoCodeResponse)

        fun updatePaxInfoErrorList(errorList: List<PaxInfoErrorModel>)

        /**
         * One toast per section that can block an order: buyer, passenger, pickup, sales, invoice
         * and tour contract agreement.
         */
        fun showToastForMissingBuyerInfo()

        fun showToastForMissingPaxInfo()

        fun showToastForMissingPickupInfo()

        fun showToastForMissingSalesInfo()

        fun showToastForMissingInvoiceInfo()

        fun showToastForMissingTourContractAgree()

        /**
         * Together with the next method, these report a missing city and a failed zone list for
         * pickup data.
         */
        fun onPickupDataCityNotSelected()

        fun onPickupDataGetZoneListError()

        fun onCompanyChanged(selectedCompany: KeyValue?)

        fun onSalesChanged(selectedSales: KeyValue?)

        /**
         * groupIndex matches the index the presenter's checkAddOnEnable and updateAddOnData take.
         */
        fun onAddOnDataPrepared(groupIndex: Int, addOnData: TripDomesticOrderFillAddOnProductDataDomain)

        fun clearPromo()

        fun onInvoiceButtonChecked(index: Int)

        fun scrollToBuyerInfo()

        /**
         * Both contact names are nullable; after this first bind, the next two methods change each
         * one on its own.
         */
        fun onBindContactPerson(primaryContactPerson: String?, secondaryContactPerson: String?)

        fun onPrimaryContactPersonChange(primaryContactPerson: String?)

        fun onSecondaryContactPersonChange(secondaryContactPerson: String?)

        /**
         * The presenter's counterpart setters differ: updatePrimaryContact requires a contact,
         * while updateSecondaryContact accepts null.
         */
        fun showPrimaryContactBottomSheet(
            selectedContact: TripDomesticOrderFillContactPersonDataManager.ContactPerson?,
            primaryContactList: List<TripDomesticOrderFillContactPersonDataManager.ContactPerson>,
        )

        fun showSecondaryContactBottomSheet(
            selectedContact: TripDomesticOrderFillContactPersonDataManager.ContactPerson?,
            secondaryContactList: List<TripDomesticOrderFillContactPersonDataManager.ContactPerson>,
        )

        fun onBindInvoiceData(uiState: TripDomesticOrderFillReceiptView.UiState)

        fun onUseColaCoinsSuccess(response: UseColaCoinsResponse)

        /**
         * Failure carries only a message string, not the response object.
         */
        fun onUseColaCoinsFail(alertMsg: String)

        fun onBindCreateOrder(successData: TripDomesticOrderSuccessData)

        /**
         * Analytics hooks; this method and the next take the same TripDomesticGA4Param for the
         * begin-checkout and purchase events.
         */
        fun logGA4BeginCheckoutEvent(params: TripDomesticGA4Param)

        fun logGA4PurchaseEvent(params: TripDomesticGA4Param)

        fun showSalesInfoCompanyBottomSheet(selectedCompany: KeyValue?, companyList: List<KeyValue>)

        fun showSalesInfoCustomerServiceBottomSheet(selectedSales: KeyValue?, salesList: List<KeyValue>)

        /**
         * formType says which form, contact or add-on, the unfilled passenger info belongs to.
         */
        fun onPaxInfoNotFilled(formType: TripDomesticOrderFillFormType)

        fun onContractAgreed(isAgreed: Boolean)

        fun onAddOnProductInfoPrepared(title: String, contentList: List<TripDomesticDetailAdditionalProductDetail>)

        fun onAddOnProductDisplayInitialized()

        fun onAddOnProductDisplayUpdated(productGroupList: List<TripDomesticOrderFillAddOnProductDisplayCustomView.AddOnProductGroup>)

        fun onPickupDataCitySelected(city: String)

        fun onPickupDataZoneSelected(zone: String)

        fun showPickupDataSelectCityBottomSheet(
            selectedOption: KeyValue?,
            optionList: List<KeyValue>,
        )

        fun showPickupDataSelectZoneBottomSheet(
            selectedOption: KeyValue?,
            optionList: List<KeyValue>,
        )

        fun onBindSalesInfoData(
            companyText: String?,
            customerServiceText: String?,
            remarkList: List<TripDomesticOrderFillSalesInfoView.RemarkData>,
        )

        fun onBindOtherRemark(hint: String, remarkList: List<String>)
    }

    /**
     * Called by the view; every method returns Unit, so results can reach the screen only through
     * View calls.
     */
    interface Presenter {

        fun getTourContract()

        fun getBuyInfoInit()

        fun onCompanyChanged(selectedCompany: KeyValue?)

        fun onSalesChanged(selectedSales: KeyValue?)

        fun getPromoList()

        fun getPriceDetail(mode: PriceDetailMode)

        fun checkAddOnEnable(groupIndex: Int)

        fun onPickupDataSelectCityClicked()

        /**
         * City and zone picks arrive as nullable KeyValue, so the presenter must handle a null
         * selection.
         */
        fun onPickupDataCitySelected(city: KeyValue?)

        fun onPickupDataSelectZoneClicked()

        fun onPickupDataZoneSelected(zone: KeyValue?)

        fun onPrimaryContactClicked()

        fun onSecondaryContactClicked()

        fun onSalesInfoCompanyClicked()

        fun onSalesInfoCustomerServiceClicked()

        fun updatePrimaryContact(primaryContact: TripDomesticOrderFillContactPersonDataManager.ContactPerson)

        fun updateSecondaryContact(secondaryContact: TripDomesticOrderFillContactPersonDataManager.ContactPerson?)

        fun createOrder()

        fun updateAddOnData(groupIndex: Int, data: TripDomesticOrderFillAddOnProductDataDomain)

        /**
         * A product is located by group, day number, product type and key; the View's
         * onAddOnProductInfoPrepared has the matching title and content list shape.
         */
        fun findAddOnProductInfo(groupIndex: Int, dayNo: Int, productType: TripDomesticOrderFillAddOnProductType, productKey: Int)

        /**
         * The two outcomes map to onUseColaCoinsSuccess, with the response, and
         * onUseColaCoinsFail, with a message.
         */
        fun useColaCoins(number: Int, redeemMode: String)
    }
}
