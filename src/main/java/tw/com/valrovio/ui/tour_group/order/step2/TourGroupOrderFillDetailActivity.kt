/*
 * Runs the second step of a tour group order: it loads the fill-in data for the request passed in
 * the intent, builds the buyer, passenger, room representative, requirement and price sections
 * from the response, and on confirm gathers every section back into one order request for the
 * presenter to check. The presenter answers through the View callbacks. It either returns field
 * errors, which are bound back onto the buyer, passenger and room views, or an accepted order,
 * which opens the success screen and logs analytics. Names and genders typed into the passenger
 * views are kept in passengerArray and pushed into the requirement and room representative views
 * so their labels follow. Each per-passenger requirement view opens a separate screen and receives
 * the chosen items back through an activity result keyed by the view's index.
 */
package tw.com.valrovio.ui.tour_group.order.step2

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.facebook.shimmer.Shimmer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.parceler.Parcels

import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.BuyerData
import tw.com.valrovio.api.request.tour_group.Cabin
import tw.com.valrovio.api.request.tour_group.PaxInsertData
import tw.com.valrovio.api.request.tour_group.Require
import tw.com.valrovio.api.request.tour_group.RequireItem
import tw.com.valrovio.api.request.tour_group.RequireServiceItem
import tw.com.valrovio.api.request.tour_group.RoomData
import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupSendOrderRequest
import tw.com.valrovio.api.response.tour_group.Buyer
import tw.com.valrovio.api.response.tour_group.CabinPaxData
import tw.com.valrovio.api.response.tour_group.ErrorBuyer
import tw.com.valrovio.api.response.tour_group.ErrorPax
import tw.com.valrovio.api.response.tour_group.ErrorRoom
import tw.com.valrovio.api.response.tour_group.MyPax
import tw.com.valrovio.api.response.tour_group.OrderOk
import tw.com.valrovio.api.response.tour_group.OrderRequire
import tw.com.valrovio.api.response.tour_group.PaxData
import tw.com.valrovio.api.response.tour_group.PaxInformation
import tw.com.valrovio.api.response.tour_group.PriceDetail
import tw.com.valrovio.api.response.tour_group.Room
import tw.com.valrovio.api.response.tour_group.SelectedRequire
import tw.com.valrovio.api.response.tour_group.TourGroupGA4Param
import tw.com.valrovio.api.response.tour_group.TourGroupOrderFillDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSendOrderResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderFillDetailBinding
import tw.com.valrovio.databinding.ItemHorizontalTwoTextView160DpWidthBinding
import tw.com.valrovio.databinding.ItemMpBookingPriceBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4PurchaseEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TourGroupEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.TitleAndContentBottomSheet
import tw.com.valrovio.ui.tour_group.order.step2.other_require.TourGroupOrderOtherRequireActivity
import tw.com.valrovio.ui.tour_group.order.success.TourGroupOrderSuccessActivity
import tw.com.valrovio.util.setupHideKeyboardListener

/**
 * Serves as the presenter's view and as the listener for the requirement and passenger custom
 * views, which call back into onRequireItemClick, onTypingName and onSelectGender.
 */
