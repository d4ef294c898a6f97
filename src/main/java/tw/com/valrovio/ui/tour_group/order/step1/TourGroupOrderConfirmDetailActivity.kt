package tw.com.valrovio.ui.tour_group.order.step1

import android.animation.LayoutTransition
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.queue_it.androidsdk.QueueITEngine
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.CabinNumber
import tw.com.valrovio.api.request.tour_group.OrderPurchaseRequire
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.RoomConfigurationRequest
import tw.com.valrovio.api.response.ConsultSalesResponse
import tw.com.valrovio.api.response.tour_group.CompanyItem
import tw.com.valrovio.api.response.tour_group.PriceDetailItem
import tw.com.valrovio.api.response.tour_group.PromoSales
import tw.com.valrovio.api.response.tour_group.TourGroupCompanyListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupGA4Param
import tw.com.valrovio.api.response.tour_group.TourGroupOrderConfirmDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRequire
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderConfirmDetailBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.util.QueueUtil

class TourGroupOrderConfirmDetailActivity : BaseActivity(),
    TourGroupOrderConfirmDetailContract.View,
    ColaCoinsCustomView.ColaCoinsListener {

    private lateinit var viewBinding: ActivityTourGroupOrderConfirmDetailBinding
    //region Data / Fields
    private lateinit var presenter: TourGroupOrderConfirmDetailPresenter
    /**
     * The class-name suffix keeps these keys from colliding with extras used by other screens.
     */
    private val TOUR_CODE = "tourCode_TourGroupOrderConfirmDetailActivity"
    private val TOUR_DATE = "tourDate_TourGroupOrderConfirmDetailActivity"
    private val ACCOUNT_TYPE = "accountType_TourGroupOrderConfirmDetailActivity"
    /**
     * Request codes 1 to 7 must stay distinct so each returning screen's result can be told apart.
     */
    private val TOUR_GROUP_ORDER_TO_PASSENGER_REQUEST_CODE = 1
    private val TOUR_GROUP_ORDER_TO_HOTEL_REQUEST_CODE = 2
    private val TOUR_GROUP_ORDER_TO_TOTAL_ROOM_TYPE_REQUEST_CODE = 3
    private val TOUR_GROUP_ORDER_TO_CONTRACT_REQUEST_CODE = 4
    private val TOUR_ORDER_ORDER_TO_PROMO_ACTIVITY_REQUEST_CODE = 5
    private val TOUR_ORDER_ORDER_TO_REQUIRE_ACTIVITY_REQUEST_CODE = 6
    private val TOUR_GROUP_CRUISE_SHIP_ORDER_TO_PASSENGER_REQUEST_CODE = 7
    /**
     * These must match response.passengerType exactly, or no passenger data is loaded.
     */
    private val PASSENGER_TYPE_NORMAL = "Normal"
    private val PASSENGER_TYPE_SHIP = "Ship"

    private var tourGroupGA4Param: TourGroupGA4Param? = null
    private var initDefaultSales: PromoSales? = null
    private var defaultSales: PromoSales? = null
    private var tourType: TourType = TourType.NORMAL

    private var priceDetailList: List<PriceDetailItem>? = null
    private var orderRequire: TourGroupOrderRequire? = null
    /**
     * Both flags start false. The order-data flag is set once the confirm detail is bound.
     */
    private var apiDataStatus: ApiDataStatus = ApiDataStatus(
        false,
        false
    )

    private var useCoinsNumber = 0

    //region 人數選擇
    private var isNeedHotel: Boolean = false
    private var isNeedOrderRequire: Boolean = false

    private var selectedPassengerList: List<PaxNumber> = emptyList()
    private var lastSelectedPassenger: List<PaxNumber> = emptyList()
    private var selectedHotel: TourGroupRoomMode? = null

    private var selectedRoomType: List<RoomConfigurationRequest> = emptyList()

    internal var selectedRequire: List<OrderPurchaseRequire> = emptyList()
    internal var lastSelectedRequire: List<OrderPurchaseRequire> = emptyList()

    private var selectedCabinList: List<CabinNumber> = emptyList()
    private var lastSelectedCabinList: List<CabinNumber> = emptyList()

    private var lastSelectedHotel: TourGroupRoomMode? = null

    private var selectedAdultCount: Int = 0
    //endregion

    //region 業務人員選擇
    private var salesGroupCode: String? = null
    private var salesUser: String? = null
    private var companyList: List<CompanyItem>? = null
    private var lastSelectedUser: String? = null
    //endregion

    //region 優惠碼
    private var promoCode: String = ""
    private var prePromoCode = ""
    //endregion

    //region Cola Coins
    private var useRedeemMode = ""
    private val queueITEngine: QueueITEngine by lazy {
        createQueueITEngine()
    }
    //endregion
    //endregion

    //region Override Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTourGroupOrderConfirmDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        presenter = TourGroupOrderConfirmDetailPresenter(lifecycleScope, this)
        showProgressBar()
        updatePromoLayout()

        viewBinding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        showProgressBar()
        // First access to queueITEngine, so createQueueITEngine() builds it here.
        QueueUtil.safeRun(queueITEngine, this)

        // This needs linearLayout to already have a LayoutTransition. If it has none, this call
        // throws.
        viewBinding.linearLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }
    //endregion

    //region ColaCoins Listener
    override fun onColaCoinsUseButtonClick(number: Int, redeemMode: String) {
        useCoinsNumber = number
        useRedeemMode = redeemMode
        showTransProgressBar()
        // The chosen count and mode are kept on the activity before the request is sent. The !!
        // throws if getUseColaCoinsRequest() returns null.
        presenter.useColaCoins(getUseColaCoinsRequest()!!)
    }

    override fun onColaCoinsClearBtnClick() {
        clearColaCoins()
        // The price detail is rebuilt so the total no longer includes the cleared coins.
        updatePriceDetail()
    }
    //endregion

    //region 按鈕事件處理
    override fun onPaxNumberError() {
        // The checks run in order: passengers, hotel, room type. Only the first missing item is
        // reported, and if all three are set no toast is shown.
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
    //endregion

    //region Error
    override fun onReLoad() {
        showProgressBar()
        getApiData()
    }

    /**
     * The next-step button state is refreshed on every return to this screen, not only after
     * binding.
     */
    override fun onResume() {
        super.onResume()
        updateNextStepButton()
    }

    override fun onApiFail(alertMsg: String) {
        // A clickable error view takes the touches, so the content behind it can't be tapped.
        viewBinding.errorView.isClickable = true
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        // The listener is set again on every failure. Retry goes through onReLoad, which shows
        // progress and fetches again.
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@TourGroupOrderConfirmDetailActivity.onReLoad()
            }
        })
        hideProgressBar()
    }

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
    //endregion

    //region Response Handle
    override fun onBindOrderConfirmDetail(response: TourGroupOrderConfirmDetailResponse) {
        tourGroupGA4Param = response.tourGroupGA4Param

        // initDefaultSales keeps the response value as received. defaultSales is assigned
        // separately through setDefaultSales.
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

        updateNextStepButton()

        // The order data is flagged OK before the passenger and company requests start.
        apiDataStatus.setOrderDataIsOK(true)

        // If passengerType is neither value, no passenger request is made and tourType keeps its
        // previous value.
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

        // The company list is requested for both passenger types.
        updateCompanyList()
    }

    override fun onBindCompanyList(response: TourGroupCompanyListResponse, consultValue: String) {
        companyList = response.companyList
        setCompanyList(response.companyList)
    }

    override fun onBindSalesList(response: ConsultSalesResponse) {
        hideTransProgressBar()
        setSalesList(response.salesList)
    }
    //endregion

}
