/*
 * Hosts the domestic trip order form. onCreate unwraps a price-detail request and optional GA4
 * checkout parameters from the intent and hands them to a TripDomesticOrderFillPresenter, and this
 * activity then serves as that presenter's View. Each section view (buyer info, pax info, contact
 * person, sales info, remark, receipt, pickup, add-on, coins, promo, contract) forwards user input
 * to the presenter, which calls the bind, change and show methods here to redraw sections, open
 * bottom sheets or start child screens. Child screens return through two Activity Result launchers
 * and through request codes in onActivityResult. Each result is pushed into the presenter, and
 * most are followed by a price recalculation through getPriceDetail with a PriceDetailMode.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailRequest
import tw.com.valrovio.api.response.cola_coin.ColaCoin
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.promo.PromoCodeResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticGA4Param
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillTourContractResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessData
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProductDetail
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderFillBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.ecommerce.event.GA4BeginCheckoutEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4PurchaseEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TripDomesticEventItem
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.FieldTypeUiState
import tw.com.valrovio.model.trip.domestic.OptionModel
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductDataDomain
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.trip.domestic.detail.additional_product_information.TripDomesticDetailAdditionalProductInformationActivity
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductActivity
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductDisplayCustomView
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductType
import tw.com.valrovio.ui.trip.domestic.order.fill.buyer_info.TripDomesticOrderFillBuyerInfoView
import tw.com.valrovio.ui.trip.domestic.order.fill.contact_person.TripDomesticOrderFillContactPersonDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.contact_person.TripDomesticOrderFillContactPersonView
import tw.com.valrovio.ui.trip.domestic.order.fill.contract.TripDomesticOrderFillContractActivity
import tw.com.valrovio.ui.trip.domestic.order.fill.order_detail.TripDomesticOrderFillOrderDetailView
import tw.com.valrovio.ui.trip.domestic.order.fill.other_remark.TripDomesticOrderFillOtherRemarkView
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.TripDomesticOrderFillPaxInfoProductItemView
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.TripDomesticOrderFillPaxInfoProductView
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.TripDomesticOrderFillPaxInfoView
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.TripDomesticOrderFillPaxInfoDetailActivity
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.pickup.TripDomesticOrderFillPickupView
import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.TripDomesticOrderFillPriceDetailView
import tw.com.valrovio.ui.trip.domestic.order.fill.receipt.TripDomesticOrderFillReceiptView
import tw.com.valrovio.ui.trip.domestic.order.fill.sales_info.TripDomesticOrderFillSalesInfoView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessActivity
import tw.com.valrovio.util.setupHideKeyboardListener

/**
 * Implements TripDomesticOrderFillContract.View. viewBinding and presenter are lateinit and are
 * only assigned in onCreate, so no view callback or listener may run before onCreate has assigned
 * both.
 */
class TripDomesticOrderFillActivity : BaseActivity(), TripDomesticOrderFillContract.View {

    companion object {
        /**
         * Intent extra keys, prefixed with the class name. getIntent writes them and onCreate
         * reads them back, so both sides must use these same constants.
         */
        private const val PRICE_DETAIL_REQUEST = "TripDomesticOrderFillActivity_priceDetailRequest"
        private const val BEGIN_CHECKOUT_GA4_PARAMS =
            "TripDomesticOrderFillActivity_beginCheckoutGA4Params"
        /**
         * Request codes passed to launchActivityForResult. onActivityResult switches on them to
         * tell a promo result from a tour contract result, so the two values must stay distinct.
         */
        private const val TRIP_DOMESTIC_TO_ORDER_PROMO_REQUEST_CODE = 1
        private const val TRIP_DOMESTIC_TO_TOUR_CONTRACT_REQUEST_CODE = 2

        /**
         * Builds the launch intent. Both objects are wrapped with Parceler's Parcels.wrap, and
         * onCreate must unwrap them with Parcels.unwrap. The GA4 parameters are nullable, and
         * onCreate reads that extra with a null-safe let.
         */
        fun getIntent(
            context: Context,
            priceDetailRequest: TripDomesticOrderSelectItineraryPriceDetailRequest,
            beginCheckoutGA4Params: TripDomesticGA4Param?
        ): Intent {
            return Intent(context, TripDomesticOrderFillActivity::class.java).apply {
                putExtra(PRICE_DETAIL_REQUEST, Parcels.wrap(priceDetailRequest))
                putExtra(BEGIN_CHECKOUT_GA4_PARAMS, Parcels.wrap(beginCheckoutGA4Params))
            }
        }
    }

    private lateinit var viewBinding: ActivityTripDomesticOrderFillBinding
    private lateinit var presenter: TripDomesticOrderFillPresenter

