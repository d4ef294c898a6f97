/*
 * Drives the first step of ordering a group tour: once the queue check ends, it loads the tour's
 * order details through the presenter and fills the static sections. It then loads either per-type
 * passenger counts or cruise cabins. Each choice made on a child screen comes back through
 * onActivityResult and is stored in the selection fields. When a choice really changed, its
 * section is redrawn, dependent choices are cleared and a new price is requested. The price,
 * promo, coin and next-step requests are all built from that shared selection state, so
 * updateNextStepButton must run again after any change.
 */
package tw.com.valrovio.ui.tour_group.order.step1

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.queue_it.androidsdk.QueueDisabledInfo
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.CabinNumber
import tw.com.valrovio.api.request.tour_group.OrderPurchaseRequire
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.RoomConfigurationRequest
import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPriceDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPromoRequest
import tw.com.valrovio.api.request.tour_group.TourGroupUseColaCoinsRequest
import tw.com.valrovio.api.response.ConsultSales
import tw.com.valrovio.api.response.ConsultSalesResponse
import tw.com.valrovio.api.response.cola_coin.ColaCoin
import tw.com.valrovio.api.response.tour_group.AirPlaneInfo
import tw.com.valrovio.api.response.tour_group.CompanyItem
import tw.com.valrovio.api.response.tour_group.CruiseShipDataResponse
import tw.com.valrovio.api.response.tour_group.PriceDetail
import tw.com.valrovio.api.response.tour_group.PriceDetailItem
import tw.com.valrovio.api.response.tour_group.PromoListData
import tw.com.valrovio.api.response.tour_group.PromoSales
import tw.com.valrovio.api.response.tour_group.SaleItem
import tw.com.valrovio.api.response.tour_group.TourGroupCompanyListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupGA4Param
import tw.com.valrovio.api.response.tour_group.TourGroupInfoList
import tw.com.valrovio.api.response.tour_group.TourGroupOrderConfirmDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderHotelResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPassengerResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPath
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPromoResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRequire
import tw.com.valrovio.api.response.tour_group.TourGroupRoomDetail
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.api.response.tour_group.TourGroupRoomRemark
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderConfirmDetailBinding
import tw.com.valrovio.databinding.ItemHorizontalTwoTextView160DpWidthBinding
import tw.com.valrovio.databinding.ItemHsrOrderDetailFieldBinding
import tw.com.valrovio.databinding.ItemTourGroupOrderConfirmAirplaneBinding
import tw.com.valrovio.databinding.ItemTourGroupOrderDepartureItemBinding
import tw.com.valrovio.databinding.ItemTourGroupOrderRoomTypeBinding
import tw.com.valrovio.databinding.ItemTourGroupPriceDetailBinding
import tw.com.valrovio.databinding.ItemTourGroupRoomMemoBinding
import tw.com.valrovio.databinding.ItemTourGroupSelectedHotelBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.ecommerce.event.GA4BeginCheckoutEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TourGroupEventItem
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.tour_group.order.step1.contract.TourGroupOrderContractActivity
import tw.com.valrovio.ui.tour_group.order.step1.hotel.TourGroupOrderHotelActivity
import tw.com.valrovio.ui.tour_group.order.step1.hotel.TourGroupOrderRoomTypeActivity
import tw.com.valrovio.ui.tour_group.order.step1.passenger.PaxNumberType
import tw.com.valrovio.ui.tour_group.order.step1.passenger.TourGroupCruiseShipOrderPassengerActivity
import tw.com.valrovio.ui.tour_group.order.step1.passenger.TourGroupOrderPassengerActivity
import tw.com.valrovio.ui.tour_group.order.step1.require.TourGroupOrderRequireActivity
import tw.com.valrovio.ui.tour_group.order.step1.require.TourGroupOrderRequireBottomSheet
import tw.com.valrovio.ui.tour_group.order.step2.TourGroupOrderFillDetailActivity
import tw.com.valrovio.util.QueueUtil

/**
 * Acts as the presenter's view, receiving each answer through an onBind… or on…Fail method, and as
 * the coin widget's listener. The presenter is created in onCreate, so none of these callbacks can
 * arrive before it.
 */
