/*
 * Drives the domestic-trip itinerary step, where the user picks transport (train and ticket), a
 * car rental and a hotel or tour plan, then sees the price and moves on to the order form.
 * onCreate builds the presenter and asks it for the tour's initial data. The init response bound
 * in onBindInitialData decides which selection sections appear and gates almost every other action
 * while it is still null. Each selection opens another screen with launchActivityForResult and
 * comes back in onActivityResult, which stores it in the presenter and clears the choices that
 * depend on it. A new plan triggers a price request, and onBindPriceDetail then enables the
 * confirm button that opens the order form.
 */
package tw.com.valrovio.ui.trip.domestic.order.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectHotelInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.api.response.trip.domestic.PriceDetail
import tw.com.valrovio.api.response.trip.domestic.TripDomesticGA4Param
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectItineraryInitResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderSelectItineraryBinding
import tw.com.valrovio.extension.fromIsoToDate
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.ecommerce.event.GA4AddToCartEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TripDomesticEventItem
import tw.com.valrovio.repository.StringRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.trip.domestic.order.fill.TripDomesticOrderFillActivity
import tw.com.valrovio.ui.trip.domestic.order.select.plan.TripDomesticOrderSelectPlanActivity
import tw.com.valrovio.ui.trip.domestic.order.select.plan.TripDomesticOrderSelectPlanSelectionData
import tw.com.valrovio.ui.trip.domestic.order.select.transport.TripDomesticOrderSelectTransportActivity
import tw.com.valrovio.ui.trip.domestic.order.select.transport.TripDomesticOrderSelectTransportPresenter
import tw.com.valrovio.util.DateFormat

/**
 * Acts as the contract's View: the presenter is built with this activity and the lifecycleScope,
 * and holds all selected data, while this class keeps only the init response and the panel
 * expansion flag.
 */
class TripDomesticOrderSelectItineraryActivity : BaseActivity(), TripDomesticOrderSelectItineraryContract.View {
    
    private lateinit var viewBinding: ActivityTripDomesticOrderSelectItineraryBinding
    private lateinit var presenter: TripDomesticOrderSelectItineraryPresenter
    /**
     * Stays null until onBindInitialData runs; onActivityResult, showPriceDetail,
     * onBindPriceDetail and the start*Activity methods all return early while it is null.
     */
    private var initResponse: TripDomesticOrderSelectItineraryInitResponse? = null
    /**
     * Flipped only by handlePriceDetailLayoutExpansion; clearPriceBar hides the toggle but does
     * not reset this flag.
     */
    private var isPriceDetailExpand = false
    