    /**
     * Receives the result of the pax detail screen opened from onBindPaxInfo. Only RESULT_OK is
     * handled. The product index and item index default to -1 when absent, and both are passed
     * unchanged to presenter.updatePaxInfoDataManager together with the edited data list.
     */
    private val resultDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without an intent ends the callback and leaves the presenter untouched.
            val data = result.data ?: return@registerForActivityResult
            val productIndex = data.getIntExtra(
                "TripDomesticOrderFillPaxInfoDetailActivity_ProductIndex",
                -1
            )
            val index = data.getIntExtra(
                "TripDomesticOrderFillPaxInfoDetailActivity_ItemIndex",
                -1
            )
            // A missing data list makes error() throw IllegalStateException. Nothing in this
            // callback catches it.
            val dataList = data.getParcelableArrayListExtra<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>(
                "TripDomesticOrderFillPaxInfoDetailActivity_DataList"
            ) ?: error("Required value was null.")
            presenter.updatePaxInfoDataManager(
                productIndex = productIndex,
                itemIndex = index,
                dataList = dataList
            )
        }
    }

    /**
     * Receives the result of the add-on product screen launched in onAddOnDataPrepared. Only
     * RESULT_OK is handled, and a null intent makes both the product and the group index fall back
     * to null and -1.
     */
    private val addOnDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val addOnProduct = data?.getParcelableExtra<TripDomesticOrderFillAddOnProductDataDomain>(
                "TripDomesticOrderFillAddOnProductActivity_selectedData"
            )
            val groupIndex = data?.getIntExtra(
                "TripDomesticOrderFillAddOnProductActivity_groupIndex",
                -1
            ) ?: -1
            // Both values are required. For example, an intent carrying a product but no group
            // index yields groupIndex -1, and nothing is updated. updateAddOnData is called before
            // getPriceDetail(ADD_ON), in that order.
            if (addOnProduct != null && groupIndex != -1) {
                presenter.updateAddOnData(groupIndex, addOnProduct)
                presenter.getPriceDetail(PriceDetailMode.ADD_ON)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content first, because everything below reads views
        // through viewBinding.
        viewBinding = ActivityTripDomesticOrderFillBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The presenter is created before the intent is read, because the save calls in the try
        // block below need it. It receives lifecycleScope, which is tied to this activity's
        // lifecycle.
        presenter = TripDomesticOrderFillPresenter(lifecycleScope, this)
        // This line relies on contentLinearLayout already having a LayoutTransition. Enabling
        // CHANGING makes size changes of the section views animate, in addition to views appearing
        // or disappearing.
        viewBinding.contentLinearLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Everything that depends on the intent extras sits in this try block. A missing extra or
        // a failed cast throws, which skips the back-press callback and initView and ends in the
        // catch.
        try {
            // Unwrap and save beginCheckoutGA4Params
            intent.getParcelableExtra<Parcelable>(BEGIN_CHECKOUT_GA4_PARAMS)?.let {
                // The unwrapped object is cast without a check. An object of another type throws
                // ClassCastException, which the catch below handles.
                val beginCheckoutGA4Params = Parcels.unwrap<Any>(it) as TripDomesticGA4Param
                presenter.saveBeginCheckoutGA4Params(beginCheckoutGA4Params)
            }
            // Unwrap priceDetailRequest from the intent
            val priceDetailRequest =
                Parcels.unwrap<Any>(intent.getParcelableExtra<Parcelable>(PRICE_DETAIL_REQUEST)) as TripDomesticOrderSelectItineraryPriceDetailRequest
            // Transform priceDetailRequest to orderFillRequest and save it
            val orderFillRequest =
                priceDetailRequest.transferOrderFillRequest()
            // The stored request is later read back as presenter.orderFillRequest when the pax
            // detail and promo screens are launched.
            presenter.saveOrderFillRequest(orderFillRequest)
            // setup the callback for back button pressed
            setupOnBackPressedCallback()
            // initView runs last, after the request is stored, because it starts getBuyInfoInit.
            initView()
        } catch (e: Exception) {
            // The message and the exception are both sent to Crashlytics before the failure UI is
            // shown.
            FirebaseCrashlytics.getInstance().apply {
                log("TripDomesticOrderFillActivity: get TripDomesticOrderSelectItineraryPriceDetailRequest fail -> $e")
                recordException(e)
            }
            // An empty message is passed. What the user sees in this case is decided by
            // BaseActivity.onApiFail.
            onApiFail("")
        }
    }

    /**
     * Registers a lifecycle-bound callback that replaces the default back behaviour. Once it is
     * registered, the activity only finishes from a back press through the discard button of
     * showUnsavedDataDialog.
     */
    private fun setupOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) {
            showUnsavedDataDialog()
        }
    }

    /**
     * Handles results from screens started with launchActivityForResult. Both the promo screen and
     * the contract screen signal success with result code 1, not RESULT_OK (-1), so any other code
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // When the clear flag is true, the promo is cleared. Otherwise the code and name are
            // stored and shown, each falling back to an empty string when missing. In both cases
            // the price is then requested in PROMO mode.
            TRIP_DOMESTIC_TO_ORDER_PROMO_REQUEST_CODE -> if (resultCode == 1 && data != null) {
                if (data.getBooleanExtra(
                        "OrderPromoActivity_IS_PROMOTION_CLEAR", false
                    )
                ) {
                    clearPromo()
                } else {
                    val promotionCode =
                        data.getStringExtra("OrderPromoActivity_PROMOTION_CODE") ?: ""
                    val promotionName =
                        data.getStringExtra("OrderPromoActivity_PROMOTION_NAME") ?: ""
                    presenter.promoCode = promotionCode
                    viewBinding.colaPromoView.clearErrorText()
                    viewBinding.colaPromoView.setPromoResultText(promotionName)
                }
                presenter.getPriceDetail(PriceDetailMode.PROMO)
            }

            // The intent may be null here. A missing intent or a missing flag counts as not
            // agreed, so updateTourContractAgreement receives false.
            TRIP_DOMESTIC_TO_TOUR_CONTRACT_REQUEST_CODE -> if (resultCode == 1) {
                val isAllAgree =
                    data?.getBooleanExtra(
                        "TripDomesticOrderFillContractActivity_isAllAgree",
                        false
                    ) ?: false
                presenter.updateTourContractAgreement(isAllAgree)
            }
        }
    }

    /**
     * A reload re-requests the initial buy info from the presenter. onLoginSuccess reuses it, so a
     * completed login refreshes the whole form.
     */
    override fun onReLoad() {
        getBuyInfoInit()
    }

    override fun onLoginSuccess() {
        onReLoad()
    }

    // Initialization
    override fun onBindBuyInfoNameAndDate(name: String, date: String) {
        viewBinding.tourName.setText(name)
        viewBinding.tourDate.setText(date)
    }

    // ColaCoins
    override fun onBindBuyInfoColaCoin(colaCoin: ColaCoin?) {
        // The coins view is shown only for a non-null ColaCoin. Nothing here hides it when null
        // arrives.
        if (colaCoin != null) {
            viewBinding.colaCoinsView.show()
            viewBinding.colaCoinsView.setColaCoinsDetailData(colaCoin, this)
            viewBinding.colaCoinsView.setHasPaxNumber(true)
            viewBinding.colaCoinsView.setListener(
                object : ColaCoinsCustomView.ColaCoinsListener {
                    override fun onColaCoinsUseButtonClick(number: Int, redeemMode: String) {
                        // A transparent loading overlay is started before the use request. The
                        // clear button sends its request without starting one.
                        startLoading(BackgroundColor.TRANSPARENT)
                        presenter.useColaCoins(number, redeemMode)
                    }

                    override fun onColaCoinsClearBtnClick() {
                        // Zero coins with an empty mode clears the redemption. After it succeeds,
                        // setColaCoinsResult leaves the result text unchanged, because it skips a
                        // count of 0.
                        presenter.useColaCoins(0, "")
                    }

                    override fun onPaxNumberError() {
                        showToast(getString(R.string.please_select_pax_number))
                    }
                }
            )
        }
    }

    // Order Detail
    override fun onBindOrderDetail(viewData: List<TripDomesticOrderFillOrderDetailView.OrderDetail>) {
        viewBinding.orderDetailView.initialize(viewData)
    }

    // Pax Info
    override fun onBindPaxInfo(uiState: List<TripDomesticOrderFillPaxInfoProductView.UiState>) {
        // Fills the pax section and then attaches its listener. Clicking a slot opens the pax
        // detail screen with the tour number, the dates, the slot's current data and the member's
        // common pax list. The result comes back through resultDataLauncher.
        viewBinding.paxInfoProductView.apply {
            initialize(uiState)
            setListener(object : TripDomesticOrderFillPaxInfoView.Listener {
                override fun onFillPaxInfoClick(productIndex: Int, itemIndex: Int) {
                    TripDomesticOrderFillPaxInfoDetailActivity
                        .getIntent(
                            context = context(),
                            tourNo = presenter.orderFillRequest.tourNo,
                            departureDate = presenter.orderFillRequest.departureDate,
                            returnDate = presenter.orderFillRequest.returnDate,
                            productIndex = productIndex,
                            itemIndex = itemIndex,
                            dataList = presenter.getPaxInfoList(productIndex, itemIndex),
                            commonPaxList = presenter.orderFillResponse.myPaxList
                        )
                        .also(resultDataLauncher::launch)
                }
            })
        }
    }

    /**
     * Redraws only the single product and item slot identified by the two indices.
     */
    override fun onPaxInfoListChange(
        productIndex: Int,
        itemIndex: Int,
        uiState: List<TripDomesticOrderFillPaxInfoProductItemView.PaxUiState>
    ) {
        viewBinding.paxInfoProductView.setPaxList(productIndex, itemIndex, uiState)
    }

    /**
     * An empty list clears the error with null. Otherwise each entry becomes one line, formatted
     * from a string resource with its title and its missing field names joined by ", ". For
     * example, two entries give "first line\nsecond line".
     */
    override fun updatePaxInfoErrorList(errorList: List<PaxInfoErrorModel>) {
        if (errorList.isEmpty()) {
            viewBinding.paxInfoProductView.setErrorText(null)
        } else {
            var errorText = ""
            // A newline goes before every entry except the first, so the text has no leading or
            // trailing line break.
            errorList.forEachIndexed { index, paxInfoErrorModel ->
                if (index != 0) {
                    errorText += "\n"
                }
                errorText += getString(
                    R.string.please_fill_phone_because_is_contact,
                    paxInfoErrorModel.title,
                    paxInfoErrorModel.lossFieldList.joinToString(", ")
                )
            }
            viewBinding.paxInfoProductView.setErrorText(errorText)
        }
    }

    // Contact Person
    override fun onBindContactPerson(
        primaryContactPerson: String?,
        secondaryContactPerson: String?
    ) {
        // Sets both contact texts and then attaches the listener. The clicks only notify the
        // presenter, which decides whether to open a picker or report missing pax info.
        viewBinding.contactPersonView.apply {
            setPrimaryContactPersonContent(primaryContactPerson)
            setSecondaryContactPersonContent(secondaryContactPerson)
            setListener(object : TripDomesticOrderFillContactPersonView.Listener {
                override fun onPrimaryContactClicked() {
                    presenter.onPrimaryContactClicked()
                }

                override fun onSecondaryContactClicked() {
                    presenter.onSecondaryContactClicked()
                }
            })
        }
    }

    override fun onPrimaryContactPersonChange(primaryContactPerson: String?) {
        viewBinding.contactPersonView.setPrimaryContactPersonContent(primaryContactPerson)
    }

    override fun onSecondaryContactPersonChange(secondaryContactPerson: String?) {
        viewBinding.contactPersonView.setSecondaryContactPersonContent(secondaryContactPerson)
    }

    /**
     * Opens a picker that lists each contact by name. The chosen contact goes to
     * presenter.updatePrimaryContact.
     */
    override fun showPrimaryContactBottomSheet(
        selectedContact: TripDomesticOrderFillContactPersonDataManager.ContactPerson?,
        primaryContactList: List<TripDomesticOrderFillContactPersonDataManager.ContactPerson>
    ) {
        showFillDocumentBottomSheet(
            title = getString(R.string.primary_contact_person),
            optionList = primaryContactList,
            selectedOption = selectedContact,
            getOptionValue = { it.name },
            onItemSelected = { presenter.updatePrimaryContact(it) }
        )
    }

    override fun showSecondaryContactBottomSheet(
        selectedContact: TripDomesticOrderFillContactPersonDataManager.ContactPerson?,
        secondaryContactList: List<TripDomesticOrderFillContactPersonDataManager.ContactPerson>
    ) {
        // A synthetic "none" entry with every index -1 is placed first in the list. The picked
        // item is compared to this instance with ==, and a match clears the secondary contact by
        // passing null.
        val contact = TripDomesticOrderFillContactPersonDataManager.ContactPerson(
            name = getString(R.string.none),
            paxIndex = -1,
            productIndex = -1,
            itemIndex = -1
        )
        showFillDocumentBottomSheet(
            title = getString(R.string.secondary_contact_person),
            optionList = listOf(contact) + secondaryContactList,
            selectedOption = selectedContact,
            getOptionValue = { it.name },
            onItemSelected = { presenter.updateSecondaryContact(if (it == contact) null else it) }
        )
    }

    /**
     * ADD_ON has its own message. CONTACT and every other form type share the same "fill pax info
     * before selecting" message.
     */
    override fun onPaxInfoNotFilled(formType: TripDomesticOrderFillFormType) {
        when (formType) {
            TripDomesticOrderFillFormType.ADD_ON -> {
                showToast(getString(R.string.please_fill_pax_info_before_addon))
            }

            TripDomesticOrderFillFormType.CONTACT -> {
                showToast(getString(R.string.please_fill_pax_info_before_selection))
            }

            else -> {
                showToast(getString(R.string.please_fill_pax_info_before_selection))

            }
        }
    }

    // Sales Info
    override fun onBindSalesInfoData(
        companyText: String?,
        customerServiceText: String?,
        remarkList: List<TripDomesticOrderFillSalesInfoView.RemarkData>
    ) {
        // Initializes the company text, the customer service text and the remark list, then
        // attaches the listener. Taps are only forwarded to the presenter.
        viewBinding.salesInfoView.apply {
            initialize(
                companyText = companyText,
                customerServiceText = customerServiceText,
                remarkList = remarkList
            )
            setListener(object : TripDomesticOrderFillSalesInfoView.Listener {
                override fun onCompanyClick() {
                    presenter.onSalesInfoCompanyClicked()
                }

                override fun onCustomerServiceClick() {
                    presenter.onSalesInfoCustomerServiceClicked()
                }
            })
        }
    }

    /**
     * Company picker. Options are shown by KeyValue.value, and the chosen KeyValue goes to
     * presenter.onCompanyChanged.
     */
    override fun showSalesInfoCompanyBottomSheet(
        selectedCompany: KeyValue?,
        companyList: List<KeyValue>
    ) {
        showFillDocumentBottomSheet(
            title = getString(R.string.business_location),
            optionList = companyList,
            selectedOption = selectedCompany,
            getOptionValue = { it.value },
            onItemSelected = { presenter.onCompanyChanged(it) }
        )
    }

    /**
     * Customer service picker. It works like the company picker, and the choice goes to
     * presenter.onSalesChanged.
     */
    override fun showSalesInfoCustomerServiceBottomSheet(
        selectedSales: KeyValue?,
        salesList: List<KeyValue>
    ) {
        showFillDocumentBottomSheet(
            title = getString(R.string.order_custom_service),
            optionList = salesList,
            selectedOption = selectedSales,
            getOptionValue = { it.value },
            onItemSelected = { presenter.onSalesChanged(it) }
        )
    }

    /**
     * A null selection passes null text to the sales info view.
     */
    override fun onCompanyChanged(selectedCompany: KeyValue?) {
        viewBinding.salesInfoView.setCompanyText(selectedCompany?.value)
    }

    override fun onSalesChanged(selectedSales: KeyValue?) {
        viewBinding.salesInfoView.setCustomerServiceText(selectedSales?.value)
    }

    // Other Remark
    override fun onBindOtherRemark(hint: String, remarkList: List<String>) {
        // Every text change in the remark field is sent to the presenter as it happens, with no
        // separate save step.
        viewBinding.otherRemarkView.apply {
            initialize(hint = hint, remarkList = remarkList)
            setListener(object : TripDomesticOrderFillOtherRemarkView.Listener {
                override fun onInputTextChange(text: String) {
                    presenter.saveOtherRemarkInput(text)
                }
            })
        }
    }

    // Invoice
    override fun onBindInvoiceData(uiState: TripDomesticOrderFillReceiptView.UiState) {
        // Radio button clicks pass their index. Text edits pass the option index, the field's
        // subIndex and the new text, so the presenter can store each field separately.
        viewBinding.receiptView.apply {
            initialize(uiState)
            setListener(object : TripDomesticOrderFillReceiptView.Listener {

                override fun onRadioButtonClick(index: Int) {
                    presenter.onReceiptButtonClick(index)
                }

                override fun onTextChanged(index: Int, subIndex: Int, text: String) {
                    presenter.saveReceiptData(index, subIndex, text)
                }
            })
        }
    }

    /**
     * Checks the receipt radio button at the index the presenter chose.
     */
    override fun onInvoiceButtonChecked(index: Int) {
        viewBinding.receiptView.checkRadioButton(index)
    }

    // Pickup Data
    override fun onBindPickupData(viewData: List<TripDomesticOrderFillPickupView.PickupInfoViewData>) {
        // Fills the pickup section. Every listener callback forwards directly to the matching
        // presenter method, including city and zone picker requests and the name, phone and
        // address edits.
        viewBinding.pickupView.apply {
            initialize(viewData)
            setListener(object : TripDomesticOrderFillPickupView.Listener {
                override fun onRadioButtonClicked(key: String, index: Int) {
                    presenter.onPickupViewRadioButtonClicked(key, index)
                }

                override fun onSelectCityClicked() {
                    presenter.onPickupDataSelectCityClicked()
                }

                override fun onSelectZoneClicked() {
                    presenter.onPickupDataSelectZoneClicked()
                }

                override fun onChineseNameTextChanged(name: String) {
                    presenter.onPickupViewChineseNameTextChanged(name)
                }

                override fun onPhoneNumberTextChanged(phone: String) {
                    presenter.onPickupViewPhoneNumberTextChanged(phone)
                }

                override fun onAddressTextChanged(address: String) {
                    presenter.onPickupViewAddressTextChanged(address)
                }

            })
        }
    }

    /**
     * Shown when a zone is requested before a city has been picked.
     */
    override fun onPickupDataCityNotSelected() {
        showToast(getString(R.string.please_select_city))
    }

    /**
     * A zone list failure goes through the same onApiFail path as other request failures, with a
     * resource message.
     */
    override fun onPickupDataGetZoneListError() {
        onApiFail(getString(R.string.error_occurred4))
    }

    /**
     * City picker. The chosen KeyValue goes to presenter.onPickupDataCitySelected.
     */
    override fun showPickupDataSelectCityBottomSheet(
        selectedOption: KeyValue?,
        optionList: List<KeyValue>
    ) {
        showFillDocumentBottomSheet(
            title = getString(R.string.city),
            optionList = optionList,
            selectedOption = selectedOption,
            getOptionValue = { it.value },
            onItemSelected = { presenter.onPickupDataCitySelected(it) }
        )
    }

    /**
     * Zone (town) picker. The chosen KeyValue goes to presenter.onPickupDataZoneSelected.
     */
    override fun showPickupDataSelectZoneBottomSheet(
        selectedOption: KeyValue?,
        optionList: List<KeyValue>
    ) {
        showFillDocumentBottomSheet(
            title = getString(R.string.town),
            optionList = optionList,
            selectedOption = selectedOption,
            getOptionValue = { it.value },
            onItemSelected = { presenter.onPickupDataZoneSelected(it) }
        )
    }

    override fun onPickupDataCitySelected(city: String) {
        viewBinding.pickupView.setSelectedCity(city)
    }

    override fun onPickupDataZoneSelected(zone: String) {
        viewBinding.pickupView.setSelectedZone(zone)
    }

    override fun updatePickupDataRemark(remark: String) {
        viewBinding.pickupView.setRemark(remark)
    }

    override fun updatePickupDataRadioButton(key: String, index: Int) {
        viewBinding.pickupView.checkRadioButton(index)
    }

    // ColaCoins
    override fun onUseColaCoinsSuccess(response: UseColaCoinsResponse) {
        setColaCoinsResult()
        presenter.getPriceDetail(PriceDetailMode.COLA_COINS)
    }

    /**
     * Shows a dialog with a fixed title. showErrorDialog sets the body only when alertMsg is not
     * empty.
     */
    override fun onUseColaCoinsFail(alertMsg: String) {
        showErrorDialog(getString(R.string.use_cola_coins_no_error), alertMsg ?: "")
    }

    /**
     * Opens the promo screen with the promo list, the current order request and the promo code
     * already applied. Its result returns to onActivityResult under
     * TRIP_DOMESTIC_TO_ORDER_PROMO_REQUEST_CODE.
     */
    override fun onBindPromoList(response: PromoCodeResponse) {
        launchActivityForResult(
            OrderPromoActivity.getIntentFromTripDomestic(
                context = context(),
                response = response,
                request = presenter.orderFillRequest,
                prePromoCode = presenter.promoCode
            ),
            TRIP_DOMESTIC_TO_ORDER_PROMO_REQUEST_CODE
        )
    }

    /**
     * Clears the presenter's code and both texts of the promo view. It does not request a price
     * itself; the onActivityResult path requests one right after calling it.
     */
    override fun clearPromo() {
        presenter.clearPromoCode()
        viewBinding.colaPromoView.apply {
            clearErrorText()
            clearPromoResultText()
        }
    }

    /**
     * Opens the contract screen. Its result returns to onActivityResult under
     * TRIP_DOMESTIC_TO_TOUR_CONTRACT_REQUEST_CODE.
     */
    override fun onBindTourContract(response: TripDomesticOrderFillTourContractResponse) {
        launchActivityForResult(
            TripDomesticOrderFillContractActivity.getIntent(
                context = context(),
                response = response
            ),
            TRIP_DOMESTIC_TO_TOUR_CONTRACT_REQUEST_CODE
        )
    }

    override fun onBindPriceDetail(priceInfoUiState: TripDomesticOrderFillPriceDetailView.PriceInfoUiState) {
        setPriceDetail(priceInfoUiState)
    }

    /**
     * Starts the success screen. This activity does not finish itself here.
     */
    override fun onBindCreateOrder(successData: TripDomesticOrderSuccessData) {
        startActivity(
            TripDomesticOrderSuccessActivity.getIntent(context(), successData)
        )
    }

    override fun scrollToBuyerInfo() {
        scrollToSpecifiedView(viewBinding.buyerInfoView)
    }

    /**
     * Each missing-field callback shows a resource toast and then scrolls to the section that
     * holds the missing data.
     */
    override fun showToastForMissingBuyerInfo() {
        showToast(getString(R.string.create_order_missing_buyer_info))
        scrollToSpecifiedView(viewBinding.buyerInfoView)
    }

    override fun showToastForMissingPaxInfo() {
        showToast(getString(R.string.create_order_missing_pax_info))
        scrollToSpecifiedView(viewBinding.paxInfoProductView)
    }

    override fun showToastForMissingSalesInfo() {
        showToast(getString(R.string.create_order_missing_sales))
        scrollToSpecifiedView(viewBinding.salesInfoView)
    }

    override fun showToastForMissingInvoiceInfo() {
        showToast(getString(R.string.create_order_missing_invoice_info))
        scrollToSpecifiedView(viewBinding.receiptView)
    }

    override fun showToastForMissingPickupInfo() {
        showToast(getString(R.string.create_order_missing_pickup_info))
        scrollToSpecifiedView(viewBinding.pickupView)
    }

    /**
     * This case scrolls to bottomLayout rather than to a form section.
     */
    override fun showToastForMissingTourContractAgree() {
        showToast(getString(R.string.create_order_missing_tour_contract_agreement))
        scrollToSpecifiedView(viewBinding.bottomLayout)
    }

    /**
     * The checkbox is not clickable (see setAgreementLayout), so this presenter callback is the
     * only place its state changes.
     */
    override fun onContractAgreed(isAgreed: Boolean) {
        viewBinding.agreementCheckBox.isChecked = isAgreed
    }

    /**
     * Maps each ecommerce item into a GA4TripDomesticEventItem and logs a begin-checkout event.
     * When ecommerce is null, the currency and the item list are both null.
     */
    override fun logGA4BeginCheckoutEvent(params: TripDomesticGA4Param) {
        val currency = params.ecommerce?.currency
        // For itemType, itemTHSRTicket and itemPackageType, ifEmpty turns an empty string into
        // null. For example, an itemType of "" becomes null, while other fields are copied as they
        // are.
        val tripDomesticEventItems = params.ecommerce?.items?.map { item ->
            GA4TripDomesticEventItem(
                itemId = item.itemId,
                itemName = item.itemName,
                itemBrand = item.itemBrand,
                itemCategory = item.itemCategory,
                itemCategory2 = item.itemCategory2,
                itemCategory3 = item.itemCategory3,
                itemCategory4 = item.itemCategory4,
                itemCategory5 = item.itemCategory5,
                itemVariant = item.itemVariant,
                itemType = item.itemType?.ifEmpty { null },
                itemQuantity = item.itemQuantity,
                itemPrice = item.itemPrice,
                itemProjectTag = item.itemProjectTag,
                itemTHSRTicket = item.itemTHSRTicket?.ifEmpty { null },
                itemPackageType = item.itemPackageType?.ifEmpty { null }
            )
        }
        GA4BeginCheckoutEvent(null, currency, tripDomesticEventItems)
            .logEvent(applicationContext)
    }

    /**
     * Uses the same item mapping as logGA4BeginCheckoutEvent and adds revenue, shipping, coupon,
     * coupon discount and coin amounts. When ecommerce is null, every one of these values is null.
     */
    override fun logGA4PurchaseEvent(params: TripDomesticGA4Param) {
        val currency = params.ecommerce?.currency
        val revenue = params.ecommerce?.purchaseRevenue
        val shipping = params.ecommerce?.shipping
        val coupon = params.ecommerce?.coupon
        val discount = params.ecommerce?.couponDiscount
        val colaCoin = params.ecommerce?.colaCoin
        val tripDomesticEventItems = params.ecommerce?.items?.map { item ->
            GA4TripDomesticEventItem(
                itemId = item.itemId,
                itemName = item.itemName,
                itemBrand = item.itemBrand,
                itemCategory = item.itemCategory,
                itemCategory2 = item.itemCategory2,
                itemCategory3 = item.itemCategory3,
                itemCategory4 = item.itemCategory4,
                itemCategory5 = item.itemCategory5,
                itemVariant = item.itemVariant,
                itemType = item.itemType?.ifEmpty { null },
                itemQuantity = item.itemQuantity,
                itemPrice = item.itemPrice,
                itemProjectTag = item.itemProjectTag,
                itemTHSRTicket = item.itemTHSRTicket?.ifEmpty { null },
                itemPackageType = item.itemPackageType?.ifEmpty { null }
            )
        }
        GA4PurchaseEvent(
            null,
            currency,
            tripDomesticEventItems,
            revenue,
            shipping,
            coupon,
            discount,
            colaCoin
        ).logEvent(applicationContext)
    }

    /**
     * Fills the buyer section and assigns its listener. Text and telephone edits are saved
     * straight to the presenter, while option fields only report the click so the presenter can
     * open a picker.
     */
    override fun onBindBuyerInfo(uiState: TripDomesticOrderFillBuyerInfoView.BuyerInfoUiState) {
        viewBinding.buyerInfoView.apply {
            initialize(uiState)
            listener = object : TripDomesticOrderFillBuyerInfoView.Listener {
                override fun onTextFieldChanged(
                    index: Int,
                    uiState: FieldTypeUiState
                ) {
                    // The state is cast to FieldTypeUiState.Text without a check. Any other
                    // subtype would throw ClassCastException.
                    presenter.updateBuyerInfoText(index, (uiState as FieldTypeUiState.Text).content)
                }

                override fun onOptionFieldClick(index: Int, uiState: FieldTypeUiState) {
                    presenter.onOptionFieldClick(index)
                }

                // All three telephone callbacks send the area code, number and extension together,
                // so the presenter gets the whole number whichever part changed.
                override fun onTelephoneAreaCodeChanged(
                    index: Int,
                    uiState: FieldTypeUiState.Telephone
                ) {
                    presenter.updateBuyerInfoTelephone(
                        index,
                        uiState.areaCodeContent,
                        uiState.numberContent,
                        uiState.extensionContent
                    )
                }

                override fun onTelephoneNumberChanged(
                    index: Int,
                    uiState: FieldTypeUiState.Telephone
                ) {
                    presenter.updateBuyerInfoTelephone(
                        index,
                        uiState.areaCodeContent,
                        uiState.numberContent,
                        uiState.extensionContent
                    )
                }

                override fun onTelephoneExtensionChanged(
                    index: Int,
                    uiState: FieldTypeUiState.Telephone
                ) {
                    presenter.updateBuyerInfoTelephone(
                        index,
                        uiState.areaCodeContent,
                        uiState.numberContent,
                        uiState.extensionContent
                    )
                }
            }
        }
    }

    /**
     * Each of these three setters casts the model to the subtype its field needs. The presenter
     * must pass the matching FieldTypeModel, or the cast throws.
     */
    override fun onBuyerInfoOptionFieldChanged(index: Int, model: FieldTypeModel) {
        viewBinding.buyerInfoView.setOptionField(index, model as FieldTypeModel.Option)
    }

    override fun onBuyerInfoTextFieldChanged(index: Int, model: FieldTypeModel) {
        viewBinding.buyerInfoView.setTextField(index, model as FieldTypeModel.Text)
    }

    override fun onBuyerInfoTelephoneFieldChanged(index: Int, model: FieldTypeModel) {
        viewBinding.buyerInfoView.setTelephoneField(index, model as FieldTypeModel.Telephone)
    }

    /**
     * Option picker for a buyer field. Options are shown by value, and only the chosen option's
     * key goes to updateBuyerInfoGenderOption along with the field index.
     */
    override fun showBuyerInfoOptionBottomSheet(
        index: Int,
        title: String,
        selectedOption: OptionModel?,
        optionList: List<OptionModel>
    ) {
        showFillDocumentBottomSheet(
            title = title,
            optionList = optionList,
            selectedOption = selectedOption,
            getOptionValue = { it.value },
            onItemSelected = {
                presenter.updateBuyerInfoGenderOption(index, it.key)
            }
        )
    }

    /**
     * The price bar listeners are attached only on this first price. Later updates come through
     * onBindPriceDetail, which skips that setup.
     */
    override fun onInitPriceDetail(priceInfoUiState: TripDomesticOrderFillPriceDetailView.PriceInfoUiState) {
        initPriceBar()
        setPriceDetail(priceInfoUiState)
    }

    /**
     * Makes the add-on section visible if it is not already, then attaches its listener. The
     * purchase button goes to checkAddOnEnable, and a product tap looks up that product's info.
     */
    override fun onAddOnProductDisplayInitialized() {
        if (viewBinding.addOnProductView.visibility != View.VISIBLE) {
            viewBinding.addOnProductView.show()
        }
        viewBinding.addOnProductView.setListener(object :
            TripDomesticOrderFillAddOnProductDisplayCustomView.Listener {

            override fun onPurchaseButtonClicked(groupIndex: Int) {
                presenter.checkAddOnEnable(groupIndex)
            }

            override fun onProductClicked(
                groupIndex: Int,
                dayNo: Int,
                productType: TripDomesticOrderFillAddOnProductType,
                productKey: Int
            ) {
                presenter.findAddOnProductInfo(groupIndex, dayNo, productType, productKey)
            }
        })
    }

    /**
     * Rebuilds the add-on view from the given groups.
     */
    override fun onAddOnProductDisplayUpdated(
        productGroupList: List<TripDomesticOrderFillAddOnProductDisplayCustomView.AddOnProductGroup>
    ) {
        viewBinding.addOnProductView.initialize(productGroupList)
    }

    /**
     * Opens the add-on picker for one group. The selected product comes back through
     * addOnDataLauncher.
     */
    override fun onAddOnDataPrepared(
        groupIndex: Int,
        addOnData: TripDomesticOrderFillAddOnProductDataDomain
    ) {
        val intent = TripDomesticOrderFillAddOnProductActivity.getIntent(
            context(),
            groupIndex,
            addOnData
        )
        addOnDataLauncher.launch(intent)
    }

    /**
     * Opens the read-only product information screen. No result is expected from it.
     */
    override fun onAddOnProductInfoPrepared(
        title: String, contentList: List<TripDomesticDetailAdditionalProductDetail>
    ) {
        startActivity(
            TripDomesticDetailAdditionalProductInformationActivity
                .getIntent(context(), title, contentList)
        )
    }

    /**
     * Clears focus, then reads view.top right away. view.top is measured from the view's parent,
     * so the scroll target matches the view only when that parent is the scrolled content.
     */
    private fun scrollToSpecifiedView(view: View) {
        this.currentFocus?.clearFocus()
        val top = view.top
        // The scroll runs after the scroll view's pending work and then a further 100 ms, using
        // the top value captured before the delay.
        viewBinding.scrollView.post {
            Handler(Looper.getMainLooper()).postDelayed({
                viewBinding.scrollView.smoothScrollTo(0, top)
            }, 100)
        }
    }

    /**
     * Requests the initial data first, then wires the toolbar, promo row and agreement row, and
     * hides the keyboard on touches outside inputs.
     */
    private fun initView() {
        getBuyInfoInit()
        initBar()
        setColaPromo()
        setAgreementLayout()
        viewBinding.root.setupHideKeyboardListener(this)
    }

    /**
     * With a count of 0, the result text is not touched. For example, 100 coins with an empty mode
     * use use_cola_coins_add_no with 100. A non-empty mode uses use_cola_coins_add_no_and_mode
     * with 100 and the label from getRedeemModeResult.
     */
    private fun setColaCoinsResult() {
        if (presenter.getCoinsNumber() != 0) {
            var resultString =
                getString(R.string.use_cola_coins_add_no, presenter.getCoinsNumber())
            if (presenter.getRedeemMode().isNotEmpty()) {
                resultString = getString(
                    R.string.use_cola_coins_add_no_and_mode,
                    presenter.getCoinsNumber(),
                    getRedeemModeResult()
                )
            }
            viewBinding.colaCoinsView.setResult(
                resultString,
                presenter.getCoinsNumber()
            )
        }
    }

    /**
     * Tapping the promo row asks the presenter for the promo list, which leads to onBindPromoList.
     * The clear button clears the code and text and recalculates the price in COLA_COINS mode, not
     * PROMO mode.
     */
    private fun setColaPromo() {
        viewBinding.colaPromoView.apply {
            setOnClickListener {
                presenter.getPromoList()
            }
            setClearButtonClickListener {
                presenter.clearPromoCode()
                viewBinding.colaPromoView.clearPromoResultText()
                presenter.getPriceDetail(PriceDetailMode.COLA_COINS)

            }
        }
    }

    /**
     * The checkbox is made non-clickable so that only the surrounding layout reacts. A checked box
     * is unchecked directly. An unchecked box fetches the contract, and agreement becomes true
     * only through the contract screen's result.
     */
    private fun setAgreementLayout() {
        viewBinding.agreementCheckBox.isClickable = false
        viewBinding.agreementLayout.setOnClickListener {
            if (viewBinding.agreementCheckBox.isChecked) {
                presenter.updateTourContractAgreement(false)
            } else {
                presenter.getTourContract()
            }
        }
    }

    /**
     * Shows a one-button dialog whose button only dismisses it. An empty alertMsg leaves the
     * dialog with a title only.
     */
    private fun showErrorDialog(title: String, alertMsg: String) {
        ColaDialog(this).apply {
            setTitle(title)
            if (alertMsg.isNotEmpty()) {
                setContent(alertMsg)
            }
            setCenterButtonText(getString(R.string.confirm))
            setCenterButtonClickListener {
                dismissDialog()
            }
        }.showDialog()
    }

    /**
     * Maps two exact redeem mode strings from the presenter to resource labels. Any other value,
     * including an empty one, returns an empty string.
     */
    private fun getRedeemModeResult(): String {
        return when (presenter.getRedeemMode()) {
            "均分" -> {
                getString(R.string.cola_coins_redeem_mode_divide)
            }

            "首位" -> {
                getString(R.string.cola_coins_redeem_mode_all_for_one)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The toolbar's navigation button goes through onBackPressedDispatcher, so it shows the same
     * discard dialog as the system back button.
     */
    private fun initBar() {
        viewBinding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The price bar toggles the detail panel based on its current visibility and flips the arrow
     * icon each time. The confirm button starts order creation. Tapping the shadow always hides
     * the panel.
     */
    private fun initPriceBar() {
        viewBinding.priceBar.apply {
            setPriceDetailLayoutListener {
                if (viewBinding.priceDetailView.visibility == View.VISIBLE) {
                    hidePriceDetailLayout()
                    hidePriceDetailShadow()
                    setPriceDetailIconPullUp()
                } else {
                    showPriceDetailLayout()
                    showPriceDetailShadow()
                    setPriceDetailIconPullDown()
                }
            }
            setConfirmButtonListener {
                presenter.createOrder()
            }
        }
        viewBinding.priceDetailShadow.setOnClickListener {
            hidePriceDetailLayout()
            hidePriceDetailShadow()
            viewBinding.priceBar.setPriceDetailIconPullUp()
        }
    }

    /**
     * Updates the detail panel and the total shown on the bar. The bar's detail toggle is shown
     * only when the detail list is not empty.
     */
    private fun setPriceDetail(priceInfoUiState: TripDomesticOrderFillPriceDetailView.PriceInfoUiState) {
        viewBinding.priceDetailView.setPriceDetail(priceInfoUiState)
        viewBinding.priceBar.setPrice(priceInfoUiState.totalPrice)
        viewBinding.priceBar.setPriceDetailViewIsShow(priceInfoUiState.detail.isNotEmpty())
    }

    // region Show Bottom Sheet
    private fun <T> showFillDocumentBottomSheet(
        title: String,
        optionList: List<T>,
        selectedOption: T?,
        getOptionValue: (T) -> String,
        onItemSelected: (T) -> Unit
    ) {
        // Focus is cleared before the sheet opens. Options are drawn in the default text colour,
        // except the selectedOption, which uses the selected colour.
        this.currentFocus?.clearFocus()
        val bottomSheetDialog = BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme)
        val contentView = FillDocumentBottomSheet(context())
        contentView.setDocumentDataList(
            itemList = optionList,
            defaultTextColor = "#333333",
            selectedTextColor = "#84329b",
            isSelectedItem = selectedOption,
            titleText = title,
            itemTextSelector = getOptionValue
        )
        contentView.setListener(
            object : FillDocumentBottomSheet.FillDocumentBottomSheetListener {
                // The listener's generic S is cast to T without a runtime check, because of type
                // erasure. The sheet must return one of the optionList items. The dialog is
                // dismissed only after onItemSelected has run.
                @Suppress("UNCHECKED_CAST")
                override fun <S> onDocumentTypeSelected(documentType: S) {
                    onItemSelected(documentType as T)
                    bottomSheetDialog.dismiss()
                }
            }
        )
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.show()
    }
    // endregion

    private fun getBuyInfoInit() {
        // Starts the presenter's initial load. initView and onReLoad both use this path.
        presenter.getBuyInfoInit()
    }

    /**
     * Cancel only closes the dialog. Discard closes it and finishes the activity, which drops
     * every unsaved entry.
     */
    private fun showUnsavedDataDialog() {
        ColaDialog(this).apply {
            setTitle(getString(R.string.content_not_yet_saved))
            setContent(getString(R.string.return_then_edits_will_be_discarded))
            setLeftButtonText(getString(R.string.cancel))
            setRightButtonText(getString(R.string.discard))
            setLeftButtonClickListener {
                dismissDialog()
            }
            setRightButtonClickListener {
                dismissDialog()
                finish()
            }
        }.showDialog()
    }

    // Runs once before the price detail view is drawn, to slide it into place
    private inner class PriceDetailPreDrawRunnable(
        private val view: View,
        private val cardView: TripDomesticOrderFillPriceDetailView
    ) : Runnable {
        /**
         * Restores full opacity and animates translationY to 0 over 300 ms. When
         * hidePriceDetailLayout has run before, the view slides up from its own height.
         */
        override fun run() {
            val animator: ViewPropertyAnimator = view.animate()
            cardView.alpha = 1f
            animator.translationY(0f).setDuration(300).start()
        }
    }

    /**
     * The shadow appears at once, and then the panel animates in.
     */
    private fun showPriceDetailLayout() {
        showPriceDetailShadow()
        applyAnimation()
    }

    private fun hidePriceDetailLayout() {
        // Slides the panel down by its own height over 300 ms and sets it to GONE only when the
        // animation ends. translationY keeps that offset, which the next show animates back from.
        val animator: ViewPropertyAnimator = viewBinding.priceDetailView.animate()
        animator.translationY(viewBinding.priceDetailView.height.toFloat())
            .setDuration(300)
            .withEndAction { viewBinding.priceDetailView.visibility = View.GONE }
            .start()
    }

    private fun applyAnimation() {
        val cardView = viewBinding.priceDetailView
        // Alpha is set to 0 before the view is shown, so it stays invisible until the pre-draw
        // runnable restores it. OneShotPreDrawListener runs the runnable once and then removes
        // itself.
        cardView.alpha = 0.0f
        val pendingView = cardView as View
        pendingView.show()
        OneShotPreDrawListener.add(
            pendingView,
            PriceDetailPreDrawRunnable(pendingView, cardView)
        )
    }

    /**
     * The shadow is visible only while the detail panel is open. The click listener set in
     * initPriceBar uses it to close the panel.
     */
    private fun showPriceDetailShadow() {
        viewBinding.priceDetailShadow.visibility = View.VISIBLE
    }

    private fun hidePriceDetailShadow() {
        viewBinding.priceDetailShadow.visibility = View.GONE
    }
}
