/*
 * Runs the domestic-trip order-fill screen. getBuyInfoInit loads the first buy info with
 * orderFillRequest, keeps the response, and builds one data manager per form section: buyer,
 * passengers, contacts, sales, receipt, pickup, and add-ons when there are any. Each manager gets
 * a listener that pushes changes to the view. User edits go from the view into those managers, and
 * effects that cross sections run here; for example, once every passenger is filled, the contact
 * candidates, the contact errors and the add-on passenger lists are rebuilt. Cola coins, the promo
 * code and the chosen add-ons are held here and merged into price-detail and create-order
 * requests. saveOrderFillRequest must run before getBuyInfoInit, and most handlers need
 * getBuyInfoInit to have finished first, because the managers are lateinit.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderCreateInvoiceInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderCreatePickupInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderCreateRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderCreateSalesInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillAddonData
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillAddonDetail
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillAddonInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillAddonInfoPax
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillAddonInfoPaxOther
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillTourContractPersonInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillTourContractRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillTourContractSalesInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticGA4Param
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderCreateResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillAddOnProductData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyInfoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyerData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyerInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillInvoiceData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillInvoiceTypeInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillOtherDetail
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPaxData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPickupInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillSalesInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillSalesInfoCompany
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillSalesInfoRemark
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProductDetail
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.OptionModel
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductDataDomain
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductDomain
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductInfoDomain
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductPaxDomain
import tw.com.valrovio.model.trip.domestic.toModel
import tw.com.valrovio.model.trip.domestic.toUiState
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderFillRepository
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductDisplayDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductType
import tw.com.valrovio.ui.trip.domestic.order.fill.buyer_info.TripDomesticOrderFillBuyerInfoDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.buyer_info.TripDomesticOrderFillBuyerInfoView
import tw.com.valrovio.ui.trip.domestic.order.fill.contact_person.TripDomesticOrderFillContactPersonDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.TripDomesticOrderFillPaxInfoDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.toUiState
import tw.com.valrovio.ui.trip.domestic.order.fill.pickup.TripDomesticOrderFillPickupDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.pickup.TripDomesticOrderFillPickupView
import tw.com.valrovio.ui.trip.domestic.order.fill.price_detail.toUiState
import tw.com.valrovio.ui.trip.domestic.order.fill.receipt.TripDomesticOrderFillReceiptDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.receipt.TripDomesticOrderFillReceiptItemDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.sales_info.TripDomesticOrderFillSalesInfoDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.sales_info.TripDomesticOrderFillSalesInfoView

/**
 * Every network call is launched in lifecycleScope, so it runs only while that scope is active.
 * view is the only output channel: loading state, bottom sheets, toasts and bound data all go
 * through it.
 */