class TourGroupOrderFillDetailActivity : BaseActivity(), TourGroupOrderFillDetailContract.View,
    TourGroupOrderFillRequireCustomView.TourGroupOrderFillRequireCustomViewListener,
    TourGroupOrderFillDetailPassengerCustomView.TourGroupOrderFillDetailPassengerCustomViewListener {
    private lateinit var binding: ActivityTourGroupOrderFillDetailBinding
    private lateinit var orderFillRequest: TourGroupFillDetailRequest
    private lateinit var presenter: TourGroupOrderFillDetailContract.Presenter
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    /**
     * True while the price detail panel is open; flipped on every tap of the price bar or the dark
     * overlay.
     */
    private var isExpand: Boolean = false
    /**
     * Set for 500 ms after an accepted confirm tap by isClick(), then cleared by a delayed
     * main-thread task.
     */
    private var isClick = false
    /**
     * Limit for the free-text requirement field; longer input is cut back to this length by the
     * watcher in setOtherRequirementView.
     */
    private val maxTextCount = 140
    /**
     * Rebuilt on every bind by setSelectedRequireLayout and sent as the selected part of Require
     * on confirm, so onBindOrderFillData must have run before confirm can read it.
     */
    private lateinit var selectedRequireList: MutableList<RequireServiceItem>
    /**
     * One entry per passenger view: index i matches the i-th passenger view and the i-th
     * requirement view. It is assigned in setPassengerLayout, and setRoomRepresentLayout and
     * setOrderRequireLayout read it, so they must run after that.
     */
    private lateinit var passengerArray: Array<PassengerData>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourGroupOrderFillDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The request must be present under the key written by getIntent; Parcels.unwrap turns the
        // Parceler wrapper back into the request object.
        orderFillRequest = Parcels.unwrap(
            intent.getParcelableExtra(
                TOUR_GROUP_ORDER_FILL_REQUEST
            )
        )
        // Passing lifecycleScope ties any coroutine the presenter launches in it to this
        // activity's lifecycle.
        presenter = TourGroupOrderFillDetailPresenter(lifecycleScope, this)
        // The load runs asynchronously; its outcome arrives through onBindOrderFillData,
        // onNetWorkError or onApiFail.
        presenter.getTourGroupOrderFillData(orderFillRequest)
        setupOnBackPressedCallback()
        binding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Enabling CHANGING makes these containers animate size changes of their children, such as
        // error texts appearing or the buyer fields switching to edit mode, not only views being
        // added or removed.
        binding.linearLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.buyerInfoLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.roomRepresentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        setOtherRequirementView()
        // Opens and closes the price detail panel together with the dimming overlay; the icon
        // shows pull-down while open and pull-up while closed.
        binding.priceDetailClickLayout.setOnClickListener {
            if (isExpand) {
                binding.priceDetailLayout.gone()
                binding.blackView.gone()
                binding.moreIcon.setImageResource(R.drawable.vc_purple_pull_up)
            } else {
                binding.priceDetailLayout.show()
                binding.blackView.show()
                binding.moreIcon.setImageResource(R.drawable.vc_purple_pull_down)
            }
            isExpand = !isExpand
        }
        // Tapping the overlay reuses the bar's click, so the open state in isExpand is kept in one
        // place.
        binding.blackView.setOnClickListener {
            binding.priceDetailClickLayout.performClick()
        }
        binding.root.setupHideKeyboardListener(this)
        // Registering here in onCreate meets the AndroidX rule that result launchers must be
        // registered before the activity is started.
        setStartForResult()
    }

    private fun setupOnBackPressedCallback() {
        // The callback is added enabled. When it runs, it logs the event, turns itself off and
        // dispatches back again, so default back handling runs once and the callback does not call
        // itself again.
        onBackPressedDispatcher.addCallback(
            this, true
        ) {
            setFirebaseEventForOrderBack()
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Retry path from the error view: it requests the data again and turns the shimmer placeholder
     * back on; onBindOrderFillData later removes it with setShimmer(null).
     */
    override fun onReLoad() {
        presenter.getTourGroupOrderFillData(orderFillRequest)
        val shimmer =
            Shimmer.ColorHighlightBuilder().setAutoStart(true).setTilt(180f).setDirection(1)
                .setBaseColor(
                    Color.parseColor("#ededee")
                ).setHighlightColor(Color.parseColor("#eaeaea")).build()
        binding.shimmerContainer.setShimmer(shimmer)
    }

    /**
     * Hides the price bar so it does not sit over the error view, and puts the error view in
     * no-internet mode with a retry that calls onReLoad.
     */
    override fun onNetWorkError() {
        binding.priceDetailClickLayout.gone()
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        binding.progressBar.gone()
    }

    /**
     * Same handling as onNetWorkError, but the error view is put in API-failure mode.
     */
    override fun onApiFail(alertMsg: String) {
        binding.priceDetailClickLayout.gone()
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        binding.progressBar.gone()
    }

    /**
     * Builds every section from a fresh response. Order matters: setSelectedRequireLayout resets
     * selectedRequireList, and setPassengerLayout assigns passengerArray before
     * setRoomRepresentLayout and setOrderRequireLayout read it.
     */
    override fun onBindOrderFillData(response: TourGroupOrderFillDetailResponse) {
        // Cabin passengers are merged into the regular list first, so the passenger views and
        // passengerArray cover both kinds.
        val information = processPaxInformation(response)
        setColaCoinsDiscountLayout(response.priceDetail.colaCoinMark, response.priceDetail.colaCoinDiscount)
        setBuyerInfoLayout(response.buyer)
        setSelectedRequireLayout(response.orderRequire.require)
        setPriceDetailLayout(response.priceDetail)
        setAppPromoDetailLayout(response.priceDetail)
        setPassengerLayout(information, response.paxList)
        setRoomRepresentLayout(information.room)
        setOrderRequireLayout(response.orderRequire)
        binding.priceDetailClickLayout.show()
        binding.shimmerContainer.setShimmer(null)
        // The listener is replaced on every bind, so it always reads the cabin data of the latest
        // response.
        binding.confirm.setOnClickListener {
            // isClick() drops taps within 500 ms of an accepted one, so a quick double tap does
            // not send two checks.
            if (isClick()) {
                val paxDataList: MutableList<PaxInsertData> = mutableListOf()
                // Passenger entries are collected in view order, which is the order
                // processPaxInformation produced: regular passengers first, then cabin passengers.
                // processCabinConfiguration picks passengers by these positions.
                for (i in 0 until binding.passengersLayout.childCount) {
                    val view = binding.passengersLayout.getChildAt(i)
                    if (view is TourGroupOrderFillDetailPassengerCustomView) {
                        paxDataList.add(view.getPaxFieldRequest())
                    }
                }
                val roomRepresentDataList: MutableList<RoomData> = mutableListOf()
                for (i in 0 until binding.roomRepresentLayout.childCount) {
                    val view = binding.roomRepresentLayout.getChildAt(i)
                    if (view is TourGroupOrderFillDetailRoomRepresentItemCustomView) {
                        roomRepresentDataList.add(view.getChildFieldData())
                    }
                }
                // Cabin entries pick passengers out of paxDataList by cabinPaxIndex, so this must
                // run after the list is complete.
                val cabinConfiguration = processCabinConfiguration(
                    response.cabinPaxDataList.orEmpty(),
                    paxDataList.toList()
                )
                val response = TourGroupSendOrderRequest(
                    tour_Code = orderFillRequest.tourCode,
                    tour_Date = orderFillRequest.tourDate,
                    buyerData = getBuyerData(),
                    paxList = paxDataList,
                    paxNumber = orderFillRequest.paxNo,
                    roomData = roomRepresentDataList,
                    roomConfiguration = orderFillRequest.roomConfiguration!!,
                    cabinConfiguration = cabinConfiguration,
                    require = Require(selectedRequireList, getRequireListData()),
                    requireText = binding.otherRequireText.text.toString(),
                    promoCode = orderFillRequest.promoCode,
                    hotelCode = orderFillRequest.hotelCode,
                    cnb = orderFillRequest.cnb,
                    pricePax = orderFillRequest.pricePax,
                    salesUser = orderFillRequest.salesUser,
                    salesGroupCode = orderFillRequest.salesGroupCode,
                    salesProductName = orderFillRequest.salesProductName,
                    colaCoins = orderFillRequest.colaCoins,
                    coinsRedeemMode = orderFillRequest.coinsRedeemMode
                )
                presenter.checkTourGroupOrderData(response)
                // The progress bar stays visible until checkTourGroupOrderDataFail or
                // checkTourGroupOrderDataSuccess hides it.
                binding.progressBar.show()
            }
        }
    }

    /**
     * Field errors are shown only when the response carries errorOrderInfo, and the progress bar
     * is hidden in every case. Each binder posts its own scroll: rooms first, then passengers,
     * then buyer, and posted tasks run in that order.
     */
    override fun checkTourGroupOrderDataFail(response: TourGroupSendOrderResponse) {
        if (response.errorOrderInfo != null) {
            bindRoomRepresentErrorMsg(response.errorOrderInfo!!.errorRoomList)
            bindPaxErrorMsg(response.errorOrderInfo!!.errorPaxList)
            bindBuyerErrorMsg(response.errorOrderInfo!!.errorBuyer)
            Toast.makeText(this, getString(R.string.data_check_msg11), Toast.LENGTH_SHORT).show()
        }
        binding.progressBar.gone()

    }

    /**
     * Opens the success screen with the accepted order, then logs the generate-order event and,
     * when parameters are present, the GA4 purchase event.
     */
    override fun checkTourGroupOrderDataSuccess(response: OrderOk) {
        if (response != null) {
            startActivity(TourGroupOrderSuccessActivity.getIntent(this, response))
            setFirebaseEventForOrderSuccess()
            // A failure while building or logging the GA4 event is recorded to Crashlytics and
            // does not interrupt the flow; by this point the success screen has already been
            // started.
            try {
                response.tourGroupGA4Param?.let {
                    logGA4PurchaseEvent(it)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("[GA4] TourGroupOrderFillDetailActivity logGA4PurchaseEvent -> $e")
                    recordException(e)
                }
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.networkError_noApi1) + "，" + getString(R.string.networkError_noApi3),
                Toast.LENGTH_SHORT
            ).show()
            FirebaseCrashlytics.getInstance()
                .log("TourGroupOrderFillDetailActivity getOrderDataSuccess null")
        }
        binding.progressBar.gone()
    }

    /**
     * Called from the back callback, which disables itself after its first run, so this event is
     * logged at most once per activity instance.
     */
    private fun setFirebaseEventForOrderBack() {
        FirebaseAnalyticManager.setLogEvent(
            context(),
            Bundle(),
            OtherEvent.APP_GROUP_ORDER_BACK
        )
    }


    /**
     * The section's visibility follows colaCoinMark; the redeem mode and discount text are filled
     * only when it is shown.
     */
    private fun setColaCoinsDiscountLayout(colaCoinMark: Boolean, discount: String) {
        binding.colaCoinsDiscountLayout.setIsShow(colaCoinMark)
        if (colaCoinMark) {
            setRedeemMode()
            binding.colaCoinsDiscount.text = discount
        }
    }

    /**
     * Visibility depends only on the mode string being non-empty. The two known mode values map to
     * the divide and all-for-one texts, and any other value gives a visible label with no text.
     */
    private fun setRedeemMode() {
        val redeemMode = orderFillRequest.coinsRedeemMode
        val isShow = redeemMode.isNotEmpty()
        binding.redeemMode.setIsShow(isShow)
        binding.redeemMode.text = when (redeemMode) {
            "均分" -> getString(R.string.cola_coins_redeem_mode_divide)
            "首位" -> getString(R.string.cola_coins_redeem_mode_all_for_one)
            else -> ""
        }
    }

    private fun setStartForResult() {
        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_FIRST_USER) {
                val data: Intent? = result.data
                onBindOrderRequireData(
                    data?.getIntExtra("CLICKED_INDEX", 0) ?: 0,
                    data?.getSerializableExtra("CLICKED_REQUIRES") as ArrayList<String>
                )
            }
        }
    }

    /**
     * Logs the order with the tour code as item_name and, as item_type, the screen name passed to
     * getIntent; item_type is empty when the intent has none.
     */
    private fun setFirebaseEventForOrderSuccess() {
        val productName = orderFillRequest.tourCode
        val itemSubject = intent.getStringExtra("prev_screen_name") ?: ""
        val bundle = Bundle().apply {
            putString(
                "item_name",
                productName
            )
            putString(
                "item_type",
                itemSubject
            )
        }
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_GROUP_GENERATE_ORDER)
    }

    /**
     * Called by a requirement view. The index is that view's position in orderRequireLayout; it
     * comes back unchanged in the result, so onBindOrderRequireData can find the same view.
     */
    override fun onRequireItemClick(index: Int, require: List<OtherRequireItem>) {
        startForResult.launch(TourGroupOrderOtherRequireActivity.getIntent(this, index, require))
    }

    /**
     * Requirement view i is labelled from passengerArray[i] and numbered from 1. For example, i =
     * 0 yields the label for traveler "1" with that passenger's current name and gender. This
     * relies on one requirement view per passenger entry, which setOrderRequireLayout builds.
     */
    private fun updateRequireListName() {
        for (i in 0 until binding.orderRequireLayout.childCount) {
            val view = binding.orderRequireLayout.getChildAt(i)
            if (view is TourGroupOrderFillRequireCustomView) {
                view.setPassengerName(
                    getString(
                        R.string.travelers_add_number_and_type, (i + 1).toString(),
                        passengerArray[i].name, passengerArray[i].gender
                    )
                )
            }
        }
    }

    /**
     * Every room representative item receives the full list of current names, in passenger order,
     * to choose from.
     */
    private fun updateRoomRepresentNameList() {
        for (i in 0 until binding.roomRepresentLayout.childCount) {
            val view = binding.roomRepresentLayout.getChildAt(i)
            if (view is TourGroupOrderFillDetailRoomRepresentItemCustomView) {
                view.setPassengerNameList(passengerArray.map { it.name }.toTypedArray())
            }
        }
    }

    /**
     * One requirement view is built per passengerArray entry, so passengerArray must already be
     * set for this bind; the labels are filled right after the views are added.
     */
    private fun setOrderRequireLayout(orderRequire: OrderRequire) {
        with(binding.orderRequireTitle) {
            show()
            setBackgroundLayoutColor("#ffffff")
            setTitleText(orderRequire.title)
        }
        binding.orderRequireLayout.removeAllViews()
        passengerArray.forEachIndexed { index, passengerData ->
            val view = TourGroupOrderFillRequireCustomView(this)
            view.setInitial(this, orderRequire, index)
            binding.orderRequireLayout.addView(view)
        }
        updateRequireListName()
    }

    /**
     * Called as a passenger name field changes. Only an actual change refreshes the labels and the
     * room name lists, so repeated calls with the same name do nothing.
     */
    override fun onTypingName(passengerOrder: Int, paxType: String, name: String) {
        if (passengerArray[passengerOrder].name != name) {
            passengerArray[passengerOrder].name = name
            updateRequireListName()
            updateRoomRepresentNameList()
        }
    }

    /**
     * Gender affects only the requirement labels, so the room name lists are not refreshed here.
     */
    override fun onSelectGender(passengerOrder: Int, gender: String) {
        if (passengerArray[passengerOrder].gender != gender) {
            passengerArray[passengerOrder].gender = gender
            updateRequireListName()
        }
    }

    /**
     * selectedRequireList is reset first, so it is empty whenever the section is hidden. A missing
     * title or a missing list hides the whole section.
     */
    private fun setSelectedRequireLayout(selectedRequire: SelectedRequire?) {
        selectedRequireList = mutableListOf()
        if (selectedRequire?.requireList == null || selectedRequire.title == null) {
            binding.selectedRequireLayout.gone()
        } else {
            binding.selectedRequireLayout.show()
            binding.selectedRequireContent.removeAllViews()
            binding.selectedRequireTitle.text = selectedRequire.title
            for (requireList in selectedRequire.requireList) {
                val view =
                    ItemHorizontalTwoTextView160DpWidthBinding.inflate(
                        layoutInflater

                    )
                view.firstTextView.text = requireList.title
                view.secondTextView.text = requireList.content
                binding.selectedRequireContent.addView(view.root)
                // A null title or content is sent as an empty string.
                selectedRequireList.add(RequireServiceItem(requireList.title.orEmpty(), requireList.content.orEmpty()))
            }
        }
    }

    /**
     * Each contact field is shown read-only when the server has a value, and as an edit field when
     * it does not. The phone is read-only only when both zone and number exist. If either is
     * missing, both edit fields are shown, pre-filled with whatever part exists.
     */
    private fun setBuyerInfoLayout(buyerInfo: Buyer) {
        with(binding.buyerTitle) {
            show()
            setBackgroundLayoutColor("#ffffff")
            val title = getString(R.string.buyer_data)
            setTitleText(title)
        }
        with(binding) {
            buyerName.text = buyerInfo.name
            if (buyerInfo.email.isEmpty()) {
                editEmailLayout.show()
                emailText.gone()
            } else {
                emailText.show()
                emailText.text = buyerInfo.email
                editEmailLayout.gone()
            }
            if (buyerInfo.mobileNo.isEmpty()) {
                editMobileLayout.show()
                mobileText.gone()
            } else {
                mobileText.show()
                mobileText.text = buyerInfo.mobileNo
                editMobileLayout.gone()
            }
            if (buyerInfo.phoneNo.isEmpty() || buyerInfo.phoneZone.isEmpty()) {
                editPhoneLayout.show()
                phoneZoneEditText.setText(buyerInfo.phoneZone)
                phoneEditText.setText(buyerInfo.phoneNo)
                phoneNoLayout.gone()
            } else {
                phoneNoLayout.show()
                phoneZoneText.text = buyerInfo.phoneZone
                phoneText.text = buyerInfo.phoneNo
                editPhoneLayout.gone()
            }
            // Edit switches all three contact fields into edit mode, pre-filled with the server
            // values. It greys the name, which stays read-only, and hides the button; getBuyerData
            // reads the button's visibility to know this happened.
            editBtn.setOnClickListener {
                emailText.gone()
                editEmailLayout.show()
                emailEditText.setText(buyerInfo.email)
                mobileText.gone()
                editMobileLayout.show()
                mobileEditText.setText(buyerInfo.mobileNo)
                phoneNoLayout.gone()
                editPhoneLayout.show()
                phoneZoneEditText.setText(buyerInfo.phoneZone)
                phoneEditText.setText(buyerInfo.phoneNo)
                binding.buyerName.setTextColor(Color.parseColor("#6e6e6e"))
                val layoutParams =
                    binding.buyerNameLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 12.dp)
                editBtn.gone()
            }
        }
    }

    private fun setPriceDetailLayout(priceDetail: PriceDetail) {
        binding.priceDetailClickLayout.show()
        binding.price.text = priceDetail.totalPrice
        // The promotion row is hidden only for the exact string "0"; any other value, such as
        // "150", is shown as given.
        if (priceDetail.promoDiscount != "0") {
            binding.promoLayout.show()
            binding.promoCountText.text = priceDetail.promoDiscount
        } else {
            binding.promoLayout.gone()
        }

        // Rows are cleared first, so a reload does not add a second copy of each price line.
        binding.priceDetailList.removeAllViews()
        for (priceDetailList in priceDetail.priceDetailList) {
            val singleDetailPrice = ItemMpBookingPriceBinding.inflate(layoutInflater)
            with(singleDetailPrice) {
                price.text = priceDetailList.title
                count.text = priceDetailList.paxNumber
                paxDetail.text = priceDetailList.remark
                itemTotalPrice.text = priceDetailList.price
            }
            binding.priceDetailList.addView(singleDetailPrice.root)
        }
    }

    /**
     * Builds one passenger view per PaxData and a matching passengerArray of blank entries. When
     * paxDataList is null, no views are added and passengerArray is not assigned.
     */
    private fun setPassengerLayout(paxInfo: PaxInformation, paxList: List<MyPax>) {
        with(binding.passengerTitle) {
            show()
            val title = getString(R.string.pax_list)
            setTitleText(title)
            setBackgroundLayoutColor("#ffffff")
            // The info link and its bottom sheet are offered only when there are instructions to
            // show.
            if (paxInfo.instructions.isNotEmpty()) {
                val rightTitle = getString(R.string.fill_info)
                setRightText(rightTitle)
                setRightImage(R.drawable.vc_purple_info)
                setOnRightTitleClickListener {
                    val bottomSheet = BottomSheetDialog(
                        this@TourGroupOrderFillDetailActivity,
                        R.style.CustomBottomSheetDialogTheme
                    )
                    val titleAndContentBottomSheet = TitleAndContentBottomSheet(
                        this@TourGroupOrderFillDetailActivity
                    )
                    titleAndContentBottomSheet.setTitle(getString(R.string.fill_info))
                    titleAndContentBottomSheet.setCancelText(getString(R.string.close))
                    titleAndContentBottomSheet.setContent(paxInfo.instructions)
                    titleAndContentBottomSheet.setCancelClickListener {
                        bottomSheet.dismiss()
                    }
                    bottomSheet.setContentView(titleAndContentBottomSheet)
                    bottomSheet.show()
                }
            }
        }
        binding.passengersLayout.removeAllViews()
        paxInfo.paxDataList?.let {
            for ((index, paxData) in paxInfo.paxDataList.withIndex()) {
                val view = TourGroupOrderFillDetailPassengerCustomView(this)
                view.setOrderFillLayoutData(index, paxData, paxList, this)

                binding.passengersLayout.addView(view)
            }
            // Entries start blank and are filled in by onTypingName and onSelectGender as the
            // passenger views report changes.
            this.passengerArray = Array(it.size) {
                PassengerData("", "")
            }
        }
    }

    /**
     * When there is no room data, both the title and the item list are hidden. Confirm then finds
     * no room items to send, since it reads them from this container.
     */
    private fun setRoomRepresentLayout(room: Room?) {
        if (room != null) {
            with(binding.roomRepresentTitle) {
                show()
                setTitleText(room.title)
                setBackgroundLayoutColor("#ffffff")
                if (room.instruction.isNotEmpty()) {
                    val text = getString(R.string.fill_info)
                    setRightText(text)
                    setRightImage(R.drawable.vc_purple_info)
                    setOnRightTitleClickListener {
                        val bottomSheet = BottomSheetDialog(
                            this@TourGroupOrderFillDetailActivity,
                            R.style.CustomBottomSheetDialogTheme
                        )
                        val titleAndContentBottomSheet = TitleAndContentBottomSheet(
                            this@TourGroupOrderFillDetailActivity
                        )
                        titleAndContentBottomSheet.setTitle(getString(R.string.fill_info))
                        titleAndContentBottomSheet.setCancelText(getString(R.string.close))
                        titleAndContentBottomSheet.setContent(room.instruction)
                        titleAndContentBottomSheet.setCancelClickListener {
                            bottomSheet.dismiss()
                        }
                        bottomSheet.setContentView(titleAndContentBottomSheet)
                        bottomSheet.show()
                    }
                }
            }
            binding.roomRepresentLayout.show()
            binding.roomRepresentLayout.removeAllViews()
            // Items are numbered from 1; bindRoomRepresentErrorMsg matches server error keys
            // against this same 1-based number.
            room.roomConfigurations.forEachIndexed { index, roomConfiguration ->
                val customView = TourGroupOrderFillDetailRoomRepresentItemCustomView(context())
                customView.setRoomRepresent(index + 1, roomConfiguration)
                binding.roomRepresentLayout.addView(customView)
            }
            // Newly added items start without names, so the current passenger names are pushed in
            // right away.
            updateRoomRepresentNameList()
        } else {
            binding.roomRepresentTitle.gone()
            binding.roomRepresentLayout.gone()
        }
    }

    /**
     * Sets up the character counter and the length limit for the free-text requirement field.
     */
    private fun setOtherRequirementView() {
        binding.textCount.text = "0/$maxTextCount"
        binding.otherRequireText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val stringNowLength = editable.length
                binding.textCount.text =
                    stringNowLength.toString() + "/" + maxTextCount.toString()
                // Example: pasting up to 141 characters first shows "141/140". setText then trims
                // the text to 140, which fires this watcher again and sets "140/140" in grey. Back
                // in the outer call, the cursor moves to the end and the counter turns red, so the
                // field ends at 140/140 in red.
                if (stringNowLength > maxTextCount) {
                    binding.otherRequireText.setText(
                        editable.subSequence(
                            0,
                            maxTextCount
                        )
                    )
                    // Places the cursor at the end of the trimmed text after setText has replaced
                    // it.
                    Selection.setSelection(
                        binding.otherRequireText.text as Spannable, maxTextCount
                    )
                    binding.textCount.setTextColor(
                        ResourcesCompat.getColor(
                            resources, R.color.red_cherry_two, null
                        )
                    )
                } else {
                    binding.textCount.setTextColor(
                        ResourcesCompat.getColor(
                            resources, R.color.gray_bright, null
                        )
                    )
                }
            }
        })
        // Keep the parent scroll view from stealing touches while scrolling inside the text field
        binding.otherRequireText.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Interception is allowed again once the finger lifts; returning false lets the field
            // handle the touch normally.
            if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * While editBtn is still shown, each field is read from whichever view is visible: the edit
     * field for values the server lacked, the read-only text otherwise. After Edit is tapped the
     * button is hidden and every value comes from the edit fields. isShown also requires every
     * ancestor to be visible.
     */
    private fun getBuyerData(): BuyerData {
        return if (binding.editBtn.isShown) {
            val email = if (binding.emailEditText.isShown) {
                binding.emailEditText.text.toString()
            } else {
                binding.emailText.text.toString()
            }
            val mobile = if (binding.mobileEditText.isShown) {
                binding.mobileEditText.text.toString()
            } else {
                binding.mobileText.text.toString()
            }

            val phoneZone = if (binding.phoneZoneEditText.isShown) {
                binding.phoneZoneEditText.text.toString()
            } else {
                binding.phoneZoneText.text.toString()
            }

            val phoneNo = if (binding.phoneEditText.isShown) {
                binding.phoneEditText.text.toString()
            } else {
                binding.phoneText.text.toString()
            }
            BuyerData(
                buyer_Name = binding.buyerName.text.toString(),
                buyer_EmailAddress = email,
                buyer_MobileNo = mobile,
                buyer_PhoneZone = phoneZone,
                buyer_PhoneNo = phoneNo
            )
        } else {
            BuyerData(
                buyer_Name = binding.buyerName.text.toString(),
                buyer_EmailAddress = binding.emailEditText.text.toString(),
                buyer_MobileNo = binding.mobileEditText.text.toString(),
                buyer_PhoneZone = binding.phoneZoneEditText.text.toString(),
                buyer_PhoneNo = binding.phoneEditText.text.toString()
            )
        }

    }

    /**
     * Returns one RequireItem per requirement view, in passenger order.
     */
    private fun getRequireListData(): MutableList<RequireItem> {
        val requireList: MutableList<RequireItem> = mutableListOf()
        for (i in 0 until binding.orderRequireLayout.childCount) {
            val view = binding.orderRequireLayout.getChildAt(i)
            if (view is TourGroupOrderFillRequireCustomView) {
                requireList.add(view.getRequireData())
            }
        }
        return requireList
    }

    /**
     * Keys name the buyer fields, and unknown keys are ignored. A message already on screen is
     * kept, so the first message for a field wins until it is cleared. Each call adds another
     * watcher that clears and hides the message on the next edit of that field.
     */
    private fun bindBuyerErrorMsg(errorBuyerList: List<ErrorBuyer>) {
        if (errorBuyerList.isNotEmpty()) {
            for (errorBuyer in errorBuyerList) {
                when (errorBuyer.key) {
                    "Buyer_EmailAddress" -> {
                        binding.emailError.show()
                        if (binding.emailError.text.isEmpty()) {
                            binding.emailError.text = errorBuyer.errorMsg
                        }
                        binding.emailEditText.afterTextChanged {
                            binding.emailError.text = ""
                            binding.emailError.gone()
                        }
                    }

                    "Buyer_MobileNo" -> {
                        binding.mobileError.show()
                        if (binding.mobileError.text.isEmpty()) {
                            binding.mobileError.text = errorBuyer.errorMsg
                        }
                        binding.mobileEditText.afterTextChanged {
                            binding.mobileError.text = ""
                            binding.mobileError.gone()
                        }
                    }

                    "Buyer_PhoneZone" -> {
                        binding.phoneZoneError.show()
                        if (binding.phoneZoneError.text.isEmpty()) {
                            binding.phoneZoneError.text = errorBuyer.errorMsg
                        }
                        binding.phoneZoneEditText.afterTextChanged {
                            binding.phoneZoneError.text = ""
                            binding.phoneZoneError.gone()
                        }
                    }

                    "Buyer_PhoneNo" -> {
                        binding.phoneError.show()
                        if (binding.phoneError.text.isEmpty()) {
                            binding.phoneError.text = errorBuyer.errorMsg
                        }
                        binding.phoneEditText.afterTextChanged {
                            binding.phoneError.text = ""
                            binding.phoneError.gone()
                        }
                    }
                }
            }
            // Posted so the scroll runs after the layout has updated for the newly shown error
            // texts.
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, binding.buyerInfoLayout.top)
            }
        }
    }

    /**
     * Every error is handed to every passenger view. passengersLayout must hold only passenger
     * views, or this throws.
     */
    private fun bindPaxErrorMsg(errorPaxList: List<ErrorPax>) {
        if (errorPaxList.isNotEmpty()) {
            for (i in 0 until binding.passengersLayout.childCount) {
                val view = binding.passengersLayout.getChildAt(i)
                if (view is TourGroupOrderFillDetailPassengerCustomView) {
                    for (errorPax in errorPaxList) {
                        view.setErrorText(errorPax)
                    }
                } else {
                    throw Exception("view type not match")
                }
            }
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, binding.passengersLayout.top)
            }
        }
    }

    /**
     * Every item's errors are cleared first, then an error whose key equals the item's 1-based
     * position is applied. For example, key 2 goes to the item at i = 1. The scroll to the room
     * section is posted even when there are no room errors.
     */
    private fun bindRoomRepresentErrorMsg(roomRepresentList: List<ErrorRoom>) {
        for (i in 0 until binding.roomRepresentLayout.childCount) {
            val view = binding.roomRepresentLayout.getChildAt(i)
            if (view is TourGroupOrderFillDetailRoomRepresentItemCustomView) {
                if (roomRepresentList.isEmpty()) {
                    view.bindRoomRepresentErrorMsg(listOf())
                } else {
                    view.bindRoomRepresentErrorMsg(listOf())
                    for (roomRepresent in roomRepresentList) {
                        if (i + 1 == roomRepresent.key) {
                            view.bindRoomRepresentErrorMsg(roomRepresent.roomKeyList)
                        }
                    }
                }
            }
        }
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, binding.roomRepresentLayout.top)
        }
    }

    /**
     * getChildAt returns null for an index outside the container, which fails the type check, so
     * an out-of-range index is ignored.
     */
    private fun onBindOrderRequireData(index: Int, requireList: ArrayList<String>) {
        val view = binding.orderRequireLayout.getChildAt(index)
        if (view is TourGroupOrderFillRequireCustomView) {
            view.setRequireContent(requireList)
        }
    }

    companion object {
        private const val TOUR_GROUP_ORDER_FILL_REQUEST =
            "Request_TourGroupOrderFillDetailActivity"

        /**
         * Wraps the request with Parceler under the key onCreate reads, and stores the previous
         * screen name that setFirebaseEventForOrderSuccess sends as item_type.
         */
        fun getIntent(
            context: Context,
            orderFillRequest: TourGroupFillDetailRequest,
            prevScreenName: String
        ): Intent {
            val intent = Intent(context, TourGroupOrderFillDetailActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable(
                    TOUR_GROUP_ORDER_FILL_REQUEST,
                    Parcels.wrap(orderFillRequest)
                )
            }
            intent.putExtra("prev_screen_name", prevScreenName)
            intent.putExtras(bundle)
            return intent
        }

        fun getIntent(context: Context): Intent {
            return Intent(context, TourGroupOrderFillDetailActivity::class.java)
        }
    }

    /**
     * Runs action with the new text after every change; the buyer error bindings use it to clear a
     * message once its field is edited.
     */
    private fun EditText.afterTextChanged(action: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                action(editable.toString())
            }
        })
    }

    // Ignores repeated taps within 500 ms
    private fun isClick(): Boolean {
        // The first tap in a window returns true and arms the flag; a main-thread task clears it
        // 500 ms later, and taps in between return false.
        if (isClick) return false
        isClick = true
        Handler(Looper.getMainLooper()).postDelayed({
            isClick = false
        }, 500)
        return true
    }

    private fun setAppPromoDetailLayout(priceDetail: PriceDetail) {
        // Shown only when the detail exists and appPromoMark is set; this method never hides the
        // layout.
        priceDetail.appPromoDetail?.let {
            if (priceDetail.appPromoMark) {
                with(binding) {
                    appPromoTitle.text = it.appPromoName
                    appPromoDiscount.text = it.appPromoDiscount
                    appPromoLayout.show()
                }
            }
        }
    }

    // Appends the cabin passengers to the regular passenger list
    private fun processPaxInformation(paxInfoResponse: TourGroupOrderFillDetailResponse): PaxInformation {
        // Example: two regular passengers and one cabin entry give three PaxData, with the cabin
        // one at index 2. Missing paxInformation gives an empty base list, empty instructions and
        // no room.
        val paxDataList = paxInfoResponse.paxInformation?.paxDataList?.toMutableList() ?: mutableListOf()
        paxInfoResponse.cabinPaxDataList?.forEach { cabinData ->
            val paxData = PaxData(
                cabinData.cabinType,
                cabinData.cabinPaxTitle,
                cabinData.options,
                cabinData.cabinRoomPaxIndex
            )
            paxDataList.add(paxData)
        }
        val instructions = paxInfoResponse.paxInformation?.instructions ?: ""
        val room = paxInfoResponse.paxInformation?.room

        return PaxInformation(
            instructions = instructions,
            paxDataList = paxDataList,
            room = room
        )
    }

    // Groups the filled passengers by cabin group into one Cabin each
    private fun processCabinConfiguration(
        cabinInfoList: List<CabinPaxData>,
        orderFillData: List<PaxInsertData>
    ): List<Cabin> {
        val result = ArrayList<Cabin>()

        // groupBy keeps groups in the order they first appear. Entries (group A, index 2), (group
        // B, index 4) and (group A, index 3) give two Cabins: A with passengers 2 and 3, then B
        // with passenger 4. Type, count and key come from each group's first entry, and
        // cabinPaxIndex must be a valid position in orderFillData.
        cabinInfoList.groupBy { it.cabinGroup }.forEach { (_, group) ->
            val cabinPaxList = group.map { orderFillData[it.cabinPaxIndex] }
            val cabinEntry = Cabin(
                cabinType = group.first().cabinType,
                cabinPaxCount = group.first().cabinPaxCount,
                cabinKey = group.first().cabinKey,
                cabinPaxData = cabinPaxList
            )
            result.add(cabinEntry)
        }
        return result
    }

    /**
     * Copies the server's GA4 parameters field by field into the purchase event and logs it with
     * the application context; a null ecommerce block gives null for every field.
     */
    private fun logGA4PurchaseEvent(params: TourGroupGA4Param) {
        GA4PurchaseEvent(
            transactionId = params.ecommerce?.transactionId,
            currency = params.ecommerce?.currency,
            items = params.ecommerce?.items?.map { item ->
                GA4TourGroupEventItem(
                    itemId = item.itemId,
                    itemName = item.itemName,
                    itemBrand = item.itemBrand,
                    itemCategory = item.itemCategory,
                    itemCategory2 = item.itemCategory2,
                    itemCategory3 = item.itemCategory3,
                    itemCategory4 = item.itemCategory4,
                    itemCategory5 = item.itemCategory5,
                    itemVariant = item.itemVariant,
                    itemType = item.itemType,
                    itemQuantity = item.itemQuantity,
                    itemPrice = item.itemPrice,
                    itemTourCode = item.itemTourCode,
                    itemCabinType = item.itemCabinType,
                    itemPaxNo = item.itemPaxNo,
                    itemRoomType = item.itemRoomType,
                    itemHotelName = item.itemHotelName
                )
            },
            purchaseRevenue = params.ecommerce?.purchaseRevenue,
            shipping = params.ecommerce?.shipping,
            coupon = params.ecommerce?.coupon,
            couponDiscount = params.ecommerce?.couponDiscount,
            colaCoin = params.ecommerce?.colaCoin
        ).logEvent(applicationContext)
    }
}