class TourGroupOrderConfirmDetailActivity : BaseActivity(),
    TourGroupOrderConfirmDetailContract.View,
    ColaCoinsCustomView.ColaCoinsListener {
    private lateinit var viewBinding: ActivityTourGroupOrderConfirmDetailBinding

    //region Data / Fields
    private lateinit var presenter: TourGroupOrderConfirmDetailPresenter

    /**
     * Holds the same text as the literal extra key under which getIntent stores the tour code and
     * getTourCode reads it back.
     */
    private val TOUR_CODE = "tourCode_TourGroupOrderConfirmDetailActivity"

    private val TOUR_DATE = "tourDate_TourGroupOrderConfirmDetailActivity"

    private val ACCOUNT_TYPE = "accountType_TourGroupOrderConfirmDetailActivity"

    /**
     * Request codes 1 to 7 hold the same numbers that the launches pass literally and
     * onActivityResult checks: passengers 1, hotel 2, room types 3, terms 4, promo list 5, add-on
     * screen 6, cruise cabins 7.
     */
    private val TOUR_GROUP_ORDER_TO_PASSENGER_REQUEST_CODE = 1

    private val TOUR_GROUP_ORDER_TO_HOTEL_REQUEST_CODE = 2

    private val TOUR_GROUP_ORDER_TO_TOTAL_ROOM_TYPE_REQUEST_CODE = 3

    private val TOUR_GROUP_ORDER_TO_CONTRACT_REQUEST_CODE = 4

    private val TOUR_ORDER_ORDER_TO_PROMO_ACTIVITY_REQUEST_CODE = 5

    private val TOUR_ORDER_ORDER_TO_REQUIRE_ACTIVITY_REQUEST_CODE = 6

    private val TOUR_GROUP_CRUISE_SHIP_ORDER_TO_PASSENGER_REQUEST_CODE = 7

    /**
     * Compared against response.passengerType to choose the passenger API and tourType. A value
     * matching neither constant starts no passenger load and leaves tourType NORMAL.
     */
    private val PASSENGER_TYPE_NORMAL = "Normal"

    private val PASSENGER_TYPE_SHIP = "Ship"

    /**
     * Kept from the order detail for the begin-checkout analytics event sent when the enabled
     * next-step button is tapped; while null, no event is logged.
     */
    private var tourGroupGA4Param: TourGroupGA4Param? = null

    /**
     * Raw sales person from the first order-detail response, stored before filtering;
     * clearDefaultSales runs it through setDefaultSales again whenever a promo code is removed.
     */
    private var initDefaultSales: PromoSales? = null

    /**
     * Written only through setDefaultSales, so it is either null or has non-empty name, user,
     * group code and group name. While set, the company spinner shows just that company and the
     * sales spinner ignores picks.
     */
    private var defaultSales: PromoSales? = null

    /**
     * Set from passengerType in onBindOrderConfirmDetail; it decides whether analytics items carry
     * a passenger title (NORMAL) or a cabin type (CRUISE_SHIP).
     */
    private var tourType: TourType = TourType.NORMAL

    /**
     * Last non-empty price breakdown, used to build one analytics item per row; a response with no
     * rows leaves the previous list in place.
     */
    private var priceDetailList: List<PriceDetailItem>? = null

    /**
     * Set only when the order detail carries add-on info. The add-on screen and sheet launchers
     * read it with !!, and those launchers are wired only by updateOrderRequireLayout, which runs
     * only while isNeedOrderRequire is true.
     */
    private var orderRequire: TourGroupOrderRequire? = null

    /**
     * Records whether the order detail and the passenger data have arrived; checkApiData hides the
     * full-screen progress bar only once both flags are true.
     */
    private var apiDataStatus: ApiDataStatus = ApiDataStatus(
        false,
        false
    )

    /**
     * Coin count sent with the price, promo, coin and next-step requests; 0 together with an empty
     * useRedeemMode means no coins are applied.
     */
    private var useCoinsNumber = 0

    //region 人數選擇
    private var isNeedHotel: Boolean = false

    /**
     * True only when the order detail has add-on info; when false, a passenger change hides the
     * add-on section and drops any chosen add-ons.
     */
    private var isNeedOrderRequire: Boolean = false

    /**
     * Per-type passenger counts from the passenger screen. lastSelectedPassenger keeps the value
     * before the latest result, so an unchanged resubmission skips the resets and repricing.
     */
    private var selectedPassengerList: List<PaxNumber> = emptyList()

    private var lastSelectedPassenger: List<PaxNumber> = emptyList()

    /**
     * Hotel chosen on the hotel screen; cleared together with the room types whenever the
     * passenger counts change on a hotel tour.
     */
    private var selectedHotel: TourGroupRoomMode? = null

    /**
     * Room types chosen for the selected hotel; emptied by clearRoomType when the hotel changes
     * and by clearHotelAndRoomTypeLayout when the passenger counts change.
     */
    private var selectedRoomType: List<RoomConfigurationRequest> = emptyList()

    /**
     * Chosen add-ons, declared internal so module code outside this class can replace them. They
     * are sent with each request, and the first entry's value is the adult count that
     * adultCountIsOK requires.
     */
    internal var selectedRequire: List<OrderPurchaseRequire> = emptyList()

    internal var lastSelectedRequire: List<OrderPurchaseRequire> = emptyList()

    /**
     * Cruise cabins from the cabin screen. On the non-hotel path a non-empty list is enough to
     * price, use coins and proceed, even with no passenger counts.
     */
    private var selectedCabinList: List<CabinNumber> = emptyList()

    /**
     * Cabin list from before the latest cabin result; onBindPriceDetailFail copies it back into
     * selectedCabinList, so a rejected cabin choice rolls back one step.
     */
    private var lastSelectedCabinList: List<CabinNumber> = emptyList()

    /**
     * Hotel from before the latest hotel result; setRoomTypeLayout hides the room-type hint only
     * while the hotel is unchanged and room types already exist.
     */
    private var lastSelectedHotel: TourGroupRoomMode? = null

    /**
     * Count of the first adult entry from the passenger screen, or 0 when there is none. It gates
     * the add-on section and is passed to the add-on pickers as the limit.
     */
    private var selectedAdultCount: Int = 0

    //endregion

    //region 業務人員選擇
    private var salesGroupCode: String? = null

    private var salesUser: String? = null

    /**
     * Cached after the first company-list response, so later calls to updateCompanyList redraw the
     * spinner from it instead of asking the presenter again.
     */
    private var companyList: List<CompanyItem>? = null

    private var lastSelectedUser: String? = null

    //region 優惠碼
    private var promoCode: String = ""

    private var prePromoCode = ""

    //region Cola Coins
    private var useRedeemMode = ""

    /**
     * Built on first access in onCreate. Every listener outcome except the queue page opening
     * leads to getApiData, so the first order-detail load starts from here.
     */
    private val queueITEngine: QueueITEngine by lazy {
        createQueueITEngine()
    }

    //region Override Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTourGroupOrderConfirmDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The presenter receives lifecycleScope, which is cancelled when the activity is
        // destroyed.
        presenter = TourGroupOrderConfirmDetailPresenter(lifecycleScope, this)
        showProgressBar()
        // With no selection yet, this locks the promo row, so tapping it only toasts a request to
        // pick passenger counts.
        updatePromoLayout()

        viewBinding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        showProgressBar()
        // safeRun is called with QueueUtil as its receiver. The screen stays behind the opaque
        // progress bar until a queue outcome triggers getApiData and the passenger data arrives.
        with(QueueUtil) { queueITEngine.safeRun(this@TourGroupOrderConfirmDetailActivity) }

        // Animates the size changes of the linear layout's children as sections are shown and
        // hidden.
        viewBinding.linearLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    //region ColaCoins Listener
    override fun onColaCoinsUseButtonClick(number: Int, redeemMode: String) {
        useCoinsNumber = number
        useRedeemMode = redeemMode
        showTransProgressBar()
        presenter.useColaCoins(getUseColaCoinsRequest()!!)
    }

    /**
     * Drops only the stored coin values and leaves the widget as it is, then reprices without
     * coins and rebuilds the next-step request.
     */
    override fun onColaCoinsClearBtnClick() {
        clearColaCoins()
        updatePriceDetail()
        updateNextStepButton()
    }

    //region 按鈕事件處理
    override fun onPaxNumberError() {
        if (isNeedHotel) {
            when {
                selectedPassengerList.isEmpty() -> {
                    showToast(getString(R.string.please_select_pax_number))
                }

                selectedHotel == null -> {
                    showToast(getString(R.string.please_select_stay_hotel))
                }

                selectedRoomType.isEmpty() -> {
                    showToast(getString(R.string.please_select_room_type))
                }
            }
        } else {
            showToast(getString(R.string.please_select_pax_number))
        }
    }

    //region Error
    override fun onReLoad() {
        showProgressBar()
        getApiData()
    }

    /**
     * Rebuilds the next-step button whenever the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateNextStepButton()
    }

    /**
     * alertMsg is not displayed. The error view is shown in API-fail mode and made clickable so
     * taps do not reach the views beneath, and its reload runs onReLoad.
     */
    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.isClickable = true
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@TourGroupOrderConfirmDetailActivity.onReLoad()
            }
        })
        hideProgressBar()
    }

    /**
     * Same handling as onApiFail, but the error view is put in no-internet mode.
     */
    override fun onNetWorkError() {
        viewBinding.errorView.isClickable = true
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@TourGroupOrderConfirmDetailActivity.onReLoad()
            }
        })
        hideProgressBar()
    }

    //region Response Handle
    override fun onBindOrderConfirmDetail(response: TourGroupOrderConfirmDetailResponse) {
        tourGroupGA4Param = response.tourGroupGA4Param

        // The unfiltered sales is kept first; setDefaultSales then drops it if any of its four
        // fields is empty, and clearDefaultSales later repeats that same filter.
        initDefaultSales = response.sales
        setDefaultSales(response.sales)

        isNeedHotel = response.isNeedHotel
        when (isNeedHotel) {
            true -> viewBinding.bar.setTitle(getString(R.string.select_pax_number_and_hotel))
            false -> viewBinding.bar.setTitle(getString(R.string.select_pax_number))
        }

        setColaCoinsDetail(response.colaCoinsDetail)
        setProduct(
            response.tourName,
            response.tourCode,
            response.tourPrice,
            response.tourSeat
        )
        setDeparture(response.departureDetail)
        setAirplaneInfo(response.airPlaneInfoList)
        setInfo(response.info)
        setHotel(response.isNeedHotel)
        setCheckBoxLayout(
            response.checkMemo,
            response.contract,
            response.notion
        )
        setRequire(response.orderRequire)
        viewBinding.paymentMemo.text = response.paymentMemo

        // Runs before any selection exists, so the button starts grey.
        updateNextStepButton()

        apiDataStatus.orderDataIsOK = true

        // Normal tours load per-type passenger counts; cruise tours load cabin data. A value
        // matching neither branch starts no load.
        when (response.passengerType) {
            PASSENGER_TYPE_NORMAL -> {
                tourType = TourType.NORMAL
                presenter.getPassengerData(getTourCode(), getTourDate())
            }

            PASSENGER_TYPE_SHIP -> {
                tourType =
                    TourType.CRUISE_SHIP
                presenter.getShipPassengerData(getTourCode(), getTourDate())
            }
        }

        // Either shows the fixed default salesperson, or reuses the cached company list, or
        // requests it.
        updateCompanyList()
    }

    /**
     * Caches the list so that later updateCompanyList calls redraw from memory.
     */
    override fun onBindCompanyList(response: TourGroupCompanyListResponse, consultValue: String) {
        companyList = response.companyList
        setCompanyList(response.companyList)
    }

    /**
     * Fills the sales spinner for the company just picked and hides the transparent progress bar
     * that the company pick showed.
     */
    override fun onBindSalesList(response: ConsultSalesResponse) {
        hideTransProgressBar()
        setSalesList(response.salesList)
    }

    private lateinit var v: ActivityTourGroupOrderConfirmDetailBinding

    /**
     * Redraws the price card from the server's answer. It draws cabin rows if cabins are chosen,
     * then the coin discount, then either the promo or the app discount row, then the total and
     * the per-item rows.
     */
    override fun onBindPriceDetail(response: PriceDetail) {
        // Cabin rows replace the passenger summary only here, after a price arrives, not when the
        // cabin screen returns.
        if (selectedCabinList.isNotEmpty()) {
            setSelectedCabinLayout()
        }
        viewBinding.priceLayout.show()
        viewBinding.priceTitle.setBackgroundLayoutColor("#ffffff")
        viewBinding.priceTitle.setTitleText(getString(R.string.price_detail))
        viewBinding.priceTitle.hideSeparationLine()

        setColaCoinsDiscountLayout(
            response.colaCoinDisableDes,
            response.colaCoinMark,
            response.colaCoinDiscount,
            response.coinsRedeemMode
        )

        // The promo discount wins over the app discount row, and the literal "0" counts as no
        // discount. Example: promoDiscount "0" with appPromoMark true shows only the app discount
        // row.
        when {
            response.promoDiscount.isNotNullAndNotEmpty() && response.promoDiscount != "0" -> {
                viewBinding.promoDiscountLayout.show()
                viewBinding.promoDiscount.text = response.promoDiscount
                viewBinding.directDiscountLayout.gone()
            }

            response.appPromoMark -> {
                viewBinding.promoDiscountLayout.gone()
                viewBinding.directDiscountLayout.show()
            }

            else -> {
                viewBinding.promoDiscountLayout.gone()
                viewBinding.directDiscountLayout.gone()
            }
        }

        // The app discount block is restyled only when details arrive; a null detail leaves
        // whatever the previous response set. A check mark shows the discount amount, while an
        // unmet condition hides the amount and greys the texts.
        if (response.appPromoDetail != null) {
            if (response.appPromoDetail.appPromoCheckMark) {
                viewBinding.directDiscountCheckMark.setImageResource(R.mipmap.discount_check)
                viewBinding.directDiscountTitle.text = getString(R.string.conform)
                viewBinding.directDiscountName.text = response.appPromoDetail.appPromoName
                viewBinding.directDiscount.text = response.appPromoDetail.appPromoDiscount
                viewBinding.directDiscount.show()
                viewBinding.directDiscountTitle.setTextColor(Color.parseColor("#19bf62"))
                viewBinding.directDiscountName.setTextColor(Color.parseColor("#333333"))
            } else {
                viewBinding.directDiscountCheckMark.setImageResource(R.mipmap.discount_box_important)
                viewBinding.directDiscountTitle.text = getString(R.string.un_conform)
                viewBinding.directDiscountName.text = response.appPromoDetail.appPromoName
                viewBinding.directDiscount.gone()
                viewBinding.directDiscountTitle.setTextColor(Color.parseColor("#b4b4b4"))
                viewBinding.directDiscountName.setTextColor(Color.parseColor("#b4b4b4"))
            }
        }

        // An empty total hides both the total and the line above it.
        if (response.totalPrice.isNotNullAndNotEmpty()) {
            viewBinding.priceSeparateLine.show()
            viewBinding.totalPriceLayout.show()
            viewBinding.totalPrice.text = response.totalPrice
        } else {
            viewBinding.priceSeparateLine.gone()
            viewBinding.totalPriceLayout.gone()
        }

        // Keeps the rows for analytics, then removes the old views before adding one view per
        // item, so repeated pricing does not stack rows.
        if (response.priceDetailList.isNotNullAndNotEmpty()) {
            priceDetailList = response.priceDetailList
            viewBinding.priceDetailLinear.show()
            viewBinding.priceDetailLinear.removeAllViews()
            response.priceDetailList?.forEach { item: PriceDetailItem ->
                val priceDetailBinding = ItemTourGroupPriceDetailBinding.bind(
                    View.inflate(
                        this,
                        R.layout.item_tour_group_price_detail,
                        null
                    )
                )
                priceDetailBinding.price.text = item.title
                priceDetailBinding.count.text = item.paxNumber
                priceDetailBinding.itemTotalPrice.text = item.price
                priceDetailBinding.paxDetail.text = item.remark
                viewBinding.priceDetailLinear.addView(priceDetailBinding.root)
            }
        } else {
            viewBinding.priceDetailLinear.gone()
        }
        viewBinding.progressBar.gone()
    }

    /**
     * Rolls the cabin choice back to the previous list and refreshes the promo and coin
     * availability for it. The price card keeps its last content, and the error is shown in a
     * dialog.
     */
    override fun onBindPriceDetailFail(alertMsg: String) {
        selectedCabinList = lastSelectedCabinList
        updateColaCoinsLayout()
        updatePromoLayout()
        hideTransProgressBar()
        showErrorDialog(
            title = getString(R.string.networkError_noApi1),
            alertMsg = alertMsg
        )
    }

    /**
     * Opens the promo list with the current promo request and prePromoCode; the chosen promo
     * returns under request code 5. callPromoCodeListApi only calls the presenter when
     * getPromoRequest is non-null.
     */
    override fun onBindPromoCodeList(response: PromoListData) {
        launchActivityForResult(
            OrderPromoActivity.getIntentFromTourGroup(
                context(),
                response,
                getPromoRequest()!!,
                prePromoCode
            ),
            5
        )
        hideTransProgressBar()
    }

    override fun onPromoCodeListFail(alertMsg: String) {
        hideTransProgressBar()
        showErrorDialog(null, alertMsg)
    }

    /**
     * Coins were accepted: the button is rebuilt with them, the widget shows the summary, and the
     * price is requested again with the coins included.
     */
    override fun onUseColaCoinsSuccess() {
        updateNextStepButton()
        setColaCoinsResult()
        updatePriceDetail()
    }

    /**
     * Coins were rejected: after the dialog the stored coins are dropped, and the price is
     * requested again without them.
     */
    override fun onUseColaCoinsFail(alertMsg: String) {
        hideTransProgressBar()
        showErrorDialog(
            title = getString(R.string.use_cola_coins_no_error),
            alertMsg = alertMsg
        )
        clearColaCoins()
        updatePriceDetail()
    }

    /**
     * Handles the check of a chosen promo code. An error clears the code, restores the default
     * sales and shows a dialog. A success adopts the returned code and default sales. In both
     * cases the price is requested again when a price request can be built.
     */
    override fun onBindPromoCodeRetail(response: TourGroupOrderPromoResponse) {
        if (response.errorMessage.isNotNullAndNotEmpty()) {
            clearPromoCode()
            viewBinding.promoErrorText.show()
            viewBinding.promoErrorText.text = response.errorMessage
            val dialog = ColaDialog(this)
            dialog.setContent(response.errorMessage!!)
            dialog.setDialogNotCancelable()
            dialog.showCenterButton()
            dialog.setCenterButtonClickListener { dialog.dismissDialog() }
            dialog.showDialog()
        } else {
            viewBinding.promoErrorText.gone()
            response.code?.let { promoCode = it }
            // A response without default sales removes a salesperson that an earlier code set,
            // refreshing the spinners only if one had been set.
            if (response.defaultSales == null) {
                if (defaultSales != null) {
                    setDefaultSales(null)
                    updateCompanyList()
                }
            } else {
                setDefaultSales(response.defaultSales)
                updateCompanyList()
            }
        }

        if (getPriceDetailRequest() != null) {
            showTransProgressBar()
            presenter.getPriceDetail(getPriceDetailRequest()!!)
        }
        updateNextStepButton()
        hideTransProgressBar()
    }

    /**
     * Wires the passenger row to the passenger screen with the current counts; its answer comes
     * back under request code 1. Setting passengerIsOK and calling checkApiData ends the initial
     * loading.
     */
    override fun onBindPassengerData(response: TourGroupOrderPassengerResponse) {
        viewBinding.passengerTitle.setTitleText(response.title)
        viewBinding.passengerTitle.setBackgroundLayoutColor("#ffffff")
        viewBinding.passengerClickLayout.setOnClickListener {
            launchActivityForResult(
                TourGroupOrderPassengerActivity.getIntent(
                    this@TourGroupOrderConfirmDetailActivity,
                    getTourCode(),
                    getTourDate(),
                    response,
                    selectedPassengerList,
                    isNeedHotel
                ),
                1
            )
        }
        apiDataStatus.passengerIsOK = true
        checkApiData()
    }

    /**
     * Each block acts only on result code 1 for its own request code. Whichever block ran, the
     * next-step button is rebuilt at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 選擇旅客
        if (requestCode == 1 && resultCode == 1) {
            data?.let {
                // The previous counts are kept so that the resets and repricing below run only
                // when the counts really changed.
                lastSelectedPassenger = selectedPassengerList
                val hotelResponse =
                    Parcels.unwrap<TourGroupOrderHotelResponse>(it.getParcelableExtra("hotelList_TourGroupOrderPassengerActivity"))
                val selectedPassengerListAndAdult =
                    Parcels.unwrap<List<PaxNumberType>>(it.getParcelableExtra("showSelectedPassenger_TourGroupOrderPassengerActivity"))

                val paxNumber = selectedPassengerListAndAdult.map { paxNumberType ->
                    PaxNumber(paxNumberType.title, paxNumberType.number)
                }

                selectedPassengerList = paxNumber
                setSelectedPassengerLayout()
                // Example: picking 2 adults again after 2 adults skips everything below. Changing
                // to 3 adults on a hotel tour gives the hotel row the new hotel list, clears
                // hotel, room types, promo and coins, and reprices.
                if (selectedPassengerList != lastSelectedPassenger) {
                    if (isNeedHotel) {
                        updateHotelList(hotelResponse)
                        clearHotelAndRoomTypeLayout()
                        clearPromoCodeAndDiscount()
                        clearColaCoinsDiscount()
                    }
                    updateSelectedAdultCount(selectedPassengerListAndAdult)
                    // Add-ons are offered only when at least one adult is chosen and the tour has
                    // add-ons; otherwise any chosen add-ons are dropped.
                    if (selectedAdultCount > 0 && isNeedOrderRequire) {
                        updateOrderRequireLayout()
                    } else {
                        clearRequireLayout()
                    }
                    clearColaCoinsDiscount()
                    updatePriceDetail()
                }
                // These run even when nothing changed, so the promo and coin controls always match
                // the current selection.
                updatePromoLayout()
                updateColaCoinsLayout()
            }
        }
        // 郵輪選房
        if (requestCode == 7 && resultCode == 1) {
            data?.let {
                // Cabin screen result. A changed list clears the coins, reprices and refreshes the
                // coin and promo controls; the cabin rows are drawn once the price arrives.
                lastSelectedCabinList = selectedCabinList

                selectedCabinList =
                    it.getParcelableArrayListExtra<CabinNumber>("selectedRoomList_TourGroupCruiseShipOrderPassengerActivity") ?: emptyList()

                if (lastSelectedCabinList != selectedCabinList) {
                    clearColaCoinsDiscount()
                    updatePriceDetail()
                    updateColaCoinsLayout()
                    updatePromoLayout()
                }
            }
        }
        // 選擇飯店
        if (requestCode == 2 && resultCode == 1) {
            data?.let {
                lastSelectedHotel = selectedHotel
                selectedHotel = Parcels.unwrap(it.getParcelableExtra("showSelectedHotel_TourGroupOrderHotelActivity"))
                setSelectedHotelLayout()
                // A different hotel makes its room types invalid and has the promo code checked
                // again. Without a code or a promo request, checkPromoCode clears the code and
                // restores the default sales.
                if (selectedHotel != lastSelectedHotel) {
                    clearRoomType()
                    checkPromoCode(null)
                    updatePriceDetail()
                }
                updatePromoLayout()
                updateColaCoinsLayout()
            }
        }
        // 選擇房型
        if (requestCode == 3 && resultCode == 1) {
            data?.let {
                val selectedRoom: List<RoomConfigurationRequest> = Parcels.unwrap<List<RoomConfigurationRequest>>(
                    it.getParcelableExtra(
                        "showSelectedRoom_TourGroupOrderRoomTypeActivity"
                    )
                )
                // Room types are applied without comparing to the old ones, so the price is always
                // requested again.
                selectedRoomType = selectedRoom
                setSelectedRoomType()
                updateColaCoinsLayout()
                updatePriceDetail()
            }
        }
        // 同意條款
        if (requestCode == 4 && resultCode == 1) {
            data?.let {
                val isAllAgree =
                    it.getBooleanExtra("isAllAgree_TourGroupOrderContractActivity", false)
                // The checkbox ignores direct taps, so its state comes only from this result.
                viewBinding.checkBox.isChecked = isAllAgree
            }
        }
        // 優惠代碼
        if (requestCode == 5 && resultCode == 1) {
            data?.let {
                // The promo screen either cleared the code, which restores the default sales and
                // reprices without it, or picked one. A pick flagged BACK_FROM_ORDER_PROMO_ENTRY
                // is applied at once; any other pick is sent for checking, and the work continues
                // in onBindPromoCodeRetail.
                if (it.getBooleanExtra("OrderPromoActivity_IS_PROMOTION_CLEAR", false)) {
                    clearPromoCodeAndDiscount()
                    clearDefaultSales()
                    updatePriceDetail()
                    updateNextStepButton()
                    updateCompanyList()
                } else {
                    val defaultSales =
                        it.getParcelableExtra<PromoSales>("OrderPromoActivity_PROMOTION_SALES")
                    viewBinding.promoCodeTextView.setText(it.getStringExtra("OrderPromoActivity_PROMOTION_NAME"))
                    viewBinding.promoCodeTextView.hint = ""
                    setClearPromoCodeButton()
                    promoCode = it.getStringExtra("OrderPromoActivity_PROMOTION_CODE") ?: ""
                    prePromoCode = it.getStringExtra("OrderPromoActivity_PROMOTION_CODE") ?: ""
                    if (it.getBooleanExtra("OrderPromoActivity_BACK_FROM_ORDER_PROMO_ENTRY", false)) {
                        viewBinding.promoErrorText.gone()
                        if (getPriceDetailRequest() != null) {
                            showTransProgressBar()
                            presenter.getPriceDetail(getPriceDetailRequest()!!)
                        }
                        setDefaultSales(defaultSales)
                        updateCompanyList()
                        updateNextStepButton()
                    } else {
                        checkPromoCode(defaultSales)
                    }
                }
            }
        }
        // 加購需求
        if (requestCode == 6 && resultCode == 1) {
            data?.let {
                // Add-on screen result; the price is requested again only if the new list differs
                // from the previous one.
                lastSelectedRequire = selectedRequire
                val selectedPeople = Parcels.unwrap<List<OrderPurchaseRequire>>(
                    it.getParcelableExtra(
                        "showSelectedRequire_TourGroupOrderRequireActivity"
                    )
                )!!
                selectedRequire = selectedPeople
                updateSelectedRequireLayout()
                if (lastSelectedRequire != selectedRequire) {
                    updatePriceDetail()
                }
            }
        }

        updateNextStepButton()
    }

    /**
     * Opaque white progress bar used for the initial load and for reloads; showTransProgressBar is
     * the see-through variant used for later requests.
     */
    override fun showProgressBar() {
        viewBinding.progressBar.setBackgroundColor(Color.WHITE)
        viewBinding.progressBar.show()
    }

    override fun hideProgressBar() {
        viewBinding.progressBar.setBackgroundColor(Color.WHITE)
        viewBinding.progressBar.gone()
    }

    /**
     * The only call that requests the order detail; it is reached from the queue result and from
     * onReLoad.
     */
    private fun getApiData() {
        presenter.getOrderConfirmDetail(getTourCode(), getTourDate())
    }

    /**
     * Cruise tours wire the passenger row to the cabin screen with the current cabins, and its
     * answer comes back under request code 7. The data flag is set right away, so initial loading
     * ends here too.
     */
    override fun onBindShipPassengerData(response: CruiseShipDataResponse) {
        viewBinding.passengerTitle.setTitleText("旅客人數")
        viewBinding.passengerTitle.setBackgroundLayoutColor("#ffffff")
        viewBinding.passengerClickLayout.setOnClickListener {
            launchActivityForResult(
                TourGroupCruiseShipOrderPassengerActivity.getIntent(
                    context(), response, selectedCabinList
                ),
                7
            )
        }

        apiDataStatus.passengerIsOK = true // 郵輪直接直接強制為成功
        checkApiData()
    }

    /**
     * Accepts a sales only when its name, user, group code and group name are all non-empty; null
     * or any empty field leaves no default.
     */
    private fun setDefaultSales(defaultSales: PromoSales?) {
        if (defaultSales != null && defaultSales.salesName.isNotEmpty() && defaultSales.salesUser.isNotEmpty() && defaultSales.salesGroupCode.isNotEmpty() && defaultSales.salesGroupName.isNotEmpty()) {
            this.defaultSales = defaultSales
        } else {
            this.defaultSales = null
        }
    }

    /**
     * With no default sales, shows the cached company list or fetches it once. With a default
     * sales, builds a single company holding only that salesperson, so the spinners offer just
     * that entry.
     */
    private fun updateCompanyList() {
        if (defaultSales == null) {
            if (companyList == null) {
                presenter.getCompanyList(getAccountType(), getTourCode())
            } else {
                setCompanyList(companyList!!)
            }
        } else {
            val salesItem = SaleItem(defaultSales!!.salesName, defaultSales!!.salesName)
            val sales = listOf(salesItem)
            val company = CompanyItem(defaultSales!!.salesGroupName, defaultSales!!.salesGroupCode, sales)
            setCompanyList(listOf(company))
        }
    }

    /**
     * Disabled spinners also lose their arrow background, so they look fixed.
     */
    private fun setSpinnerEnable(isEnable: Boolean) {
        viewBinding.companySpinner.isEnabled = isEnable
        viewBinding.salesSpinner.isEnabled = isEnable
        if (isEnable) {
            viewBinding.companySpinner.background =
                ContextCompat.getDrawable(this, R.drawable.spinner_purple_triangle_right_20dp)
            viewBinding.salesSpinner.background =
                ContextCompat.getDrawable(this, R.drawable.spinner_purple_triangle_right_20dp)
        } else {
            viewBinding.companySpinner.background = null
            viewBinding.salesSpinner.background = null
        }
    }

    /**
     * Reads the extra written by getIntent; the !! throws if the activity is started without it.
     */
    private fun getTourCode(): String = intent.getStringExtra("tourCode_TourGroupOrderConfirmDetailActivity")!!

    private fun getTourDate(): String = intent.getStringExtra("tourDate_TourGroupOrderConfirmDetailActivity")!!

    private fun getAccountType(): String = intent.getStringExtra("accountType_TourGroupOrderConfirmDetailActivity")!!

    // 錯誤訊息對話框
    private fun showErrorDialog(title: String?, alertMsg: String?) {
        ColaDialog(this).apply {
            if (!title.isNullOrEmpty()) setTitle(title) else setSubtitle("")
            setContent(alertMsg ?: "")
            setDialogNotCancelable()
            showCenterButton()
            setCenterButtonClickListener {
                dismissDialog()
            }
        }.showDialog()
    }

    /**
     * A null coin detail hides the widget; otherwise this activity becomes its listener and the
     * widget receives the detail.
     */
    private fun setColaCoinsDetail(colaCoins: ColaCoin?) {
        if (colaCoins == null) {
            viewBinding.colaCoinsCustomView.gone()
        } else {
            viewBinding.colaCoinsCustomView.apply {
                show()
                setListener(this@TourGroupOrderConfirmDetailActivity)
                setColaCoinsDetailData(colaCoins, this@TourGroupOrderConfirmDetailActivity)
            }
        }
    }

    // 使用柯拉幣優惠
    private fun setColaCoinsDiscountLayout(
        colaCoinDisableDes: String?, isSelectUseColaCoins: Boolean, discountNumber: String?, mode: String?
    ) {
        viewBinding.colaCoinsDiscountLayout.setIsShow(isSelectUseColaCoins)
        if (colaCoinDisableDes.isNotNullAndNotEmpty()) {
            clearColaCoinsDiscount()
            viewBinding.colaCoinsCustomView.setCanNotUseWithPromoStatus(colaCoinDisableDes!!)
        } else {
            if (isSelectUseColaCoins) {
                useRedeemMode = mode.orEmpty()
                viewBinding.colaCoinsDiscount.text = discountNumber
                viewBinding.colaCoinsDiscountMode.text = getRedeemModeResult()
            } else {
                clearColaCoinsDiscount()
            }
        }
        // The next-step request is rebuilt with the coins this price was computed with.
        updateNextStepButton()
    }

    /**
     * Shows nothing while no coins are stored. Example: 100 coins with an empty mode use the plain
     * summary string, and with a mode they use the summary that also contains the mode's display
     * text.
     */
    private fun setColaCoinsResult() {
        when {
            getCoinsNumber() != 0 -> {
                var result = getString(R.string.use_cola_coins_add_no, getCoinsNumber())
                if (getRedeemMode().isNotEmpty()) {
                    result = getString(R.string.use_cola_coins_add_no_and_mode, getCoinsNumber(), getRedeemModeResult())
                }
                viewBinding.colaCoinsCustomView.setResult(result, useCoinsNumber)
            }
        }
    }

    /**
     * The product card shows if any one of the four values is non-empty, and each text view hides
     * when its own value is empty.
     */
    private fun setProduct(tourName: String, tourCode: String, tourPrice: String, tourSeat: String) {

        if (tourName.isNotEmpty() || tourCode.isNotEmpty() || tourPrice.isNotEmpty() || tourSeat.isNotEmpty()) {
            viewBinding.productLayout.show()

            checkTextView(tourName, viewBinding.productName)
            checkTextView(tourPrice, viewBinding.productPrice)
            checkTextView(tourCode, viewBinding.productCode)
            checkTextView(tourSeat, viewBinding.productSeat)

        } else {
            viewBinding.productLayout.gone()
        }
    }

    private fun setDeparture(departureDetail: List<TourGroupInfoList>) {

        if (departureDetail.isNotEmpty()) {
            viewBinding.departureFlexbox.show()

            viewBinding.departureFlexbox.removeAllViews()

            // Example for the separator rule: with 3 items only index 0 gets a separator, with 4
            // items indexes 0 and 2 do, and a single item never does.
            departureDetail.forEachIndexed { index, tourGroupInfoList ->

                val inflaterView = View.inflate(context(), R.layout.item_tour_group_order_departure_item, null)
                val inflaterViewBinding = ItemTourGroupOrderDepartureItemBinding.bind(inflaterView)
                inflaterViewBinding.title.text = tourGroupInfoList.title
                inflaterViewBinding.content.text = tourGroupInfoList.content

                // Separator only after items in the left column, except the last one
                if (index % 2 == 0 && index != departureDetail.size - 1 && departureDetail.size != 1) {
                    inflaterViewBinding.separateLine.show()
                } else {
                    inflaterViewBinding.separateLine.gone()
                }
                viewBinding.departureFlexbox.addView(inflaterView)

            }

        } else {
            viewBinding.departureFlexbox.gone()
        }
    }

    /**
     * Clears and rebuilds one row per flight. Title, flight number and time each hide when empty.
     * Rows are inflated against the layout without being attached, and addView attaches each one.
     */
    private fun setAirplaneInfo(airPlaneInfoList: List<AirPlaneInfo>) {

        viewBinding.airplaneLayout.removeAllViews()

        airPlaneInfoList.forEach { airPlaneInfo ->

            val inflaterViewBinding = ItemTourGroupOrderConfirmAirplaneBinding.inflate(layoutInflater, viewBinding.airplaneLayout, false)

            if (airPlaneInfo.title.isEmpty()) {
                inflaterViewBinding.title.visibility = View.GONE
            } else {
                inflaterViewBinding.title.visibility = View.VISIBLE
                inflaterViewBinding.title.text = airPlaneInfo.title
            }

            if (airPlaneInfo.flightNo.isEmpty()) {
                inflaterViewBinding.id.visibility = View.GONE
            } else {
                inflaterViewBinding.id.text = airPlaneInfo.flightNo
                inflaterViewBinding.id.visibility = View.VISIBLE
            }

            if (airPlaneInfo.departureTime.isEmpty()) {
                inflaterViewBinding.time.visibility = View.GONE
            } else {
                inflaterViewBinding.time.visibility = View.VISIBLE
                inflaterViewBinding.time.text = airPlaneInfo.departureTime
            }

            viewBinding.airplaneLayout.addView(inflaterViewBinding.root)
        }
    }

    /**
     * An empty or null list hides the info block; otherwise it is rebuilt with one title and
     * description pair per entry.
     */
    private fun setInfo(info: List<TourGroupInfoList>?) {

        if (info.isNotNullAndNotEmpty()) {

            viewBinding.inFoLayout.show()

            viewBinding.inFoLayout.removeAllViews()

            info?.forEach {
                val inflaterView = View.inflate(this, R.layout.item_hsr_order_detail_field, null)
                val inflaterViewBinding = ItemHsrOrderDetailFieldBinding.bind(inflaterView)

                inflaterViewBinding.title.text = it.title
                // Content containing closing tags is rendered as HTML
                if (it.content.contains("</")) {
                    inflaterViewBinding.description.setHtml(it.content)
                } else {
                    inflaterViewBinding.description.text = it.content
                }
                viewBinding.inFoLayout.addView(inflaterView)
            }
        } else {
            viewBinding.inFoLayout.gone()
        }
    }

    /**
     * Hotel tours show the hotel section. updateHotelList(null) makes its row only toast until a
     * passenger result supplies a hotel list.
     */
    private fun setHotel(isNeedHotel: Boolean) {
        if (isNeedHotel) {
            viewBinding.hotelLayout.show()

            val hotelDefault = getString(R.string.stay_hotel)
            viewBinding.hotelTitle.setTitleText(hotelDefault)
            viewBinding.hotelTitle.setBackgroundLayoutColor("#ffffff")

            updateHotelList(null)
        } else {
            viewBinding.hotelLayout.gone()
        }
    }

    /**
     * The whole row opens the terms screen under request code 4. The checkbox itself is made
     * unclickable, so agreement comes only from that screen's result.
     */
    private fun setCheckBoxLayout(checkMemo: String?, contract: TourGroupOrderPath, notion: TourGroupInfoList) {
        if (checkMemo.isNotNullAndNotEmpty()) {
            viewBinding.checkBoxLayout.show()
            viewBinding.checkBoxMemo.text = checkMemo
            viewBinding.checkBox.isClickable = false
            viewBinding.checkBoxLayout.setOnClickListener {
                launchActivityForResult(TourGroupOrderContractActivity.getIntent(context(), contract, notion, true), 4)
            }
        } else {
            viewBinding.checkBoxLayout.gone()
        }
    }

    /**
     * Runs the initial sales through setDefaultSales again, so an incomplete initial sales still
     * leaves no default.
     */
    private fun clearDefaultSales() {
        if (initDefaultSales == null) {
            setDefaultSales(null)
        } else {
            setDefaultSales(initDefaultSales)
        }
    }

    /**
     * Clearing the code also resets the coin widget's status.
     */
    private fun setClearPromoCodeButton() {
        viewBinding.clearPromoCode.show()
        viewBinding.clearPromoCode.setOnClickListener {
            clearPromoCode()
            viewBinding.colaCoinsCustomView.resetColaCoinsStatus()
        }
    }

    /**
     * The company list is refreshed when a default sales exists after clearing or existed before
     * it, so the spinners drop or restore the fixed salesperson. Then the code is removed and the
     * price requested again.
     */
    private fun clearPromoCode() {
        val hasSales = defaultSales != null
        clearDefaultSales()

        if (defaultSales != null) {
            updateCompanyList()
        } else {
            if (hasSales) updateCompanyList()
        }

        clearPromoCodeAndDiscount()
        updatePriceDetail()
        updateNextStepButton()
    }

    /**
     * Replaces the hotel row's click handler. The handler keeps the given hotelResponse, so each
     * passenger result rewires it with the new list. With no passengers or no list, a tap only
     * toasts.
     */
    private fun updateHotelList(hotelResponse: TourGroupOrderHotelResponse?): Unit = viewBinding.hotelClickLayout.setOnClickListener {
        if (selectedPassengerList.isNotNullAndNotEmpty() && hotelResponse != null) {
            launchActivityForResult(TourGroupOrderHotelActivity.getIntent(this, hotelResponse, selectedHotel), 2)
        } else {
            Toast.makeText(this, getString(R.string.please_select_pax_number), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The opaque bar hides only when both flags are true; any other combination shows it again.
     */
    private fun checkApiData() {
        if (apiDataStatus == ApiDataStatus(true, true)) {
            hideProgressBar()
        } else {
            showProgressBar()
        }
    }

    /**
     * A single add-on option shows its text in bold with no icon, while several show a prompt and
     * the icon. updateOrderRequireLayout later reads the icon's visibility to choose between the
     * full add-on screen and the bottom sheet.
     */
    private fun setRequire(orderRequire: TourGroupOrderRequire?) {
        if (orderRequire != null && orderRequire.info.isNotNullAndNotEmpty()) {
            isNeedOrderRequire = true
            this.orderRequire = orderRequire
            viewBinding.requireTitle.apply {
                setTitleText(orderRequire.title)
                setRightText(orderRequire.remark)
                setRightSubTextColor("#6e6e6e")
                setBackgroundLayoutColor("#ffffff")
            }

            if (orderRequire.info.size == 1) {
                viewBinding.requireIcon.gone()
                viewBinding.rightHint.show()
                viewBinding.requireHint.text = orderRequire.info.first().content
                viewBinding.requireHint.typeface = Typeface.DEFAULT_BOLD
            } else {
                viewBinding.requireIcon.show()
                viewBinding.rightHint.gone()
                viewBinding.requireHint.text = getString(R.string.please_select)
            }
        } else isNeedOrderRequire = false
    }

    /**
     * An empty text hides the view instead of showing a blank line.
     */
    private fun checkTextView(text: String, textView: TextView) {
        if (text.isNotEmpty()) {
            textView.apply {
                show()
                setText(text)
            }
        } else {
            textView.gone()
        }
    }

    /**
     * Redraws one row per passenger type with its count, or goes back to the hint when the list is
     * empty.
     */
    private fun setSelectedPassengerLayout() {
        if (selectedPassengerList.isNotNullAndNotEmpty()) {
            viewBinding.apply {
                passengerSelectHint.gone()
                selectedPassengerLinearLayout.apply {
                    show()
                    removeAllViews()
                }
            }
            selectedPassengerList.forEach {
                val view = View.inflate(context(), R.layout.item_horizontal_two_text_view_160_dp_width, null)
                val binding = ItemHorizontalTwoTextView160DpWidthBinding.bind(view)
                binding.apply {
                    firstTextView.text = it.title
                    secondTextView.text = getString(R.string.number_of_people, it.number)
                }
                viewBinding.selectedPassengerLinearLayout.addView(view)
            }
        } else viewBinding.apply {
            passengerSelectHint.show()
            selectedPassengerLinearLayout.gone()
        }
    }

    /**
     * Reuses the passenger summary area for cabins. The last row gets 4 dp of bottom padding and
     * every other row 16 dp.
     */
    private fun setSelectedCabinLayout() {
        viewBinding.apply {
            passengerSelectHint.gone()
            selectedPassengerLinearLayout.apply {
                show()
                removeAllViews()
            }
        }
        selectedCabinList.forEachIndexed { index, cabinNumber ->
            val view = View.inflate(context(), R.layout.item_tour_group_order_room_type, null)
            val paddingBottom = if (index ==  selectedCabinList.lastIndex) 4.getDp() else 16.getDp()
            view.setPadding(0, 0, 0, paddingBottom)
            val binding = ItemTourGroupOrderRoomTypeBinding.bind(view)
            binding.apply {
                roomType.text = cabinNumber.cabinType
                passengerType.text = cabinNumber.optionText
                roomCount.text = "${cabinNumber.roomNumber} 間"
            }
            viewBinding.selectedPassengerLinearLayout.addView(view)
        }
    }

    /**
     * Draws one row per room detail, each with the hotel's shared remark chips, and then sets up
     * the room-type row for this hotel. With no hotel, the hint comes back and room types are
     * hidden.
     */
    private fun setSelectedHotelLayout() {
        if (selectedHotel != null) {
            viewBinding.apply {
                hotelHint.gone()
                selectedHotelLinearLayout.show()
                hotelSeparateLine.show()
                selectedHotelLinearLayout.removeAllViews()
            }
            selectedHotel!!.roomDetail.forEach {
                val view = View.inflate(context(), R.layout.item_tour_group_selected_hotel, null)
                val binding = ItemTourGroupSelectedHotelBinding.bind(view)
                binding.apply {
                    checkTextView(it.roomHotelMark, hotelName)
                    checkTextView(it.roomType, roomName)
                    setSelectedRoomMemoLayout(roomMemoLayout, selectedHotel!!.remarkList)
                }
                viewBinding.selectedHotelLinearLayout.addView(view)
            }
            setRoomTypeLayout()
        } else {
            viewBinding.hotelHint.show()
            viewBinding.selectedHotelLinearLayout.gone()
            viewBinding.hotelSeparateLine.gone()
            viewBinding.roomTypeLayout.gone()
        }
    }

    /**
     * An empty or null remark list hides the chip layout.
     */
    private fun setSelectedRoomMemoLayout(layout: FlexboxLayout, remarkList: List<TourGroupRoomRemark>?) {
        if (remarkList.isNotNullAndNotEmpty()) {
            layout.show()
            layout.removeAllViews()
            remarkList!!.forEach {
                val view = View.inflate(context(), R.layout.item_tour_group_room_memo, null)
                val binding = ItemTourGroupRoomMemoBinding.bind(view)
                binding.apply {
                    memoText.text = it.content
                    memoText.setBackgroundColor(Color.parseColor("#f2f2f2"))
                }
                layout.addView(view)
            }
        } else layout.gone()
    }

    /**
     * The room-type screen receives the hotel's price data, the current passengers and the current
     * room types, and its answer returns under request code 3. The hint hides only when the hotel
     * is unchanged and room types are already chosen.
     */
    private fun setRoomTypeLayout() {
        viewBinding.roomTypeHint.run {
            if (selectedHotel == lastSelectedHotel && selectedRoomType.isNotNullAndNotEmpty()) gone()
            else show()
        }
        viewBinding.roomTypeLayout.apply {
            show()
            setOnClickListener {
                TourGroupOrderRoomTypeActivity.getIntent(
                    this@TourGroupOrderConfirmDetailActivity,
                    selectedHotel!!.roomPricePax,
                    selectedHotel!!.roomSingleSupplement,
                    selectedPassengerList,
                    selectedRoomType,
                    getTourCode()
                ).run {
                    launchActivityForResult(this, 3)
                }
            }
        }
    }

    /**
     * Draws the stored add-ons as title and count rows, or shows the hints again when there are
     * none.
     */
    private fun updateSelectedRequireLayout() {
        if (selectedRequire.isNotNullAndNotEmpty()) {
            viewBinding.requireHint.gone()
            viewBinding.rightHint.gone()
            viewBinding.selectedRequireLinear.show()
            viewBinding.selectedRequireLinear.removeAllViews()
            selectedRequire?.forEach {
                View.inflate(
                    context(),
                    R.layout.item_horizontal_two_text_view_160_dp_width,
                    null
                ).apply {
                    ItemHorizontalTwoTextView160DpWidthBinding.bind(this).run {
                        firstTextView.text = it.title
                        secondTextView.text = getString(R.string.number_of_people, it.value)
                        viewBinding.selectedRequireLinear.addView(this@apply)
                    }
                }
            }
        } else {
            viewBinding.requireHint.show()
            viewBinding.rightHint.show()
            viewBinding.selectedRequireLinear.gone()
        }
    }

    /**
     * Same drawing for a list passed in, declared internal so module code outside this class can
     * use it. Unlike the other version, it removes the old rows before checking for an empty list.
     */
    internal fun updateSelectedRequireLayout(selectedList: List<OrderPurchaseRequire>) {
        viewBinding.selectedRequireLinear.removeAllViews()
        if (selectedList.isNotNullAndNotEmpty()) {
            viewBinding.requireHint.gone()
            viewBinding.rightHint.gone()
            viewBinding.selectedRequireLinear.show()
            selectedList.forEach {
                View.inflate(
                    context(),
                    R.layout.item_horizontal_two_text_view_160_dp_width,
                    null
                ).apply {
                    ItemHorizontalTwoTextView160DpWidthBinding.bind(this).run {
                        firstTextView.text = it.title
                        secondTextView.text = getString(R.string.number_of_people, it.value)
                        viewBinding.selectedRequireLinear.addView(this@apply)
                    }
                }
            }
        } else {
            viewBinding.requireHint.show()
            viewBinding.rightHint.show()
            viewBinding.selectedRequireLinear.gone()
        }
    }

    /**
     * Draws the chosen room types as name and room-count rows; with none, the hint is shown.
     */
    private fun setSelectedRoomType() {
        if (selectedRoomType.isNotNullAndNotEmpty()) {
            viewBinding.roomTypeHint.gone()
            viewBinding.selectedRoomType.show()
            viewBinding.selectedRoomType.removeAllViews()
            selectedRoomType?.forEach {
                View.inflate(
                    context(),
                    R.layout.item_horizontal_two_text_view_160_dp_width,
                    null
                ).apply {
                    ItemHorizontalTwoTextView160DpWidthBinding.bind(this).run {
                        firstTextView.text = it.roomType
                        secondTextView.text = getString(R.string.number_of_room3, it.roomNo)
                        viewBinding.selectedRoomType.addView(this@apply)
                    }
                }
            }

        } else {
            viewBinding.roomTypeHint.show()
        }
    }

    /**
     * Without default sales, a prompt entry comes first, so spinner position p maps to
     * companyList[p - 1]. With default sales there is no prompt, salesGroupCode is set at once,
     * and the single salesperson goes straight to the sales spinner.
     */
    private fun setCompanyList(companyList: List<CompanyItem>?) {
        if (companyList.isNotNullAndNotEmpty()) {
            viewBinding.consultLayout.show()

            viewBinding.consultTitle.run {
                setTitleText(getString(R.string.sales_man_online))
                setBackgroundLayoutColor("#ffffff")
            }
            val newCompanyList = ArrayList<String>()
            if (defaultSales == null) {
                newCompanyList.add(0, getString(R.string.please_select_service_area))
                setSpinnerEnable(true)
            } else {
                salesGroupCode = defaultSales?.salesGroupCode
                // The list built by updateCompanyList from a default sales holds one company with
                // one salesperson, so these are its only entries.
                val name = companyList!!.first().salesList.first().name
                val user = companyList.first().salesList.first().user
                setSalesList(listOf(ConsultSales(user, name)))
                /** default sales是否能點選 */
                setSpinnerEnable(defaultSales!!.isSalesCanChange)
            }
            companyList?.forEach { newCompanyList.add(it.companyName) }
            val adapter = ArrayAdapter(
                this,
                R.layout.spinner_text_333333_14dp_center_start_padding_vertical_10dp_one_line,
                newCompanyList
            )
            adapter.setDropDownViewResource(R.layout.spinner_text_333333_14dp_center_start_padding_vertical_10dp)
            viewBinding.companySpinner.adapter = adapter
            viewBinding.companySpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Example without a default: position 2 selects companyList[1] and loads
                        // its salespeople. Position 0, the prompt, hides the sales spinner, clears
                        // both sales fields so allFieldIsOK fails, and greys the shown text.
                        if (position > 0) {
                            showTransProgressBar()
                            companyList?.forEachIndexed { index, item ->
                                if (item.companyName == newCompanyList[position] && index == (position - 1)) {
                                    salesGroupCode = item.groupCode
                                }
                            }

                            presenter.getSalesList(getAccountType(), companyList!![position - 1].groupCode)

                        } else if (defaultSales == null) {
                            // With a default sales, position 0 is its company, so nothing is
                            // cleared.
                            viewBinding.salesSpinner.gone()
                            viewBinding.companySeparateLine.gone()
                            salesGroupCode = null
                            salesUser = null
                            (parent?.getChildAt(0) as TextView).setTextColor(
                                ContextCompat.getColor(context(), R.color.gray_light)
                            )
                        }
                        updateNextStepButton()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
        } else {
            viewBinding.consultLayout.gone()
        }
    }

    /**
     * With a default sales, salesUser is taken from it and picks on the spinner are ignored.
     * Otherwise a pick stores that salesperson's user and reprices.
     */
    private fun setSalesList(salesList: List<ConsultSales>) {
        if (salesList.isNotNullAndNotEmpty()) {
            viewBinding.companySeparateLine.show()
            viewBinding.salesSpinner.show()
            val namesList = ArrayList<String>()
            defaultSales?.let { defaultSales ->
                lastSelectedUser = salesUser
                salesUser = defaultSales.salesUser
                viewBinding.salesSpinner.show()
            }

            salesList.forEach { salesList -> namesList.add(salesList.salesName) }
            val adapter = ArrayAdapter(
                this,
                R.layout.spinner_text_333333_14dp_center_start_padding_vertical_10dp_one_line,
                namesList
            )
            adapter.setDropDownViewResource(R.layout.spinner_text_333333_14dp_center_start_padding_vertical_10dp)

            viewBinding.salesSpinner.adapter = adapter
            viewBinding.salesSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        postion: Int,
                        id: Long
                    ) {
                        if (defaultSales == null) {
                            val sName = namesList
                            salesList.forEachIndexed { index, sales ->
                                if (sales.salesName == sName[postion] && index == postion) {
                                    lastSelectedUser = salesUser
                                    // Only the part before the first comma is stored; for example
                                    // "A01,B02" stores "A01".
                                    salesUser = sales.salesUser.split(',')[0]
                                }
                            }
                            updatePriceDetail()
                            updateNextStepButton()
                        }
                    }
                }
        } else {
            viewBinding.companySeparateLine.gone()
            viewBinding.salesSpinner.gone()
        }
    }

    /**
     * Sends the code for checking only when a promo request can be built and a code is set;
     * otherwise the code is dropped and the default sales restored. The checked result arrives in
     * onBindPromoCodeRetail.
     */
    private fun checkPromoCode(defaultSales: PromoSales?) {
        if (getPromoRequest() != null && promoCode.isNotNullAndNotEmpty())
            presenter.checkPromoCode(getPromoRequest()!!, defaultSales)
        else {
            clearPromoCodeAndDiscount()
            clearDefaultSales()
        }
    }

    /**
     * Clears only the code state and the field; each caller requests the price again itself.
     */
    private fun clearPromoCodeAndDiscount() {
        promoCode = ""
        prePromoCode = ""
        viewBinding.clearPromoCode.gone()
        viewBinding.promoErrorText.gone()
        viewBinding.promoErrorText.text = ""
        viewBinding.promoCodeTextView.text = ""
        viewBinding.promoCodeTextView.hint =
            getString(R.string.select_or_enter_your_own)
    }

    /**
     * Unlike clearColaCoins, this also clears the widget's own discount display.
     */
    private fun clearColaCoinsDiscount() {
        useRedeemMode = ""
        useCoinsNumber = 0
        viewBinding.colaCoinsCustomView.clearColaCoinsDiscount()
    }

    /**
     * Takes the first entry flagged as adult. For example, [child 1, adult 2] gives 2, and a list
     * with no adult entry gives 0.
     */
    private fun updateSelectedAdultCount(selectedPassengerListAndAdult: List<PaxNumberType>) {
        selectedAdultCount = selectedPassengerListAndAdult.firstOrNull { it.isAdult }
            ?.number ?: 0
    }

    /**
     * Hides the whole add-on section and forgets the chosen add-ons.
     */
    private fun clearRequireLayout() {
        viewBinding.requireHint.show()
        viewBinding.requireLayout.gone()
        viewBinding.selectedRequireLinear.gone()
        selectedRequire = listOf()
    }

    /**
     * Shows the add-on section and drops the chosen add-ons when the first one's value is above
     * the adult count, for example a choice of 3 with 2 adults. A visible require icon opens the
     * full add-on screen under code 6; otherwise the bottom sheet opens.
     */
    private fun updateOrderRequireLayout() {
        viewBinding.requireLayout.show()

        if (selectedRequire.isNotEmpty() && selectedAdultCount < selectedRequire.first().value) {
            selectedRequire = listOf()
        }

        if (viewBinding.requireIcon.visibility == View.VISIBLE) {
            viewBinding.requireClickLayout.setOnClickListener {
                launchActivityForResult(
                    TourGroupOrderRequireActivity.getIntent(
                        this,
                        orderRequire!!,
                        selectedRequire,
                        selectedAdultCount
                    ),
                    6
                )
            }
        } else {
            viewBinding.requireClickLayout.setOnClickListener {
                val modalSheet = TourGroupOrderRequireBottomSheet()
                // The sheet's selection replaces the whole list and, like the requirement
                // screen's result, redraws it, reprices and rebuilds the next step's request.
                modalSheet.setListener(TourGroupOrderConfirmDetailActivityRequireListener(this, modalSheet))
                modalSheet.setData(orderRequire!!, selectedRequire, selectedAdultCount)
                modalSheet.show(supportFragmentManager, "ModalBottomSheet")
            }
        }
    }

    /**
     * Hotel tours need passengers and a hotel; other tours need passengers or cabins. A locked row
     * only toasts what is missing, while an unlocked row loads the promo list.
     */
    private fun updatePromoLayout() {
        if ((isNeedHotel &&
                    (selectedPassengerList.isNullOrEmpty() || selectedHotel == null))
            || (isNeedHotel.not() &&
                    (selectedPassengerList.isNullOrEmpty() && selectedCabinList.isEmpty()))
        )
            lockPromo()
        else
            unLockPromo()
    }

    /**
     * Stricter than the promo rule: on hotel tours the coin widget also needs room types, because
     * only then can a price be requested.
     */
    private fun updateColaCoinsLayout() {
        viewBinding.colaCoinsCustomView.setHasPaxNumber(
            when (isNeedHotel) {
                true -> {
                    (selectedPassengerList.isNotEmpty() && (selectedHotel != null) &&
                            selectedRoomType.isNotEmpty())
                }

                else -> {
                    (selectedPassengerList.isNotEmpty() || selectedCabinList.isNotEmpty())
                }
            }
        )
    }

    /**
     * Forgets the stored coins but leaves the widget's display untouched.
     */
    private fun clearColaCoins() {
        useRedeemMode = ""
        useCoinsNumber = 0
    }

    /**
     * Greys the promo row and makes taps toast the missing selection instead of opening the list.
     */
    private fun lockPromo() {
        setPromoRequestErrorToast()
        viewBinding.promoText.setTextColor(Color.parseColor("#b4b4b4"))
        viewBinding.promoImage.setImageResource(R.drawable.promo_code_disable)
        viewBinding.promoCodeTextView.setHintTextColor(Color.parseColor("#b4b4b4"))
        viewBinding.goToCoupon.setImageResource(R.drawable.vc_tour_group_order_arrow_right_e6e6e6)
    }

    /**
     * Restores the normal colours and makes taps load the promo list behind the transparent
     * progress bar.
     */
    private fun unLockPromo() {
        viewBinding.promoLayout.setOnClickListener {
            showTransProgressBar()
            callPromoCodeListApi()
        }
        viewBinding.promoText.setTextColor(ContextCompat.getColor(this, R.color.black_text_light))
        viewBinding.promoImage.setImageResource(R.drawable.promo_code)
        viewBinding.promoCodeTextView.setHintTextColor(Color.parseColor("#6e6e6e"))
        viewBinding.goToCoupon.setImageResource(R.drawable.vc_tour_group_order_arrow_right_gray)
    }

    /**
     * Only the first missing item is named: passengers first, then the hotel on hotel tours.
     */
    private fun setPromoRequestErrorToast() {
        viewBinding.promoLayout.setOnClickListener {
            if (isNeedHotel) {
                if (selectedPassengerList.isNullOrEmpty())
                    Toast.makeText(
                        this,
                        getString(R.string.please_select_pax_number),
                        Toast.LENGTH_SHORT
                    ).show()
                else if (selectedHotel == null)
                    Toast.makeText(
                        this,
                        getString(R.string.please_select_stay_hotel),
                        Toast.LENGTH_SHORT
                    ).show()
            } else {
                if (selectedPassengerList.isNullOrEmpty())
                    Toast.makeText(
                        this,
                        getString(R.string.please_select_pax_number),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

    /**
     * The answer arrives in onBindPromoCodeList or onPromoCodeListFail.
     */
    private fun callPromoCodeListApi() {
        if (getPromoRequest() != null)
            presenter.getPromoCodeList(getPromoRequest()!!)
    }

    /**
     * Used after a hotel change; the room-type row stays visible so new types can be picked.
     */
    private fun clearRoomType() {
        selectedRoomType = listOf()
        viewBinding.roomTypeHint.show()
        viewBinding.selectedRoomType.gone()
    }

    /**
     * Resets the hotel and room types together after a passenger change, and hides the room-type
     * row until a new hotel is picked.
     */
    private fun clearHotelAndRoomTypeLayout() {
        selectedHotel = null
        selectedRoomType = listOf()
        viewBinding.hotelHint.show()
        viewBinding.selectedHotelLinearLayout.gone()
        viewBinding.roomTypeHint.show()
        viewBinding.selectedRoomType.gone()
        viewBinding.roomTypeLayout.gone()
    }

    /**
     * Returns null when neither passengers nor cabins are chosen; the selection lists are copied
     * into new mutable lists for the request.
     */
    private fun getUseColaCoinsRequest(): TourGroupUseColaCoinsRequest? {
        if (selectedPassengerList.isNotNullAndNotEmpty() || selectedCabinList.isNotEmpty()) {
            return TourGroupUseColaCoinsRequest(
                tourCode = getTourCode(),
                tourDate = getTourDate(),
                paxNumberList = selectedPassengerList.toMutableList(),
                cabinNumberList = selectedCabinList.toMutableList(),
                coinsRedeemMode = useRedeemMode,
                coinsNumber = useCoinsNumber,
                promoCode = promoCode
            )
        }
        return null
    }

    // Maps the stored redeem mode value to its display text
    private fun getRedeemModeResult(): String {
        return when (useRedeemMode) {
            "首位" -> {
                getString(R.string.cola_coins_redeem_mode_all_for_one)
            }
            "均分" -> {
                getString(R.string.cola_coins_redeem_mode_divide)
            }
            else -> { "" }
        }
    }

    /**
     * Returns the raw stored mode that requests send, not getRedeemModeResult's display text.
     */
    private fun getRedeemMode(): String {
        return useRedeemMode
    }

    private fun getCoinsNumber(): Int {
        return useCoinsNumber
    }

    /**
     * Null until the path's minimum selection exists: hotel tours need hotel, passengers and room
     * types, and other tours need passengers or cabins. Hotel tours send no cabins, and other
     * tours send no hotel fields. Missing sales values go as empty strings, so a price can be
     * shown before a salesperson is picked.
     */
    private fun getPriceDetailRequest(): TourGroupOrderPriceDetailRequest? {
        if (isNeedHotel) {
            if (selectedHotel != null && selectedPassengerList.isNotNullAndNotEmpty() && selectedRoomType.isNotNullAndNotEmpty()) {
                return TourGroupOrderPriceDetailRequest(
                    tourCode = getTourCode(),
                    tourDate = getTourDate(),
                    paxNumberList = selectedPassengerList,
                    cabinNumberList = listOf(),
                    orderPurchaseRequire = selectedRequire,
                    roomConfiguration = selectedRoomType,
                    promoCode = promoCode,
                    hotelCode = selectedHotel!!.hotelCode,
                    cnbDifference = selectedHotel!!.cnbDifference,
                    pricePax = selectedHotel!!.roomPricePax,
                    salesUser = salesUser.orEmpty(),
                    salesGroupCode = salesGroupCode.orEmpty(),
                    salesProductName = getAccountType(),
                    colaCoins = getCoinsNumber(),
                    coinsRedeemMode = getRedeemMode()
                )
            }
        } else {
            if (selectedPassengerList.isNotNullAndNotEmpty() || selectedCabinList.isNotEmpty()) {
                return TourGroupOrderPriceDetailRequest(
                    tourCode = getTourCode(),
                    tourDate = getTourDate(),
                    paxNumberList = selectedPassengerList,
                    cabinNumberList = selectedCabinList,
                    orderPurchaseRequire = selectedRequire,
                    roomConfiguration = selectedRoomType,
                    promoCode = promoCode,
                    hotelCode = null,
                    cnbDifference = null,
                    pricePax = null,
                    salesUser = salesUser.orEmpty(),
                    salesGroupCode = salesGroupCode.orEmpty(),
                    salesProductName = getAccountType(),
                    colaCoins = getCoinsNumber(),
                    coinsRedeemMode = getRedeemMode()
                )
            }
        }
        return null
    }

    /**
     * Hides the price card and drops its rows when no price request can be built.
     */
    private fun clearPriceDetailLayout() {
        viewBinding.priceLayout.gone()
        viewBinding.priceDetailLinear.removeAllViews()
    }

    /**
     * Most changes reprice through here. Without a request the price card is cleared instead;
     * otherwise the answer arrives in onBindPriceDetail or onBindPriceDetailFail.
     */
    internal fun updatePriceDetail() {
        if (getPriceDetailRequest() != null) {
            showTransProgressBar()
            presenter.getPriceDetail(getPriceDetailRequest()!!)
        } else {
            clearPriceDetailLayout()
        }
    }

    /**
     * Like the price request but without room types or sales, so hotel tours can pick a promo once
     * the hotel and passengers are set.
     */
    private fun getPromoRequest(): TourGroupOrderPromoRequest? {
        if (isNeedHotel) {
            if (selectedHotel != null && selectedPassengerList.isNotNullAndNotEmpty()) {
                return TourGroupOrderPromoRequest(
                    tourCode = getTourCode(),
                    tourDate = getTourDate(),
                    paxNumberList = selectedPassengerList,
                    cabinNumberList = listOf(),
                    orderPurchaseRequire = selectedRequire,
                    promoCode = promoCode,
                    hotelCode = selectedHotel!!.hotelCode,
                    cnbDifference = selectedHotel!!.cnbDifference,
                    pricePax = selectedHotel!!.roomPricePax,
                    colaCoins = getCoinsNumber(),
                    coinsRedeemMode = getRedeemMode()
                )
            }
        } else {
            if (selectedPassengerList.isNotNullAndNotEmpty() || selectedCabinList.isNotEmpty()) {
                return TourGroupOrderPromoRequest(
                    tourCode = getTourCode(),
                    tourDate = getTourDate(),
                    paxNumberList = selectedPassengerList,
                    cabinNumberList = selectedCabinList,
                    orderPurchaseRequire = selectedRequire,
                    promoCode = promoCode,
                    hotelCode = null,
                    cnbDifference = null,
                    pricePax = null,
                    colaCoins = getCoinsNumber(),
                    coinsRedeemMode = getRedeemMode()
                )
            }
        }
        return null
    }

    // Checks the selected adult count against the first purchase requirement
    private fun adultCountIsOK(): Boolean {
        // Example: a first add-on value of 3 with 2 adults fails.
        if (selectedRequire.isNotEmpty()) {
            return selectedAdultCount >= selectedRequire.first().value
        } else {
            // With no add-ons chosen, this passes when the hint shows and no add-on rows exist, or
            // when the add-on row area is hidden.
            if (viewBinding.requireHint.isVisible) {
                if (viewBinding.selectedRequireLinear.childCount < 1) {
                    return true
                }
            }
            return viewBinding.selectedRequireLinear.isGone
        }
    }

    /**
     * Has three states. If the add-on rule fails, the button is grey and a tap scrolls to the
     * add-on section and toasts. If fields are incomplete, it is grey and a tap does nothing. If
     * everything passes, it is purple and a tap opens the detail-filling screen. The request is
     * built now and kept in the click handler, so any later change must call this again.
     */
    internal fun updateNextStepButton() {
        if (adultCountIsOK()) {
            if (allFieldIsOK()) {
                viewBinding.nextStepButton.setBackgroundColor(Color.parseColor("#9a56d3"))
                // Room types are copied into fresh request objects with the same type and number.
                val tmpList = arrayListOf<RoomConfigurationRequest>()
                selectedRoomType.forEach {
                    tmpList.add(
                        RoomConfigurationRequest(
                            roomType = it.roomType,
                            roomNo = it.roomNo
                        )
                    )
                }
                // allFieldIsOK has already checked that salesUser and salesGroupCode are non-null
                // before these !! reads.
                val request = if (isNeedHotel) {
                    TourGroupFillDetailRequest(
                        tourCode = getTourCode(),
                        tourDate = getTourDate(),
                        paxNo = selectedPassengerList,
                        orderPurchaseRequire = selectedRequire,
                        roomConfiguration = tmpList,
                        cabinNumberList = listOf(),
                        promoCode = promoCode,
                        hotelCode = selectedHotel!!.hotelCode,
                        cnb = selectedHotel!!.cnbDifference,
                        pricePax = selectedHotel!!.roomPricePax,
                        salesUser = salesUser!!,
                        salesGroupCode = salesGroupCode!!,
                        salesProductName = getAccountType(),
                        colaCoins = getCoinsNumber(),
                        coinsRedeemMode = getRedeemMode()
                    )
                } else {
                    TourGroupFillDetailRequest(
                        tourCode = getTourCode(),
                        tourDate = getTourDate(),
                        paxNo = selectedPassengerList,
                        orderPurchaseRequire = selectedRequire,
                        roomConfiguration = listOf(),
                        cabinNumberList = selectedCabinList,
                        promoCode = promoCode,
                        hotelCode = null,
                        cnb = null,
                        pricePax = null,
                        salesUser = salesUser!!,
                        salesGroupCode = salesGroupCode!!,
                        salesProductName = getAccountType(),
                        colaCoins = getCoinsNumber(),
                        coinsRedeemMode = getRedeemMode()
                    )
                }
                viewBinding.nextStepButton.setOnClickListener {
                    startActivity(
                        TourGroupOrderFillDetailActivity.getIntent(
                            context = this,
                            orderFillRequest = request,
                            prevScreenName = this.intent.getStringExtra("prev_screen_name") ?: ""
                        )
                    )
                    // Analytics failures are caught and recorded to Crashlytics, so they cannot
                    // affect the navigation that has already started.
                    try {
                        tourGroupGA4Param?.run { logGA4BeginCheckoutEvent(this) }
                    } catch (e: Exception) {
                        val error = "[GA4] TourGroupOrderConfirmDetailActivity logGA4BeginCheckoutEvent -> $e"
                        FirebaseCrashlytics.getInstance().run {
                            log(error)
                            recordException(e)
                        }
                    }
                }
            } else {
                viewBinding.nextStepButton.setBackgroundColor(Color.parseColor("#d6d6d6"))
                viewBinding.nextStepButton.setOnClickListener {
                }
            }
        } else {
            viewBinding.nextStepButton.setBackgroundColor(Color.parseColor("#d6d6d6"))
            viewBinding.nextStepButton.setOnClickListener {
                viewBinding.scrollView.scrollTo(0, viewBinding.requireLayout.top - 20)
                Toast.makeText(
                    this,
                    getString(R.string.please_modify_reserved_room),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Hotel tours need passengers, room types and a hotel; other tours need passengers or cabins.
     * Both paths also need a salesperson, a group and the terms checkbox.
     */
    private fun allFieldIsOK(): Boolean {
        return if (isNeedHotel) {
            selectedPassengerList.isNotNullAndNotEmpty() &&
                    selectedRoomType.isNotNullAndNotEmpty() &&
                    selectedHotel != null &&
                    salesUser != null &&
                    salesGroupCode != null &&
                    viewBinding.checkBox.isChecked
        } else {
            (selectedPassengerList.isNotNullAndNotEmpty() || selectedCabinList.isNotEmpty()) &&
                    salesUser != null &&
                    salesGroupCode != null &&
                    viewBinding.checkBox.isChecked
        }
    }

    /**
     * The four extras are read back by getTourCode, getTourDate, getAccountType and the next-step
     * handler; a missing prev_screen_name becomes an empty string.
     */
    companion object {
        fun getIntent(
            context: Context, tourCode: String,
            tourDate: String, accountType: String,
            prevScreenName: String
        ): Intent {
            val intent = Intent(context, TourGroupOrderConfirmDetailActivity::class.java)
            intent.putExtra("prev_screen_name", prevScreenName)
            intent.putExtra("tourCode_TourGroupOrderConfirmDetailActivity", tourCode)
            intent.putExtra("tourDate_TourGroupOrderConfirmDetailActivity", tourDate)
            intent.putExtra("accountType_TourGroupOrderConfirmDetailActivity", accountType)
            return intent
        }
    }

    /**
     * Transparent progress bar shown over the content during price, promo, coin and sales
     * requests.
     */
    private fun showTransProgressBar() {
        with(viewBinding) {
            progressBar.setBackgroundColor(Color.TRANSPARENT)
            progressBar.show()
        }
    }

    private fun hideTransProgressBar() {
        with(viewBinding) {
            progressBar.setBackgroundColor(Color.TRANSPARENT)
            progressBar.gone()
        }
    }

    /**
     * Builds one item per price row, each reusing the first ecommerce item's identifiers. Quantity
     * strips every "x" from paxNumber and parses the rest, so "x2" gives 2, and a non-number
     * throws into the caller's catch. A cabin's paxNumber is matched to its row by index, so rows
     * beyond the cabin list get null.
     */
    private fun logGA4BeginCheckoutEvent(params: TourGroupGA4Param) {
        val event = GA4BeginCheckoutEvent(
            params.ecommerce?.transactionId,
            params.ecommerce?.currency,
            priceDetailList?.mapIndexed { index, item ->
                GA4TourGroupEventItem(
                    params.ecommerce?.items?.firstOrNull()?.itemId,
                    params.ecommerce?.items?.firstOrNull()?.itemName,
                    params.ecommerce?.items?.firstOrNull()?.itemBrand,
                    params.ecommerce?.items?.firstOrNull()?.itemCategory,
                    params.ecommerce?.items?.firstOrNull()?.itemCategory2,
                    params.ecommerce?.items?.firstOrNull()?.itemCategory3,
                    params.ecommerce?.items?.firstOrNull()?.itemCategory4,
                    params.ecommerce?.items?.firstOrNull()?.itemCategory5,
                    getPaxTitle(item.title),
                    params.ecommerce?.items?.firstOrNull()?.itemType,
                    item.paxNumber.replace("x", "").toInt(),
                    item.productRetailPrice,
                    params.ecommerce?.items?.firstOrNull()?.itemTourCode,
                    getCabinType(item.title),
                    selectedCabinList.getOrNull(index)?.paxNumber,
                    processRoomTypes(selectedRoomType),
                    processHotelNames(selectedHotel?.roomDetail)
                )
            }
        )
        event.logEvent(applicationContext)
    }

    /**
     * Normal tours take the text before the first space, so "Adult 2" gives "Adult"; cruise tours
     * give null. getCabinType does the opposite.
     */
    private fun getPaxTitle(title: String): String? {
        return when (tourType) {
            TourType.NORMAL -> {
                title.split(" ")[0]
            }

            TourType.CRUISE_SHIP -> {
                null
            }
        }
    }

    private fun getCabinType(title: String): String? {
        return when (tourType) {
            TourType.NORMAL -> {
                null
            }

            TourType.CRUISE_SHIP -> {
                title.split(" ")[0]
            }
        }
    }

    /**
     * Joins each room's type and number with underscores; for example Twin with 2 and Single with
     * 1 give "Twin2_Single1".
     */
    private fun processRoomTypes(roomList: List<RoomConfigurationRequest>): String {
        return roomList.joinToString("_") { room ->
            room.roomType + room.roomNo
        }
    }

    /**
     * Joins each room detail's analytics text with semicolons, using an empty string for a null
     * entry; a null list gives an empty string.
     */
    private fun processHotelNames(hotelList: List<TourGroupRoomDetail>?): String {
        return hotelList?.joinToString(";") { hotel ->
            hotel.roomInfoForGA4 ?: ""
        } ?: ""
    }

    /**
     * Passing, a disabled queue, an unavailable service and errors all go on to load the order
     * detail; only the queue page opening does nothing.
     */
    private fun createQueueITEngine(): QueueITEngine {
        val queueListener = object : QueueListener() {
            override fun onQueuePassed(queuePassedInfo: QueuePassedInfo) {
                handleQueueResult()
            }

            override fun onQueueViewWillOpen() {

            }

            override fun onQueueDisabled(queueDisabledInfo: QueueDisabledInfo) {
                handleQueueResult()
            }

            override fun onQueueItUnavailable() {
                handleQueueResult()
            }

            override fun onError(error: com.queue_it.androidsdk.Error, errorMessage: String) {
                handleQueueResult()
            }
        }
        return QueueITEngine(
            this,
            "valrovio",
            "colaapptour",
            queueListener
        )
    }

    /**
     * Starts the order-detail request once the queue step ends, whatever its outcome.
     */
    private fun handleQueueResult() {
        getApiData()
    }
}