class TripDomesticOrderFillPresenter(
    private val lifecycleScope: CoroutineScope,
    internal val view: TripDomesticOrderFillContract.View
) : BasePresenter(), TripDomesticOrderFillContract.Presenter {

    /**
     * Keys and labels shared with the server payloads and the view. The *_KEY values are matched
     * against field keys or option keys found in server data, so they must match the server
     * spelling exactly.
     */
    companion object {
        /**
         * Keys that tell the secondary and primary contact apart.
         */
        const val SECONDARY_CONTACT_KEY = "Vice"
        const val PRIMARY_CONTACT_KEY = "Main"
        /**
         * Hint and key pairs for the three parts of a phone field: zone, number and extension.
         */
        const val PHONE_EXTENSION_HINT = "分機"
        const val PHONE_EXTENSION_KEY = "Phone_Ext"
        const val PHONE_NUMBER_HINT = "聯絡電話"
        const val PHONE_NUMBER_KEY = "Phone_No"
        const val PHONE_ZONE_HINT = "區碼"
        const val PHONE_ZONE_KEY = "Phone_Zone"

        /**
         * Field mode names that select how a server-described form field is rendered and stored.
         */
        const val FIELD_MODE_TEXT = "text"
        const val FIELD_MODE_DATE = "date"
        const val FIELD_MODE_TELEPHONE = "telephone"
        const val FIELD_MODE_PHONE = "phone"
        const val FIELD_MODE_CHECK = "check"
        const val FIELD_MODE_OPTION = "option"
        const val FIELD_MODE_RADIO = "radio"
        const val FIELD_MODE_TELPHONE = "telphone"

        /**
         * Ticket type labels, compared as literal text against server values.
         */
        const val SENIOR_PERSONS_TICKET = "敬老票"
        const val DISABLED_TICKET = "愛心票"

        /**
         * Passenger field keys for ticket type and for the foreigner and driver flags.
         */
        const val HSRC_TICKET_TYPE = "Hsrc_Ticket_Type"
        const val FOREIGNER_MARK = "Foreigner_Mark"
        const val DRIVER_MARK = "Driver_Mark"

        /**
         * Key of a passenger's name field. It is read when building contact candidates, contract
         * name lists, add-on passenger names and error titles.
         */
        const val PAX_NAME_KEY = "Pax_Name"
        const val CONTACT_PAX_KEY = "Contact_Pax"

        /**
         * Keys of the emergency-contact name, phone and title fields.
         */
        const val EMERGENCY_CONTACT_NAME = "Contact_Name"
        const val EMERGENCY_CONTACT_PHONE = "Contact_Phone"
        const val EMERGENCY_CONTACT_TITLE = "Contact_Title"

        /**
         * Key of the buyer's name entry. It is used for the contract buyer name and to prefill the
         * person-type receipt title.
         */
        private const val BUYER_NAME_KEY = "Buyer_Name"
        /**
         * Only fields with this key are checked when a passenger is marked as a contact.
         */
        private const val MOBILE_PHONE_KEY = "Mobile_Phone"
        private const val HOME_PHONE_KEY = "Home_Phone"
        private const val FIELD_MODE_EMAIL = "email"

        /**
         * Keys of the receipt title and ID-number text fields, as found in receiptDataManager's
         * request model.
         */
        private const val INVOICE_TITLE_KEY = "Invoice_Title"
        private const val INVOICE_IDNO_KEY = "Invoice_Idno"

        /**
         * Invoice type option keys. isMissingInvoiceInfo uses them to decide which receipt fields
         * are required.
         */
        private const val INVOICE_TYPE_PERSON_KEY = "個人"
        private const val INVOICE_TYPE_COMPANY_KEY = "公司"

        /**
         * If the first entry of a freshly loaded sales list has this key, it is preselected as the
         * customer service.
         */
        private const val SALES_NO_CUSTOMER_SERVICE_KEY = "不指定"

        /**
         * Pickup option that needs a full postal name, phone, city, zone and address.
         */
        const val PICKUP_POST_KEY = "郵寄"
    }

    /**
     * Order-fill endpoints. memberRepository below is used only to load the city and zone list for
     * postal pickup.
     */
    internal val repository = TripDomesticOrderFillRepository(NetworkService.tripDomesticOrderFillApi)
    private val memberRepository = MemberRepository(NetworkService.memberApi)

    /**
     * Set only by a successful getBuyInfoInit. Reading it earlier, including through
     * getOrderFillResponse, throws UninitializedPropertyAccessException.
     */
    internal lateinit var orderFillResponse: TripDomesticOrderFillBuyInfoResponse

    /**
     * Base request for buy info, promo list, price detail and order creation. It must be stored
     * through saveOrderFillRequest before getBuyInfoInit, and a successful useColaCoins changes
     * its coin fields.
     */
    internal lateinit var orderFillRequest: TripDomesticOrderFillRequest

    /**
     * Coin count last accepted by the server. It stays at its previous value when useColaCoins
     * fails.
     */
    private var useCoinsNumber = 0

    /**
     * Built one by one inside getBuyInfoInit. Any handler that touches a manager before that load
     * finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var buyerInfoDataManager: TripDomesticOrderFillBuyerInfoDataManager
    private lateinit var paxInfoDataManager: TripDomesticOrderFillPaxInfoDataManager
    private lateinit var contactPersonDataManager: TripDomesticOrderFillContactPersonDataManager
    private lateinit var salesInfoDataManager: TripDomesticOrderFillSalesInfoDataManager
    private lateinit var pickupDataManager: TripDomesticOrderFillPickupDataManager
    private lateinit var receiptDataManager: TripDomesticOrderFillReceiptDataManager

    /**
     * Raw buyer data from the server. Handlers index buyerInfoList with the same index as the
     * buyer manager's fields to look up titles and option lists.
     */
    private lateinit var buyerInfo: TripDomesticOrderFillBuyerData
    /**
     * Created only when the server returns a non-empty add-on list. Every use is behind a check on
     * originalAddOnData or on the bounds of dataForAddOnActivity.
     */
    private lateinit var addOnProductDisplayDataManager: TripDomesticOrderFillAddOnProductDisplayDataManager

    /**
     * Must be stored through saveBeginCheckoutGA4Params before createOrder. Otherwise the read
     * fails inside processGA4BeginCheckoutEvent's try block and is only recorded.
     */
    private lateinit var beginCheckoutGA4Params: TripDomesticGA4Param

    /**
     * Last gate in isCreateOrderValidated. It changes only through updateTourContractAgreement.
     */
    private var isTourContractAgreed = false

    /**
     * Non-empty exactly when initAddOnDataManager ran. updateContactList uses this to decide
     * whether add-on passenger data can be refreshed.
     */
    private var originalAddOnData = emptyList<TripDomesticOrderFillAddOnProductData>()
    /**
     * Working copy of the add-on selections, indexed by group. The add-on screen edits it one
     * group at a time, refreshAddOnPaxData replaces it as a whole, and getSelectedAddOnData reads
     * it for price and order requests.
     */
    private var dataForAddOnActivity = mutableListOf<TripDomesticOrderFillAddOnProductDataDomain>()

    /**
     * Free-text remark sent as orderRequest when the order is created.
     */
    private var otherRemarkInput = ""

    /**
     * isInitialized stays false until every section has been built, so the view can tell a partial
     * load from a complete one.
     */
    override fun getBuyInfoInit() {
        view.isInitialized = false
        view.startLoading()
        lifecycleScope.launch {
            try {
                // Uses orderFillRequest, so saveOrderFillRequest must have been called first.
                val buyInfoInit = repository.getBuyInfoInit(orderFillRequest)
                orderFillResponse = buyInfoInit
                view.onBindBuyInfoNameAndDate(buyInfoInit.tourName, buyInfoInit.tourDate)
                view.onBindBuyInfoColaCoin(buyInfoInit.colaCoin)
                view.onBindOrderDetail(buyInfoInit.orderDetailList.transferToOrderDetailViewData())
                buyInfoInit.priceInfo?.also { priceInfo ->
                    view.onInitPriceDetail(priceInfo.toUiState())
                }
                // Assigned before initReceiptDataManager, which reads buyerInfo to prefill the
                // person-type receipt title.
                buyerInfo = buyInfoInit.buyerInfo
                initBuyerInfoDataManager(buyInfoInit.buyerInfo)
                // The passenger manager must exist before initAddOnDataManager, which builds
                // add-on passenger lists from getAllPaxList.
                initPaxInfoDataManager(buyInfoInit.paxInfo)
                initContactPersonDataManager()
                initSalesInfoDataManager(buyInfoInit.salesInfo)
                onBindOtherRemark(buyInfoInit.otherDetail)
                initReceiptDataManager(buyInfoInit.invoiceData)
                initPickupDataManager(buyInfoInit.pickupInfoList)
                // A null or empty add-on list leaves originalAddOnData empty and the add-on
                // display manager uninitialized.
                buyInfoInit.addOnProductDataList?.also { addOnProductDataList ->
                    if (addOnProductDataList.isNotEmpty()) {
                        originalAddOnData = addOnProductDataList
                        initAddOnDataManager(addOnProductDataList)
                    }
                }

                // Reached only when no step above threw. On any exception the flag stays false.
                view.isInitialized = true

            } catch (exception: Exception) {
                handleException(view, exception)
            } finally {
                // Loading stops on success and on failure alike.
                view.stopLoading()
            }
        }
    }

    /**
     * Stores the customer service picked in the bottom sheet. isMissingSalesInfo and getSalesInfo
     * read this value later.
     */
    override fun onSalesChanged(selectedSales: KeyValue?) {
        salesInfoDataManager.selectedCustomerService = selectedSales
    }


    /**
     * The sheet shows the list loaded by the last onCompanyChanged, together with the current
     * pick.
     */
    override fun onSalesInfoCustomerServiceClicked() {
        val selectedCustomerService = salesInfoDataManager.selectedCustomerService
        val customerServiceList = salesInfoDataManager.customerServiceList
        view.showSalesInfoCustomerServiceBottomSheet(
            selectedSales = selectedCustomerService,
            salesList = customerServiceList
        )
    }

    /**
     * The city sheet is shown only after a fresh zone list has loaded; see getZoneList.
     */
    override fun onPickupDataSelectCityClicked() {
        getZoneList()
    }

    /**
     * The zone picker needs a chosen city. A null city calls onPickupDataCityNotSelected, and a
     * city with no zones in the stored list calls onPickupDataGetZoneListError instead of opening
     * the sheet.
     */
    override fun onPickupDataSelectZoneClicked() {
        pickupDataManager.pickupModel.postModel.city?.let {
            val zoneList = pickupDataManager.getZoneKeyValueList(it.key)
            if (zoneList.isNotEmpty()) {
                val selectedZone = pickupDataManager.pickupModel.postModel.zone
                view.showPickupDataSelectZoneBottomSheet(selectedZone, zoneList)
            } else {
                view.onPickupDataGetZoneListError()
            }
        } ?: view.onPickupDataCityNotSelected()
    }

    /**
     * Choosing the same company again (compared with ==) returns early, so its sales list is not
     * reloaded and the current customer service is kept.
     */
    override fun onCompanyChanged(selectedCompany: KeyValue?) {
        if (salesInfoDataManager.selectedCompany == selectedCompany) return
        // Stored before the request. If loading fails, the new company stays selected while the
        // old customer-service list and pick remain.
        salesInfoDataManager.selectedCompany = selectedCompany
        view.startLoading(BackgroundColor.TRANSPARENT)
        lifecycleScope.launch {
            try {
                // A null company is sent as an empty key.
                val salesList = repository.getSalesList(selectedCompany?.key.orEmpty()).salesList
                val customerServiceList = salesList.map { sales ->
                    KeyValue(key = sales.salesUser, value = sales.salesName)
                }
                salesInfoDataManager.customerServiceList = customerServiceList

                // Either preselect the SALES_NO_CUSTOMER_SERVICE_KEY entry when it comes first, or
                // clear the pick so the user must choose again. For example, a first entry with
                // key SALES_NO_CUSTOMER_SERVICE_KEY becomes the selection; a first entry with any
                // other key, or an empty list, leaves it null.
                val firstCustomerService = customerServiceList.firstOrNull()
                if (firstCustomerService?.key == SALES_NO_CUSTOMER_SERVICE_KEY) {
                    salesInfoDataManager.selectedCustomerService = customerServiceList.first()
                } else {
                    salesInfoDataManager.selectedCustomerService = null
                }
            } catch (exception: Exception) {
                handleException(view, exception)
            } finally {
                view.stopLoading()
            }
        }
    }

    /**
     * Asks the server to apply coins. Presenter state changes only when the server accepts them.
     */
    override fun useColaCoins(number: Int, redeemMode: String) {
        val postData = orderFillRequest.withColaCoins(number, redeemMode)
        view.startLoading(BackgroundColor.TRANSPARENT)
        lifecycleScope.launch {
            try {
                val response = repository.useColaCoins(postData)
                // A non-empty errorMessage counts as a failure even though no exception was
                // thrown. The early return still runs the finally block, so loading stops.
                if (response.errorMessage.isNotNullAndNotEmpty()) {
                    view.onUseColaCoinsFail(response.errorMessage!!)
                    return@launch
                }
                // Stored in both places so later price-detail and create-order requests, and
                // requests built from orderFillRequest, carry the accepted coins.
                useCoinsNumber = number
                useRedeemMode = redeemMode
                view.onUseColaCoinsSuccess(response)
                updateOrderFillRequestWithColaCoins(number, redeemMode)
            } catch (exception: Exception) {
                // ValroVioException alerts are shown as a coin failure; every other exception goes
                // to the shared handler.
                when (exception) {
                    is ValroVioException -> {
                        view.onUseColaCoinsFail(exception.alertMsg)
                    }

                    else -> {
                        handleException(view, exception)
                    }
                }
            } finally {
                view.stopLoading()
            }
        }
    }

    /**
     * The promo list is requested with the current orderFillRequest, which includes any accepted
     * coins.
     */
    override fun getPromoList() {
        view.startLoading(BackgroundColor.TRANSPARENT)
        lifecycleScope.launch {
            try {
                val response = repository.getPromoList(orderFillRequest)
                view.onBindPromoList(response)
            } catch (exception: Exception) {
                handleException(view, exception)
            } finally {
                view.stopLoading()
            }
        }
    }

    /**
     * Loading starts only when a request could be built; loadTourContract hands the contract to
     * the view and always stops loading.
     */
    override fun getTourContract() {
        // getTourContractRequest calls the lambda only after its checks pass. When a check fails
        // it has already shown a toast and stopped loading, so no request is launched.
        getTourContractRequest { tourContractRequest ->
            view.startLoading(BackgroundColor.TRANSPARENT)
            lifecycleScope.launch {
                loadTourContract(tourContractRequest)
            }
        }
    }


    /**
     * Contact candidates come from passenger names, so the picker opens only when every passenger
     * form is filled. Otherwise the view is pointed to the missing passenger info for the contact
     * form.
     */
    override fun onPrimaryContactClicked() {
        if (paxInfoDataManager.isAllFilled()) {
            view.showPrimaryContactBottomSheet(
                contactPersonDataManager.primaryContact,
                contactPersonDataManager.primaryContactList
            )
        } else {
            view.onPaxInfoNotFilled(formType = TripDomesticOrderFillFormType.CONTACT)
        }
    }

    /**
     * Same gate as the primary contact. The secondary contact is also chosen from the
     * passenger-based candidate list.
     */
    override fun onSecondaryContactClicked() {
        if (paxInfoDataManager.isAllFilled()) {
            view.showSecondaryContactBottomSheet(
                contactPersonDataManager.secondaryContact,
                contactPersonDataManager.secondaryContactList
            )
        } else {
            view.onPaxInfoNotFilled(formType = TripDomesticOrderFillFormType.CONTACT)
        }
    }

    /**
     * Stores the chosen primary contact on the manager, which owns the selection.
     */
    override fun updatePrimaryContact(primaryContact: TripDomesticOrderFillContactPersonDataManager.ContactPerson) {
        contactPersonDataManager.primaryContact = primaryContact
    }

    /**
     * A null value clears the secondary contact.
     */
    override fun updateSecondaryContact(secondaryContact: TripDomesticOrderFillContactPersonDataManager.ContactPerson?) {
        contactPersonDataManager.secondaryContact = secondaryContact
    }


    /**
     * Opens the company sheet with the companies from the initial load and the current pick.
     */
    override fun onSalesInfoCompanyClicked() {
        val selectedCompany = salesInfoDataManager.selectedCompany
        val companyList = salesInfoDataManager.companyList
        view.showSalesInfoCompanyBottomSheet(selectedCompany = selectedCompany, companyList = companyList)
    }

    /**
     * The request combines the base orderFillRequest with the promo code, coins, redeem mode and
     * selected add-ons held here, so the price reflects unsaved choices.
     */
    override fun getPriceDetail(mode: PriceDetailMode) {
        val postData = orderFillRequest.transferOrderFillRequest(
            promoCode = promoCode,
            colaCoins = useCoinsNumber,
            coinsRedeemMode = useRedeemMode,
            addonInfoList = getSelectedAddOnData().toPriceDetailRequest()
        )
        view.startLoading(BackgroundColor.TRANSPARENT)
        lifecycleScope.launch {
            try {
                val priceDetail = repository.getPriceDetail(postData)
                view.onBindPriceDetail(priceDetail.toUiState())
            } catch (exception: Exception) {
                handleException(view, exception)
                // In PROMO mode a failed price check also clears the promo in the view, so a
                // rejected code is not left in place.
                if (mode == PriceDetailMode.PROMO) {
                    view.clearPromo()
                }
            } finally {
                view.stopLoading()
            }
        }
    }

    /**
     * A null city or zone from the sheet is ignored and the previous choice is kept.
     */
    override fun onPickupDataCitySelected(city: KeyValue?) {
        city?.let { pickupDataManager.onCitySelected(it) }
    }

    override fun onPickupDataZoneSelected(zone: KeyValue?) {
        zone?.let { pickupDataManager.onZoneSelected(it) }
    }

    /**
     * Validation runs first and stops at the first missing section. The request is then assembled
     * from every manager before any loading starts.
     */
    override fun createOrder() {
        if (!isCreateOrderValidated()) return

        val createOrder = getCreateOrderRequest()

        view.startLoading(BackgroundColor.TRANSPARENT)
        // The begin-checkout event is logged before the request is sent, so it is recorded whether
        // or not creation succeeds.
        processGA4BeginCheckoutEvent()
        lifecycleScope.launch {
            try {
                val response = repository.createOrder(createOrder)
                handleCreateOrderSuccess(response)
            } catch (exception: Exception) {
                handleException(view, exception)
            } finally {
                view.stopLoading()
            }
        }
    }

    /**
     * groupIndex must be within dataForAddOnActivity. Add-ons open only after all passengers are
     * filled, because the add-on passenger lists come from the passenger forms.
     */
    override fun checkAddOnEnable(groupIndex: Int) {
        if (paxInfoDataManager.isAllFilled()) {
            val addOnProductDataDomain = dataForAddOnActivity[groupIndex]
            view.onAddOnDataPrepared(groupIndex, addOnProductDataDomain)
        } else {
            view.onPaxInfoNotFilled(formType = TripDomesticOrderFillFormType.ADD_ON)
        }
    }

    /**
     * Out-of-range indexes are ignored. The group is saved first; if converting it yields no
     * manager data, the save stands but the display is not updated.
     */
    override fun updateAddOnData(groupIndex: Int, data: TripDomesticOrderFillAddOnProductDataDomain) {
        if (groupIndex in 0..<dataForAddOnActivity.size) {
            saveUpdatedAddOnData(groupIndex, data)
            val addOnProductGroupList = listOf(data).toManagerData().firstOrNull() ?: return
            addOnProductDisplayDataManager.update(groupIndex, addOnProductGroupList.datedAddOnProductGroupList)
        }
    }

    /**
     * Finds the product by day number, then by type and product number. If either lookup finds
     * nothing, it returns without telling the view.
     */
    override fun findAddOnProductInfo(
        groupIndex: Int,
        dayNo: Int,
        productType: TripDomesticOrderFillAddOnProductType,
        productKey: Int
    ) {
        val info = dataForAddOnActivity[groupIndex].infoList.firstOrNull { it.dayNo == dayNo } ?: return
        val product = info.productList?.firstOrNull { it.type == productType && it.productNo == productKey } ?: return
        // Each content entry maps title to title and text to content for the detail sheet.
        val additionalProductInfo = product.contentList.map {
            TripDomesticDetailAdditionalProductDetail(
                title = it.title,
                content = it.text
            )
        }
        view.onAddOnProductInfoPrepared(
            title = product.name,
            contentList = additionalProductInfo
        )
    }

    /**
     * The entry at index in the raw buyer list must be a TripDomesticOrderFillBuyerInfo, or the
     * cast throws. A key not found among its options is still stored, with empty value and remark.
     */
    fun updateBuyerInfoGenderOption(index: Int, key: String) {
        val buyerInfo = buyerInfo.buyerInfoList[index] as TripDomesticOrderFillBuyerInfo
        val option = buyerInfo.modeDetail.optionList?.find { it.key == key }
        buyerInfoDataManager.setOptionFieldModel(
            index, OptionModel(
                key = key,
                value = option?.value ?: "",
                remark = option?.remark ?: ""
            )
        )
    }

    /**
     * Text and telephone edits are stored on the buyer manager at the same index as the raw buyer
     * entry.
     */
    fun updateBuyerInfoText(index: Int, text: String) {
        buyerInfoDataManager.setTextFieldModel(index, text)
    }

    fun updateBuyerInfoTelephone(index: Int, areaCode: String, number: String, extension: String) {
        buyerInfoDataManager.setTelephoneFieldModel(
            index,
            areaCodeText = areaCode,
            numberText = number,
            extensionText = extension
        )
    }

    /**
     * Required before createOrder; see beginCheckoutGA4Params.
     */
    fun saveBeginCheckoutGA4Params(params: TripDomesticGA4Param) {
        beginCheckoutGA4Params = params
    }

    /**
     * Must be called before getBuyInfoInit and before any request that reads orderFillRequest.
     */
    fun saveOrderFillRequest(request: TripDomesticOrderFillRequest) {
        orderFillRequest = request
    }

    fun getOrderFillRequest(): TripDomesticOrderFillRequest = orderFillRequest

    fun getOrderFillResponse(): TripDomesticOrderFillBuyInfoResponse = orderFillResponse

    /**
     * Returns the manager's passenger rows for one product item, for the detail screen to edit.
     */
    fun getPaxInfoList(productIndex: Int, itemIndex: Int): List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data> {
        return paxInfoDataManager.getPaxList(productIndex, itemIndex)
    }

    /**
     * The promo code lives only on the presenter and is read when price-detail and create-order
     * requests are built.
     */
    fun getPromoCode(): String = promoCode

    fun setPromoCode(code: String) {
        promoCode = code
    }

    fun clearPromoCode() {
        promoCode = ""
    }

    fun getCoinsNumber(): Int = useCoinsNumber

    fun getRedeemMode(): String = useRedeemMode

    /**
     * Passes edited rows back to the passenger manager. Its onPaxListChange listener, set up in
     * initPaxInfoDataManager, then updates the view and may rebuild contacts.
     */
    fun updatePaxInfoDataManager(
        productIndex: Int,
        itemIndex: Int,
        dataList: ArrayList<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>
    ) {
        paxInfoDataManager.updatePaxList(productIndex, itemIndex, dataList)
    }

    /**
     * Kept until createOrder, where it becomes orderRequest.
     */
    fun saveOtherRemarkInput(text: String) {
        otherRemarkInput = text
    }

    /**
     * Sets the flag that isCreateOrderValidated checks last, and mirrors it on the view.
     */
    fun updateTourContractAgreement(isAgreed: Boolean) {
        isTourContractAgreed = isAgreed
        view.onContractAgreed(isAgreed)
    }

    /**
     * Receipt type and text edits are held in receiptDataManager, which getRequestModel reads
     * during validation and order building.
     */
    fun onReceiptButtonClick(index: Int) {
        receiptDataManager.checkRadioButton(index)
    }

    fun saveReceiptData(index: Int, subIndex: Int, text: String) {
        receiptDataManager.setTextFieldText(index, subIndex, text)
    }

    /**
     * An empty redeem mode means no coin mode has been accepted yet. It changes only in a
     * successful useColaCoins.
     */
    private var useRedeemMode = ""
    internal var promoCode = ""

    /**
     * Each pickup edit is forwarded to pickupDataManager. isMissingPickupInfo and getPickupInfo
     * later read pickupModel.
     */
    fun onPickupViewRadioButtonClicked(key: String, index: Int) {
        pickupDataManager.onRadioButtonClicked(key, index)
    }

    fun onPickupViewChineseNameTextChanged(name: String) {
        pickupDataManager.onChineseNameTextChanged(name)
    }

    fun onPickupViewPhoneNumberTextChanged(phone: String) {
        pickupDataManager.onPhoneNumberTextChanged(phone)
    }

    fun onPickupViewAddressTextChanged(address: String) {
        pickupDataManager.onAddressTextChanged(address)
    }

    /**
     * The title and options come from the raw server entry at index, while the current pick comes
     * from the manager. A null option list shows an empty sheet, and a manager field that is not
     * an Option shows no pick.
     */
    fun onOptionFieldClick(index: Int) {
        val title = (buyerInfo.buyerInfoList[index] as TripDomesticOrderFillBuyerInfo).title
        val optionList =
            buyerInfo.buyerInfoList[index].let { it as TripDomesticOrderFillBuyerInfo }.modeDetail.optionList?.map { OptionModel(it.key, it.value, it.remark) }
                ?: emptyList()
        val selectedOption =
            (buyerInfoDataManager.getFieldTypeModel(index) as? FieldTypeModel.Option)
                ?.selectedOption
        view.showBuyerInfoOptionBottomSheet(
            index = index,
            title = title,
            selectedOption = selectedOption,
            optionList = optionList
        )
    }

    /**
     * Analytics failures, including a missing beginCheckoutGA4Params, are logged and recorded to
     * Crashlytics and never stop order creation.
     */
    private fun processGA4BeginCheckoutEvent() {
        try {
            view.logGA4BeginCheckoutEvent(beginCheckoutGA4Params)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("[GA4] TripDomesticOrderSelectItineraryActivity logGA4BeginCheckoutEvent exception -> $exception")
                recordException(exception)
            }
        }
    }

    /**
     * Same guard for the purchase event. handleCreateOrderSuccess calls it before it looks at
     * errorInfo.
     */
    private fun processGA4PurchaseEvent(param: TripDomesticGA4Param) {
        try {
            view.logGA4PurchaseEvent(param)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("[GA4] TripDomesticOrderSelectItineraryActivity logGA4PurchaseEvent exception -> $exception")
                recordException(exception)
            }
        }
    }

    /**
     * Wraps the server passenger data in a manager whose listener keeps the view and the other
     * sections in step with passenger edits.
     */
    private fun initPaxInfoDataManager(paxInfo: List<TripDomesticOrderFillPaxData>) {
        paxInfoDataManager = TripDomesticOrderFillPaxInfoDataManager(
            productList = paxInfo.transferToPaxInfoProductList(),
            listener = object : TripDomesticOrderFillPaxInfoDataManager.Listener {
                override fun onInitialize(productList: List<TripDomesticOrderFillPaxInfoDataManager.Product>) {
                    view.onBindPaxInfo(uiState = productList.map { it.toUiState() })
                }

                override fun onPaxListChange(
                    productIndex: Int,
                    itemIndex: Int,
                    paxList: List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>
                ) {
                    view.onPaxInfoListChange(
                        productIndex = productIndex,
                        itemIndex = itemIndex,
                        uiState = paxList.map {
                            it.toUiState()
                        }
                    )
                    // Contacts and contact errors are rebuilt only once every passenger is filled.
                    // Partial edits update only the passenger rows.
                    if (paxInfoDataManager.isAllFilled()) {
                        updateContactList()
                        checkContactErrorForPaxInfo()
                    }
                }
            }
        )
    }


    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false. For
     * example, with the buyer complete but one passenger missing, buyer errors are cleared and
     * only the passenger toast appears.
     */
    private fun isCreateOrderValidated(): Boolean {
        if (!buyerInfoDataManager.checkAllFilled()) {
            view.showToastForMissingBuyerInfo()
            return false
        } else {
            // Server field errors on the buyer are cleared only when the buyer section passes.
            buyerInfoDataManager.clearError()
        }
        if (!paxInfoDataManager.isAllFilled()) {
            view.showToastForMissingPaxInfo()
            return false
        }
        if (isMissingSalesInfo()) {
            view.showToastForMissingSalesInfo()
            return false
        }
        if (isMissingInvoiceInfo()) {
            view.showToastForMissingInvoiceInfo()
            return false
        }
        if (isMissingPickupInfo()) {
            view.showToastForMissingPickupInfo()
            return false
        }
        if (!isTourContractAgreed) {
            view.showToastForMissingTourContractAgree()
            return false
        }
        return true
    }

    private fun handleCreateOrderSuccess(response: TripDomesticOrderCreateResponse) {
        // GA4 紀錄訂單, 要在 errorInfo 之前處理
        response.order?.tripDomesticGA4Param?.let { processGA4PurchaseEvent(it) }
        // A null errorInfo means success, and the order is bound if the response has one.
        // Otherwise buyer field errors are set by dataName and the view scrolls to them, and
        // general errors are joined by newlines into one message. Both can happen in the same
        // response.
        when (val errorInfo = response.errorInfo) {
            null -> {
                response.order?.let { view.onBindCreateOrder(it) }
            }

            else -> {
                if (errorInfo.errorBuyer.isNotEmpty()) {
                    errorInfo.errorBuyer.forEach { buyerInfoDataManager.setFieldErrorMsg(it.dataName, it.errorMsg) }
                    view.scrollToBuyerInfo()
                }
                if (errorInfo.errorList.isNotEmpty()) {
                    view.onApiFail(errorInfo.errorList.joinErrorStringWithNewLine())
                }
            }
        }
    }

    /**
     * Customer service is judged by its key and company by its value; an empty string counts as
     * missing. The SALES_NO_CUSTOMER_SERVICE_KEY entry has a non-empty key, so it counts as
     * chosen.
     */
    private fun isMissingSalesInfo(): Boolean {
        val customerService = salesInfoDataManager.selectedCustomerService?.key ?: ""
        val company = salesInfoDataManager.selectedCompany?.value ?: ""
        return customerService.isEmpty() || company.isEmpty()
    }

    /**
     * The required receipt fields depend on the selected type key. A company type with a title but
     * no ID number is missing, and any other type key is never treated as missing.
     */
    private fun isMissingInvoiceInfo(): Boolean {
        val requestModel = receiptDataManager.getRequestModel()
        val selectedKey = requestModel.keyValue.first
        val title = requestModel.textFieldModelList.find { it.key == INVOICE_TITLE_KEY }?.text ?: ""
        val idNo = requestModel.textFieldModelList.find { it.key == INVOICE_IDNO_KEY }?.text ?: ""
        return when (selectedKey) {
            // 個人類型只需要檢查 title
            INVOICE_TYPE_PERSON_KEY -> title.isEmpty()
            INVOICE_TYPE_COMPANY_KEY -> title.isEmpty() || idNo.isEmpty()
            else -> false
        }
    }

    /**
     * The postal option needs all five postal fields non-blank, with city and zone checked by key.
     * Any other option only needs some option to be selected.
     */
    private fun isMissingPickupInfo(): Boolean {
        return pickupDataManager.pickupModel.let {
            if (it.selectedKey == PICKUP_POST_KEY) {
                it.postModel.name.isBlank()
                        || it.postModel.phone.isBlank()
                        || it.postModel.city?.key.isNullOrBlank()
                        || it.postModel.zone?.key.isNullOrBlank()
                        || it.postModel.address.isBlank()
            } else {
                it.selectedKey == null
            }
        }
    }

    /**
     * Tour, date, vehicle and hotel fields come from orderFillRequest. Everything the user entered
     * comes from the managers and presenter state; subsidyInfoList is always null.
     */
    private fun getCreateOrderRequest(): TripDomesticOrderCreateRequest {
        return orderFillRequest.let {
            TripDomesticOrderCreateRequest(
                promoCode = promoCode,
                colaCoins = useCoinsNumber,
                coinsRedeemMode = useRedeemMode,
                tourNo = it.tourNo,
                departureDate = it.departureDate,
                returnDate = it.returnDate,
                buyerInfo = buyerInfoDataManager.fieldTypeModelList.transferToOrderCreateBuyerInfo(),
                extensionDays = it.extensionDays,
                vehicleData = it.vehicleData,
                hotelList = it.hotelList,
                tourOptionList = getCreateOrderTourOptionList(
                    contactPersonDataManager,
                    paxInfoDataManager
                ),
                addonInfo = getSelectedAddOnData(),
                subsidyInfoList = null,
                salesInfo = getSalesInfo(),
                orderRequest = otherRemarkInput,
                invoiceInfo = getInvoiceInfo(),
                pickupInfo = getPickupInfo()
            )
        }
    }

    /**
     * Keeps only what is selected, at three levels: a product needs at least one selected
     * passenger, a day needs at least one kept product, and a group needs at least one kept day.
     * For example, a group whose only product has no selected passengers is left out completely.
     */
    private fun getSelectedAddOnData(): List<TripDomesticOrderFillAddonDetail> {
        return dataForAddOnActivity.mapNotNull { data ->
            val infoList = data.infoList.mapNotNull { info ->
                val productList = info.productList
                    .mapNotNull { product ->
                        product.takeIf {
                            it.paxList.any { it.isSelected }
                        }?.let {
                            TripDomesticOrderFillAddonInfo(
                                addonNo = it.productNo,
                                type = it.type.value,
                                paxList = it.paxList.filter {
                                    it.isSelected
                                }.map {
                                    TripDomesticOrderFillAddonInfoPax(
                                        paxLineNo = it.paxLineNo,
                                        paxKey = it.paxKey,
                                        otherInfo = it.otherInfo?.map {
                                            // The mark is always sent as false.
                                            TripDomesticOrderFillAddonInfoPaxOther(
                                                name = it.name,
                                                value = it.value,
                                                isMark = false
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    }
                if (productList.isNotEmpty()) {
                    TripDomesticOrderFillAddonData(
                        dayNo = info.dayNo,
                        addonDate = info.date,
                        infoList = productList
                    )
                } else {
                    null
                }
            }
            if (infoList.isNotEmpty()) {
                TripDomesticOrderFillAddonDetail(
                    key = data.key,
                    dataList = infoList
                )
            } else {
                null
            }
        }
    }

    /**
     * Both values are sent by key. Unset selections become empty strings.
     */
    private fun getSalesInfo(): TripDomesticOrderCreateSalesInfo {
        val customerService = salesInfoDataManager.selectedCustomerService?.key ?: ""
        val company = salesInfoDataManager.selectedCompany?.key ?: ""
        return TripDomesticOrderCreateSalesInfo(
            salesId = customerService,
            groupCode = company
        )
    }

    /**
     * field is the selected receipt type key. A missing title or ID field is sent as an empty
     * string.
     */
    private fun getInvoiceInfo(): TripDomesticOrderCreateInvoiceInfo {
        val requestModel = receiptDataManager.getRequestModel()
        return TripDomesticOrderCreateInvoiceInfo(
            field = requestModel.keyValue.first,
            idNo = requestModel.textFieldModelList.find { it.key == INVOICE_IDNO_KEY }?.text ?: "",
            title = requestModel.textFieldModelList.find { it.key == INVOICE_TITLE_KEY }?.text ?: ""
        )
    }

    /**
     * Non-postal options send only the option key with blank postal fields. City and zone are sent
     * as display values, while validation checks their keys. A null selection is sent as an empty
     * option.
     */
    private fun getPickupInfo(): TripDomesticOrderCreatePickupInfo {
        val selectedKey = pickupDataManager.pickupModel.selectedKey
        val isPost = selectedKey == PICKUP_POST_KEY
        val postModel = pickupDataManager.pickupModel.postModel
        return TripDomesticOrderCreatePickupInfo(
            option = selectedKey ?: "",
            name = if (isPost) postModel.name else "",
            phone = if (isPost) postModel.phone else "",
            city = if (isPost) postModel.city?.value ?: "" else "",
            zone = if (isPost) postModel.zone?.value ?: "" else "",
            address = if (isPost) postModel.address else "",
        )
    }

    /**
     * Every passenger becomes a contact candidate, in product, item and passenger order, with its
     * three indexes. The name falls back to paxLabel only when no Text name field exists.
     */
    private fun updateContactList() {
        val contactPersonList = mutableListOf<TripDomesticOrderFillContactPersonDataManager.ContactPerson>()
        paxInfoDataManager.productList.forEachIndexed { productIndex, product ->
            product.itemList.forEachIndexed { childIndex, child ->
                child.paxList.forEachIndexed { paxIndex, pax ->
                    contactPersonList.add(
                        TripDomesticOrderFillContactPersonDataManager.ContactPerson(
                            name = (pax.fieldList.find { it.key == PAX_NAME_KEY } as? FieldTypeModel.Text)?.content
                                ?: pax.paxLabel,
                            productIndex = productIndex,
                            itemIndex = childIndex,
                            paxIndex = paxIndex
                        )
                    )
                }
            }
        }
        // Add-on passenger lists are refreshed before contacts are updated, and only when the
        // add-on manager exists.
        if (originalAddOnData.isNotEmpty()) {
            bindPaxDataToAddOnData()
        }
        contactPersonDataManager.updatePersonList(contactPersonList)
    }

    private fun checkContactErrorForPaxInfo() {
        val errorList = getContactErrorForPaxInfo()
        view.updatePaxInfoErrorList(errorList)
    }

    /**
     * For each passenger chosen as primary or secondary contact, lists the labels of its unfilled
     * MOBILE_PHONE_KEY fields. The title is paxLabel followed by the name. For example, a primary
     * contact at indexes (0,1,2) with an empty mobile field yields one model with that field's
     * label.
     */
    private fun getContactErrorForPaxInfo(): List<PaxInfoErrorModel> {
        val errorPaxModel = mutableListOf<PaxInfoErrorModel>()
        val primaryContact = contactPersonDataManager.primaryContact
        val secondaryContact = contactPersonDataManager.secondaryContact
        paxInfoDataManager.productList.forEachIndexed { i, product ->
            product.itemList.forEachIndexed { j, item ->
                item.paxList.forEachIndexed { k, pax ->
                    val isPrimaryContact = primaryContact?.let {
                        it.productIndex == i && it.itemIndex == j && it.paxIndex == k
                    } ?: false
                    val isSecondaryContact = secondaryContact?.let {
                        it.productIndex == i && it.itemIndex == j && it.paxIndex == k
                    } ?: false
                    if (isPrimaryContact || isSecondaryContact) {
                        val errorList = pax.fieldList.filter { it.key == MOBILE_PHONE_KEY }
                            .filter { !it.isFilled }
                        if (errorList.isNotEmpty()) {
                            val text = "${pax.paxLabel}${
                                (pax.fieldList.find {
                                    it.key == PAX_NAME_KEY
                                } as? FieldTypeModel.Text)?.content ?: ""
                            }"
                            errorPaxModel.add(
                                PaxInfoErrorModel(
                                    title = text,
                                    lossFieldList = errorList.map { it.label }
                                )
                            )
                        }
                    }
                }
            }
        }
        return errorPaxModel
    }

    /**
     * Whenever either contact changes, the listener updates the shown name and recomputes the
     * contact phone errors.
     */
    private fun initContactPersonDataManager() {
        val listener = object : TripDomesticOrderFillContactPersonDataManager.Listener {
            override fun onInitialize(primaryContact: TripDomesticOrderFillContactPersonDataManager.ContactPerson?, secondaryContact: TripDomesticOrderFillContactPersonDataManager.ContactPerson?) {
                view.onBindContactPerson(primaryContact?.name, secondaryContact?.name)
            }

            override fun onPrimaryContactChanged(person: TripDomesticOrderFillContactPersonDataManager.ContactPerson?) {
                view.onPrimaryContactPersonChange(person?.name)
                checkContactErrorForPaxInfo()
            }

            override fun onSecondaryContactChanged(person: TripDomesticOrderFillContactPersonDataManager.ContactPerson?) {
                view.onSecondaryContactPersonChange(person?.name)
                checkContactErrorForPaxInfo()
            }
        }
        contactPersonDataManager = TripDomesticOrderFillContactPersonDataManager(listener)
    }

    /**
     * Builds one receipt model per invoice type, with an empty text field for each of its data
     * entries. The only exception is the person-type title, which the comment inside explains.
     */
    private fun initReceiptDataManager(invoiceData: TripDomesticOrderFillInvoiceData) {
        val receiptModelList = invoiceData.typeList.map { type ->
            TripDomesticOrderFillReceiptItemDataManager.Model(
                keyValue = Pair(type.key, type.value),
                textFieldModelList = type.dataList.map { typeInfo: TripDomesticOrderFillInvoiceTypeInfo ->
                    TripDomesticOrderFillReceiptItemDataManager.TextFieldModel(
                        key = typeInfo.key,
                        label = typeInfo.value,
                        // if type is person(個人) and invoice is title（收據單位抬頭）
                        // 還是要吐與訂購人相同的資料
                        text = if (type.key == INVOICE_TYPE_PERSON_KEY && typeInfo.key == INVOICE_TITLE_KEY) {
                            // The cast inside find is a hard cast, so every raw buyer entry must
                            // be a TripDomesticOrderFillBuyerInfo. A missing name entry leaves the
                            // title empty.
                            val firstPaxBuyer = buyerInfo
                                .buyerInfoList
                                .find {
                                    (it as TripDomesticOrderFillBuyerInfo)
                                        .name == BUYER_NAME_KEY
                                } as? TripDomesticOrderFillBuyerInfo
                            firstPaxBuyer?.value ?: ""
                        } else ""
                    )
                }
            )
        }
        // The listener gets the raw invoice data and this presenter.
        val listener = ReceiptDataListener(invoiceData, this)
        receiptDataManager = TripDomesticOrderFillReceiptDataManager(receiptModelList, listener)
    }

    /**
     * Starts with no company and no customer service. Companies map code to key and name to value,
     * and the customer-service list is filled later by onCompanyChanged.
     */
    private fun initSalesInfoDataManager(saleInfo: TripDomesticOrderFillSalesInfo) {
        val remarkList = saleInfo.remarkList.map { remark: TripDomesticOrderFillSalesInfoRemark ->
            TripDomesticOrderFillSalesInfoDataManager.RemarkData(
                text = remark.text,
                color = remark.color
            )
        }
        val companyList = saleInfo.companyList.map { company: TripDomesticOrderFillSalesInfoCompany ->
            KeyValue(
                key = company.code,
                value = company.name
            )
        }
        salesInfoDataManager = TripDomesticOrderFillSalesInfoDataManager(
            selectedCompany = null,
            selectedCustomerService = null,
            remarkList = remarkList,
            companyList = companyList,
            listener = object : TripDomesticOrderFillSalesInfoDataManager.Listener {
                // The listener shows display values, not keys, and converts remarks to the view's
                // own type.
                override fun onInitialized(selectedCompany: KeyValue?, selectedCustomerService: KeyValue?, remarkList: List<TripDomesticOrderFillSalesInfoDataManager.RemarkData>) {
                    view.onBindSalesInfoData(
                        companyText = selectedCompany?.value,
                        customerServiceText = selectedCustomerService?.value,
                        remarkList = remarkList.map { TripDomesticOrderFillSalesInfoView.RemarkData(it.text, it.color) },
                    )
                }

                override fun onCompanyChanged(company: KeyValue?) {
                    view.onCompanyChanged(company)
                }

                override fun onCustomerServiceChanged(customerService: KeyValue?) {
                    view.onSalesChanged(customerService)
                }
            }
        )

    }

    /**
     * The zone list is fetched every time the city picker opens. It is kept on pickupDataManager
     * so the zone picker can read cities and zones without another request.
     */
    private fun getZoneList() {
        view.startLoading(BackgroundColor.TRANSPARENT)
        lifecycleScope.launch {
            try {
                val currentZoneList = memberRepository.getZoneList()
                pickupDataManager.zoneList = currentZoneList
                val selectedCity = pickupDataManager.pickupModel.postModel.city
                val cityKeyValueList = pickupDataManager.getCityKeyValueList(currentZoneList)
                view.showPickupDataSelectCityBottomSheet(selectedCity, cityKeyValueList)

            } catch (exception: Exception) {
                handleException(view, exception)
            } finally {
                view.stopLoading()
            }
        }
    }

    /**
     * Only remark texts are shown; other remark data is dropped.
     */
    private fun onBindOtherRemark(otherDetail: TripDomesticOrderFillOtherDetail) {
        view.onBindOtherRemark(
            hint = otherDetail.placeHolder,
            remarkList = otherDetail.remarkList.map { it.text }
        )
    }

    /**
     * Each option's remark lines are joined with newlines. The postal form starts with empty name,
     * phone and address.
     */
    private fun initPickupDataManager(pickupInfoList: List<TripDomesticOrderFillPickupInfo>) {
        val listener = object : TripDomesticOrderFillPickupDataManager.Listener {
            override fun onInitialized(infoList: List<TripDomesticOrderFillPickupDataManager.PickupInfo>) {
                view.onBindPickupData(infoList.map { pickupInfo ->
                    TripDomesticOrderFillPickupView.PickupInfoViewData(
                        key = pickupInfo.key,
                        value = pickupInfo.value,
                        remark = pickupInfo.remark
                    )
                })
            }

            override fun onCitySelected(city: KeyValue) {
                view.onPickupDataCitySelected(city?.value ?: "")
            }

            override fun onZoneSelected(zone: KeyValue?) {
                view.onPickupDataZoneSelected(zone?.value ?: "")
            }

            override fun updateRemark(remark: String) {
                view.updatePickupDataRemark(remark)
            }

            override fun updateRadioButton(key: String, index: Int) {
                view.updatePickupDataRadioButton(key, index)
            }
        }
        val initPickupInfoList = pickupInfoList.map { pickupInfo ->
            TripDomesticOrderFillPickupDataManager.PickupInfo(
                key = pickupInfo.key,
                value = pickupInfo.value,
                remark = pickupInfo.remarkList.joinToStringWithNewLine()
            )
        }
        val postModel = TripDomesticOrderFillPickupDataManager.PostModel(
            name = "",
            phone = "",
            address = ""
        )
        val pickupModel = TripDomesticOrderFillPickupDataManager.PickupModel(
            infoList = initPickupInfoList,
            postModel = postModel
        )
        pickupDataManager = TripDomesticOrderFillPickupDataManager(listener, pickupModel)
    }

    /**
     * Add-on domain data is built from the passenger list as it stands now, which may still be
     * incomplete. updateContactList refreshes it once all passengers are filled.
     */
    private fun initAddOnDataManager(addOnDataList: List<TripDomesticOrderFillAddOnProductData>) {
        dataForAddOnActivity = addOnDataList.toDomainData(
            allPaxList = paxInfoDataManager.getAllPaxList()
        )
        val managerData = dataForAddOnActivity.toManagerData()
        addOnProductDisplayDataManager = TripDomesticOrderFillAddOnProductDisplayDataManager(
            addOnProductGroupList = managerData,
            listener = object : TripDomesticOrderFillAddOnProductDisplayDataManager.Listener {
                // On first build the view is told the section exists before it gets its data.
                override fun onInitialized(addOnProductGroupList: List<TripDomesticOrderFillAddOnProductDisplayDataManager.AddOnProductGroup>) {
                    val viewData = addOnProductGroupList.toViewData()
                    view.onAddOnProductDisplayInitialized()
                    view.onAddOnProductDisplayUpdated(viewData)
                }

                override fun onUpdated(
                    addOnProductGroupList: List<TripDomesticOrderFillAddOnProductDisplayDataManager.AddOnProductGroup>
                ) {
                    view.onAddOnProductDisplayUpdated(addOnProductGroupList.toViewData())
                }
            }
        )
    }

    /**
     * Replaces one group. updateAddOnData has already checked the bounds.
     */
    private fun saveUpdatedAddOnData(groupIndex: Int, addOnProductData: TripDomesticOrderFillAddOnProductDataDomain) {
        dataForAddOnActivity[groupIndex] = addOnProductData
    }

    /**
     * Refreshes passenger data, then pushes every group to the display manager by index, so group
     * order must match the manager's.
     */
    private fun bindPaxDataToAddOnData() {
        refreshAddOnPaxData()
        dataForAddOnActivity.toManagerData().forEachIndexed { groupIndex, managerData ->
            addOnProductDisplayDataManager.update(groupIndex, managerData.datedAddOnProductGroupList)
        }
    }

    /**
     * Rebuilds each product's passenger list from the current passengers, matched by paxLineNo.
     * Price, otherInfo and selection come from the earlier entry, and the name is read from the
     * passenger's name field. The result follows the order of allPaxList.
     */
    private fun refreshAddOnPaxData() {
        val allPaxList = paxInfoDataManager.getAllPaxList()
        val result = dataForAddOnActivity.map { addOnProductData: TripDomesticOrderFillAddOnProductDataDomain ->
            addOnProductData.copy(
                infoList = addOnProductData.infoList.map infoListMap@{ info: TripDomesticOrderFillAddOnProductInfoDomain ->
                    info.copy(
                        productList = info.productList.map productListMap@{ product: TripDomesticOrderFillAddOnProductDomain ->
                            product.copy(
                                paxList = allPaxList.mapNotNull paxListMap@{ pax: TripDomesticOrderFillPaxInfoDetailChildDataManager.Data ->
                                    val name = (pax.fieldList.find {
                                        it.key == PAX_NAME_KEY
                                    } as? FieldTypeModel.Text)?.content ?: ""
                                    val productPax: TripDomesticOrderFillAddOnProductPaxDomain? = product.paxList
                                        .find { productPax: TripDomesticOrderFillAddOnProductPaxDomain ->
                                            productPax.paxLineNo == pax.paxLineNo
                                        }
                                    // 沒有對應的旅客或沒有價格時不列入
                                    if (productPax == null || productPax.price.isBlank()) {
                                        return@paxListMap null
                                    }
                                    TripDomesticOrderFillAddOnProductPaxDomain(
                                        paxLineNo = pax.paxLineNo,
                                        paxKey = pax.paxKey,
                                        quoteType = pax.quoteType,
                                        name = name,
                                        price = productPax.price,
                                        otherInfo = productPax.otherInfo,
                                        isSelected = productPax.isSelected
                                    )
                                }
                            )
                        }
                    )
                }
            )
        }
        // Replaced as a whole, so group indexes remain those of the earlier list.
        dataForAddOnActivity = result.toMutableList()
    }

    /**
     * Checks the buyer name, the passengers and the sales picks in that order. Each failure shows
     * its toast, stops loading and returns without calling callback. The sales check rejects only
     * null keys, not empty ones.
     */
    private fun getTourContractRequest(callback: (TripDomesticOrderFillTourContractRequest) -> Unit) {
        val buyerName = getBuyerNameOrNull()
            ?.takeIf { it.isNotEmpty() }
            ?: run {
                view.showToastForMissingBuyerInfo()
                view.stopLoading()
                return
            }

        paxInfoDataManager
            .takeIf { it.isAllFilled() }
            ?: run {
                view.showToastForMissingPaxInfo()
                view.stopLoading()
                return
            }

        val tourContractInfo = TripDomesticOrderFillTourContractPersonInfo(
            buyerName = buyerName,
            paxNameList = getPaxNameList()
        )

        val company = salesInfoDataManager.selectedCompany?.key
        val customerService = salesInfoDataManager.selectedCustomerService?.key

        if (company == null || customerService == null) {
            view.showToastForMissingSalesInfo()
            view.stopLoading()
            return
        }

        val salesInfo = TripDomesticOrderFillTourContractSalesInfo(
            salesUser = customerService,
            groupCode = company
        )
        // Tour fields and addonInfo come from orderFillRequest, not from the add-on selections
        // held on the presenter.
        callback(
            TripDomesticOrderFillTourContractRequest(
                orderFillRequest.tourNo,
                orderFillRequest.departureDate,
                orderFillRequest.returnDate,
                tourContractInfo,
                salesInfo,
                orderFillRequest.extensionDays,
                orderFillRequest.vehicleData,
                orderFillRequest.hotelList,
                orderFillRequest.tourOptionList,
                orderFillRequest.addonInfo
            )
        )
    }

    /**
     * Null when the buyer fields have no Text field with BUYER_NAME_KEY.
     */
    private fun getBuyerNameOrNull(): String? {
        return buyerInfoDataManager.fieldTypeModelList
            .filterIsInstance<FieldTypeModel.Text>()
            .find { it.key == BUYER_NAME_KEY }
            ?.content
    }

    /**
     * A passenger without a Text name field is skipped, but an empty name is kept.
     */
    private fun getPaxNameList(): List<String> {
        val paxNameList = mutableListOf<String>()
        paxInfoDataManager
            .productList
            .flatMap { it.itemList }
            .flatMap { it.paxList }
            .forEach { pax ->
                pax.fieldList
                    .filterIsInstance<FieldTypeModel.Text>()
                    .find { it.key == PAX_NAME_KEY }
                    ?.content
                    ?.let { paxNameList.add(it) }
            }
        return paxNameList
    }

    /**
     * Keeps orderFillRequest in step with the accepted coins, so later requests built from it
     * carry them.
     */
    private fun updateOrderFillRequestWithColaCoins(number: Int, redeemMode: String) {
        orderFillRequest.colaCoins = number
        orderFillRequest.coinsRedeemMode = redeemMode
    }

    /**
     * The parameter hides the buyerInfo field. Remark texts are each followed by a newline and
     * joined; for example, remarks A and B become "A\nB\n".
     */
    private fun initBuyerInfoDataManager(buyerInfo: TripDomesticOrderFillBuyerData) {
        buyerInfoDataManager = TripDomesticOrderFillBuyerInfoDataManager(
            fieldTypeModelList = buyerInfo.toModel(),
            listener = object : TripDomesticOrderFillBuyerInfoDataManager.Listener {
                override fun onInitialized(modelList: List<FieldTypeModel>) {
                    view.onBindBuyerInfo(
                        uiState = TripDomesticOrderFillBuyerInfoView.BuyerInfoUiState(
                            modelList.map { it.toUiState() },
                            buyerInfo.remarkList.joinToString(separator = "") { it.text + "\n" })
                    )
                }

                override fun onOptionFieldChanged(index: Int, model: FieldTypeModel) {
                    view.onBuyerInfoOptionFieldChanged(index, model)
                }

                override fun onTextFieldChanged(index: Int, model: FieldTypeModel) {
                    view.onBuyerInfoTextFieldChanged(index, model)
                }

                override fun onTelephoneFieldChanged(index: Int, model: FieldTypeModel) {
                    view.onBuyerInfoTelephoneFieldChanged(index, model)
                }
            }
        )
    }

}