    companion object {
        /**
         * Extra keys carry the class name as a prefix so they cannot clash with other screens'
         * extras in the same Intent.
         */
        private const val TOUR_NO = "TripDomesticOrderSelectItineraryActivity_tourNo"
        private const val TOUR_DATE = "TripDomesticOrderSelectItineraryActivity_tourDate"
        private const val DEPARTURE_PLACE = "TripDomesticOrderSelectItineraryActivity_departurePlace"
        private const val HOTEL_LIST = "TripDomesticOrderSelectItineraryActivity_hotelList"
        /**
         * onActivityResult uses these codes to tell the three selection results apart.
         */
        private const val REQUEST_CODE_TO_SELECT_TRANSPORT = 1
        private const val REQUEST_CODE_TO_SELECT_CAR_RENTAL = 2
        private const val REQUEST_CODE_TO_SELECT_PLAN = 3
        /**
         * Compared against the init response's trafficType: TRANSPORT shows transport and plan,
         * CAR_RENTAL shows car rental and plan, CAR_RENTAL_TWO shows all three sections.
         */
        const val TRANSPORT = "交通"
        const val CAR_RENTAL = "租車１"
        const val CAR_RENTAL_TWO = "租車２"
        
        fun getIntent(context: Context, tourNo: Int, tourDate: String, departurePlace: String, hotelList: List<TripDomesticOrderSelectHotelInfo>?): Intent {
            return Intent(context, TripDomesticOrderSelectItineraryActivity::class.java).apply {
                putExtra(TOUR_NO, tourNo)
                putExtra(TOUR_DATE, tourDate)
                putExtra(DEPARTURE_PLACE, departurePlace)
                // putParcelableArrayListExtra needs an ArrayList, so the list is copied; a null
                // hotelList stores a null extra, which saveInitHotelList reads back as null.
                putParcelableArrayListExtra(HOTEL_LIST, hotelList?.let { ArrayList(it) })
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTripDomesticOrderSelectItineraryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        presenter = TripDomesticOrderSelectItineraryPresenter(
            lifecycleScope, this, StringRepository(this)
        )
        // Reads the tour number and date from the launching Intent, so this must run after the
        // presenter exists.
        getInitialData()
        initBar()
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive before the init data is bound are dropped, which keeps the
        // initResponse!! further down from failing.
        initResponse ?: return
        when {
            /* 交通 */
            requestCode == REQUEST_CODE_TO_SELECT_TRANSPORT && resultCode == Activity.RESULT_OK -> {
                // The key "result_Data" must match the one the transport screen puts into its
                // result Intent.
                val result = data?.getParcelableExtra<TripDomesticOrderSelectTransportPresenter.TransportResult>("result_Data")
                val itemData = presenter.getTransportRestoreData()
                result ?: return
                // Only a result with neither trains nor a ticket is ignored; one of the two is
                // enough to continue.
                if (result.trainInfoList == null && result.ticketInfo == null) return
                // Relies on TransportResult equality: an unchanged selection returns here, so the
                // current plan and price survive.
                if (result == itemData) return
                (::clearPlanData)()
                (::clearPriceBar)()
                (::clearPriceDetailView)()
                presenter.updateVehicleType(vehicleType = result.vehicleType)
                presenter.updateTicketInfo(ticketInfo = result.ticketInfo)
                presenter.updateTrainInfoList(trainInfoList = result.trainInfoList)
                // The return date becomes the date of the last train in the list; with no train
                // list, null is passed.
                presenter.updateReturnDate(result.trainInfoList?.last()?.trainDate?.value)
                viewBinding.selectTransport.gone()
                viewBinding.transportView.show()
                viewBinding.transportView.setOnClickListener { startSelectTransportActivity() }
                val ticketList = presenter.getViewDataForTicket() ?: emptyList()
                val trainList: List<TripDomesticOrderSelectItineraryResultView.ResultData> = presenter.getViewDataForTrain() ?: emptyList()
                // Ticket rows come first, then train rows, in one combined list for the result
                // view.
                val combinedList = ticketList + trainList
                viewBinding.transportView.setTransportResultData(transportationDataList = combinedList)
            }
            /* 租車 */
            requestCode == REQUEST_CODE_TO_SELECT_CAR_RENTAL && resultCode == Activity.RESULT_OK -> {
                val result = data?.getParcelableExtra<TripDomesticOrderSelectTransportPresenter.TransportResult>("result_Data")
                val itemData = presenter.getTransportRestoreData()
                result ?: return
                // Only the rent list is checked here; a result holding trains alone is ignored
                // under this request code.
                if (result.rentInfoList == null) return
                if (result == itemData) return
                (::clearPlanData)()
                (::clearPriceBar)()
                (::clearPriceDetailView)()
                presenter.updateVehicleType(vehicleType = result.vehicleType)
                presenter.updateCarRentalData(carRentalData = result.rentInfoList)
                viewBinding.selectCarRental.gone()
                viewBinding.carRentalView.show()
                viewBinding.carRentalView.setOnClickListener { startSelectCarRentalActivity() }
                val carRentalList = presenter.getViewDataForCarRental() ?: emptyList()
                viewBinding.carRentalView.setTransportResultData(transportationDataList = carRentalList)
            }
            /* 飯店 */
            requestCode == REQUEST_CODE_TO_SELECT_PLAN && resultCode == 1 -> {
                val result = data?.getParcelableExtra<TripDomesticOrderSelectPlanSelectionData>("TripDomesticOrderSelectPlanActivity_selectedData")
                val request = presenter.getSelectPlanRequest(tourNo = getTourNo(), departureDate = initResponse!!.departureDate, returnDate = getReturnDate())
                result ?: return
                // Returns only when the hotel list, extension days and tour options all equal the
                // presenter's current request; any difference counts as a new plan.
                if (result.hotelList == request.hotelList) {
                    if (result.extensionDays == request.extensionDays) {
                        if (result.tourOptionList == request.tourOptionList) {
                            return
                        }
                    }
                }
                (::clearPriceDetailView)()
                viewBinding.selectPlan.gone()
                viewBinding.planView.show()
                viewBinding.planView.setOnClickListener { startSelectPlanActivity() }
                presenter.updatePlanData(result)
                val planResultData = presenter.getViewDataForPlan(result.displayData)
                viewBinding.planView.setPlanResultData(planResultData)
                (::showPriceDetail)()
            }
        }
    }
    
    override fun onBindInitialData(response: TripDomesticOrderSelectItineraryInitResponse) {
        // Stored first because every later selection and price call reads departureDate and
        // trafficType from this response.
        initResponse = response
        // 設置標題
        viewBinding.title.text = response.tourName
        // 設置出發到返回的區間
        val startDate = response.departureDate.fromIsoToDate()
        val endDate = response.returnDate.fromIsoToDate()
        // Both ISO dates from the response are shown in yyyy/MM/dd form as "start - end".
        val start = DateFormat.formatDateToString(startDate, "yyyy/MM/dd")
        val end = DateFormat.formatDateToString(endDate, "yyyy/MM/dd")
        viewBinding.dateRange.text = "$start - $end"
        // 設置選項
        when (response.trafficType) {
            TRANSPORT -> {
                viewBinding.transportAnimateLayout.show()
                viewBinding.planAnimateLayout.show()
                setSelectTransportClickListener()
                setSelectPlanClickListener()
            }
            CAR_RENTAL -> {
                viewBinding.carRentalAnimateLayout.show()
                viewBinding.planAnimateLayout.show()
                setSelectCarRentalClickListener()
                setSelectPlanClickListener()
            }
            CAR_RENTAL_TWO -> {
                viewBinding.transportAnimateLayout.show()
                viewBinding.carRentalAnimateLayout.show()
                viewBinding.planAnimateLayout.show()
                setSelectTransportClickListener()
                setSelectCarRentalClickListener()
                setSelectPlanClickListener()
            }
            else -> onApiFail("")
        }
    }
    
    override fun onBindPriceDetail(response: TripDomesticOrderSelectItineraryPriceDetailResponse) {
        // Without an init response the price is not shown at all, since the confirm action needs
        // the departure date.
        val departureDate = initResponse?.departureDate ?: return
        // 設置總金額
        viewBinding.priceBar.setPrice(response.totalPrice)
        // 設置確認訂單按鈕
        viewBinding.priceBar.setConfirmButtonEnable(true)
        // 設置價格圖表
        response.priceDetail?.let { (::setPriceDetailLayout)(it) }
        // The return date and presenter state are read when the button is clicked, not when the
        // price arrives.
        viewBinding.priceBar.setConfirmButtonListener {
            // GA4 AddToCart
            try {
                presenter.tripDomesticGA4Param?.let { (::logGA4AddToCartEvent)(it) }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("[GA4] TripDomesticOrderSelectItineraryActivity logGA4AddToCartEvent exception -> $e")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // 進入訂單頁
            val repositoryParam = presenter.getPriceDetailRequest(getTourNo(), departureDate = departureDate, returnDate = getReturnDate())
            startActivity(TripDomesticOrderFillActivity.getIntent(context(), repositoryParam, presenter.tripDomesticGA4Param))
        }
    }
    
    /**
     * Copies each ecommerce item into a GA4 event item; empty strings in item type, THSR ticket
     * and package type become null. If ecommerce is null, both currency and items are null.
     */
    private fun logGA4AddToCartEvent(param: TripDomesticGA4Param) {
        val currency = param.ecommerce?.currency
        val items = param.ecommerce?.items?.map {
            GA4TripDomesticEventItem(
                itemId = it.itemId,
                itemName = it.itemName,
                itemBrand = it.itemBrand,
                itemCategory = it.itemCategory,
                itemCategory2 = it.itemCategory2,
                itemCategory3 = it.itemCategory3,
                itemCategory4 = it.itemCategory4,
                itemCategory5 = it.itemCategory5,
                itemVariant = it.itemVariant,
                itemType = it.itemType?.ifEmpty { null },
                itemQuantity = it.itemQuantity,
                itemPrice = it.itemPrice,
                itemProjectTag = it.itemProjectTag,
                itemTHSRTicket = it.itemTHSRTicket?.ifEmpty { null },
                itemPackageType = it.itemPackageType?.ifEmpty { null },
            )
        }
        GA4AddToCartEvent(null, currency, items).logEvent(context = applicationContext)
    }
    
    override fun showProgressBar() {
        viewBinding.progressBar.show()
    }
    
    override fun hideProgressBar() {
        viewBinding.progressBar.gone()
    }
    
    /**
     * Reformats the departure date but shows the given return date as passed; with no init
     * response the start part is empty, giving " - returnDate".
     */
    override fun updateReturnDate(returnDate: String) {
        val departureDate = initResponse?.departureDate
        val string = departureDate?.let {
            val date = it.fromIsoToDate()
            DateFormat.formatDateToString(date, "yyyy/MM/dd")
        } ?: ""
        viewBinding.dateRange.text = "$string - $returnDate"
    }
    
    /**
     * Shows the error view in API-fail mode; its reload button runs getInitialData again.
     */
    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                getInitialData()
            }
        })
        viewBinding.progressBar.gone()
    }
    
    /**
     * Same recovery as onApiFail but in no-internet mode.
     */
    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                getInitialData()
            }
        })
        viewBinding.progressBar.gone()
    }
    
    private fun getInitialData() {
        // getIntExtra falls back to 0, so 0 means the tour number is missing and the error view is
        // shown instead of calling the presenter.
        val tourNo = getTourNo().takeIf { it != 0 } ?: run {
            onApiFail("")
            return
        }
        // A missing tour date is passed on as an empty string.
        val tourDate = intent.getStringExtra(TOUR_DATE) ?: ""
        presenter.getInitialData(tourNo, tourDate)
        (::saveInitHotelList)()
    }
    
    /**
     * Called only after a plan result; the return date comes from getReturnDate, so a
     * train-derived date wins over the init one.
     */
    private fun showPriceDetail() {
        val departureDate = initResponse?.departureDate ?: return
        presenter.getPriceDetail(
            tourNo = getTourNo(),
            departureDate = departureDate,
            returnDate = getReturnDate()
        )
    }
    
    private fun initBar() {
        viewBinding.bar.setOnNavigationClickListener { finish() }
    }
    
    private fun setSelectTransportClickListener() {
        viewBinding.selectTransport.setOnClickListener { startSelectTransportActivity() }
    }
    
    /**
     * Sends the presenter's current transport data with the request so the transport screen
     * receives the existing selection.
     */
    private fun startSelectTransportActivity() {
        val departureDate = initResponse?.departureDate ?: return
        val tourNo = getTourNo()
        val departurePlace = getDeparturePlace()
        val transportRestoreData = presenter.getTransportRestoreData()
        // The TRANSPORT category tells the shared transport screen to offer trains and tickets.
        val repositoryParam = TripDomesticOrderSelectTransportRequest(
            tourNo, departureDate, departurePlace, TRANSPORT
        )
        launchActivityForResult(
            TripDomesticOrderSelectTransportActivity.getIntent(
                context(), repositoryParam, transportRestoreData
            ), REQUEST_CODE_TO_SELECT_TRANSPORT
        )
    }
    
    private fun setSelectCarRentalClickListener() {
        viewBinding.selectCarRental.setOnClickListener { startSelectCarRentalActivity() }
    }
    
    /**
     * Opens the same transport screen as startSelectTransportActivity, but with the category "租車"
     * and a different request code.
     */
    private fun startSelectCarRentalActivity() {
        val departureDate = initResponse?.departureDate ?: return
        val tourNo = getTourNo()
        val departurePlace = getDeparturePlace()
        val transportRestoreData = presenter.getTransportRestoreData()
        val repositoryParam = TripDomesticOrderSelectTransportRequest(
            tourNo, departureDate, departurePlace, "租車"
        )
        launchActivityForResult(
            TripDomesticOrderSelectTransportActivity.getIntent(
                context(), repositoryParam, transportRestoreData
            ), REQUEST_CODE_TO_SELECT_CAR_RENTAL
        )
    }
    
    private fun setSelectPlanClickListener() {
        viewBinding.selectPlan.setOnClickListener {
            // A plan can be picked only after the transport the tour needs is chosen; otherwise
            // the tap opens the missing transport step instead.
            if (isSelectedTransportData()) {
                startSelectPlanActivity()
            } else {
                handleTransportSelection()
            }
        }
    }
    
    private fun handleTransportSelection() {
        when (initResponse?.trafficType) {
            TRANSPORT -> startSelectTransportActivity()
            CAR_RENTAL -> startSelectCarRentalActivity()
            // For CAR_RENTAL_TWO, trains are requested first; once a train list exists, the car
            // rental screen opens.
            CAR_RENTAL_TWO -> {
                if (presenter.selectedTrainInfoList == null) startSelectTransportActivity()
                else startSelectCarRentalActivity()
            }
        }
    }
    
    /**
     * A null init response or an unknown trafficType reaches the else branch, so the plan stays
     * blocked.
     */
    private fun isSelectedTransportData(): Boolean {
        return when (initResponse?.trafficType) {
            TRANSPORT -> presenter.selectedTrainInfoList != null
            CAR_RENTAL -> presenter.selectedCarRentalDataList != null
            CAR_RENTAL_TWO -> presenter.selectedTrainInfoList != null &&
                    presenter.selectedCarRentalDataList != null
            else -> false
        }
    }
    
    private fun startSelectPlanActivity() {
        val departureDate = initResponse?.departureDate ?: return
        val tourNo = getTourNo()
        // Builds the request from the presenter's current hotel and option state so the plan
        // screen receives what was chosen before.
        val repositoryParam = presenter.getSelectPlanRequest(
            tourNo = tourNo, departureDate = departureDate, returnDate = getReturnDate()
        )
        launchActivityForResult(
            TripDomesticOrderSelectPlanActivity.getIntent(context(), repositoryParam),
            REQUEST_CODE_TO_SELECT_PLAN
        )
    }
    
    /**
     * Resets plan data in the presenter and the view and shows the select button again, so the
     * user must pick a plan anew.
     */
    private fun clearPlanData() {
        presenter.clearPlanData()
        viewBinding.planView.clearResultData()
        viewBinding.selectPlan.show()
        viewBinding.planView.gone()
    }
    
    private fun clearPriceDetailView() {
        viewBinding.priceDetailView.clearPriceDetail()
    }
    
    /**
     * Puts the price bar back to "-", hides the detail toggle and disables confirm, removing both
     * listeners so stale prices cannot be confirmed.
     */
    private fun clearPriceBar() {
        viewBinding.priceBar.apply {
            setPrice("-")
            setPriceDetailViewIsShow(isShow = false)
            setPriceDetailLayoutListener(listener = null)
            setConfirmButtonEnable(isEnable = false)
            setConfirmButtonListener(null)
        }
    }
    
    /**
     * Each tap on the toggle flips the panel and sets the background tap listener again, so
     * tapping the shadow also closes the panel.
     */
    private fun setPriceDetailLayout(priceDetailList: List<PriceDetail>) {
        viewBinding.priceBar.apply {
            setPriceDetailViewIsShow(isShow = true)
            setPriceDetailLayoutListener(listener = {
                handlePriceDetailLayoutExpansion()
                setPriceDetailBackgroundClickListener()
            })
        }
        viewBinding.priceDetailView.setPriceDetailList(priceDetails = priceDetailList)
    }
    
    private fun setPriceDetailBackgroundClickListener() {
        viewBinding.priceDetailBackground.setOnClickListener {
            handlePriceDetailLayoutExpansion()
        }
    }
    
    /**
     * The flag is flipped after choosing the animation, so a true value means the panel was open
     * before this call and is now closing.
     */
    private fun handlePriceDetailLayoutExpansion() {
        if (isPriceDetailExpand) {
            collapsePriceDetailView()
        } else {
            expandPriceDetailView()
        }
        isPriceDetailExpand = !isPriceDetailExpand
    }
    
    private fun expandPriceDetailView() {
        showPriceDetailLayout()
        showPriceDetailShadow()
        viewBinding.priceBar.setPriceDetailIconPullDown()
    }
    
    private fun collapsePriceDetailView() {
        hidePriceDetailLayout()
        hidePriceDetailShadow()
        viewBinding.priceBar.setPriceDetailIconPullUp()
    }
    
    /**
     * Returns 0 when the extra is missing; getInitialData treats 0 as a failure.
     */
    private fun getTourNo(): Int {
        return intent?.getIntExtra(TOUR_NO, 0) ?: 0
    }
    
    private fun getDeparturePlace(): String {
        return intent?.getStringExtra(DEPARTURE_PLACE) ?: ""
    }
    
    /**
     * Precedence is the presenter's selected return date, then the init response's date, then an
     * empty string.
     */
    private fun getReturnDate(): String {
        return presenter.getSelectedReturnDate() ?: initResponse?.returnDate ?: ""
    }
    
    private fun saveInitHotelList() {
        val initHotelList = intent.getParcelableArrayListExtra<TripDomesticOrderSelectHotelInfo>(HOTEL_LIST)
        presenter.saveInitHotelList(initHotelList)
    }
    
    /**
     * doOnPreDraw waits until the view is measured so it can start one full height below; alpha 0
     * keeps the first unmoved frame hidden, then it slides up over 300 ms.
     */
    private fun showPriceDetailLayout() {
        viewBinding.priceDetailView.apply {
            visibility = View.VISIBLE
            alpha = 0f
            show()
            doOnPreDraw {
                translationY = height.toFloat()
                alpha = 1f
                animate()
                    .translationY(0f)
                    .setDuration(300)
                    .start()
            }
        }
    }
    
    private fun showPriceDetailShadow() {
        viewBinding.priceDetailBackground.visibility = View.VISIBLE
    }
    
    /**
     * Slides the panel down by its own height over 300 ms and sets it to GONE only when the
     * animation ends, so it stays visible while moving.
     */
    private fun hidePriceDetailLayout() {
        viewBinding.priceDetailView.animate()
            .translationY(viewBinding.priceDetailView.height.toFloat())
            .setDuration(300)
            .withEndAction { viewBinding.priceDetailView.visibility = View.GONE }
            .start()
    }
    
    private fun hidePriceDetailShadow() {
        viewBinding.priceDetailBackground.visibility = View.GONE
    }
    
}
