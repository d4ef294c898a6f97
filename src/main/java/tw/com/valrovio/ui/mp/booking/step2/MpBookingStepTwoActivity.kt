/*
 * Drives the second booking step: it fills forms from the booking data passed in, lets the user
 * apply a promo code and coins, validates the order and then places it. The user's edits go to the
 * presenter through MpBookingStepTwoContract, and its answers come back through the View callbacks
 * below. Each retail, check and place-order request is built from the same shared state:
 * breakdownNo, pageID, promoCode, useCoinsNumber, useRedeemMode and the two confirmation flags.
 * checkOrderDataSuccess stores orderDetail, which the later repeat and redundancy callbacks need.
 * Result screens are launched for a result, and onActivityResult turns their answers into this
 * activity's own result codes for its caller.
 */
package tw.com.valrovio.ui.mp.booking.step2

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpBookingCheckOrderDataRequest
import tw.com.valrovio.api.request.mp.MpBookingPlaceOrderRequest
import tw.com.valrovio.api.request.mp.MpBookingPromoRetailRequest
import tw.com.valrovio.api.request.mp.Pax
import tw.com.valrovio.api.request.mp.PromoInit
import tw.com.valrovio.api.response.cola_coin.ColaCoin
import tw.com.valrovio.api.response.mp.ConfirmOrderDetail
import tw.com.valrovio.api.response.mp.ErrorOrderDetail
import tw.com.valrovio.api.response.mp.FlightSegment
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeListResponse
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeRetailResponse
import tw.com.valrovio.api.response.mp.MpBookingInit
import tw.com.valrovio.api.response.mp.MpBookingPrice
import tw.com.valrovio.api.response.mp.MpGA4Param
import tw.com.valrovio.api.response.mp.PlaceOrderPriceDetail
import tw.com.valrovio.api.service.mp.MpBookingRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpBookingStepTwoBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4PurchaseEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4MpEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.mp.booking.flight.MpFlightDetailAdapter
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingFareChangeActivity
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingStatusActivity
import tw.com.valrovio.ui.mp.booking.step2.recheck.MpBookingStepTwoPassengerRecheckDialog
import tw.com.valrovio.ui.mp.booking.step2.recheck.PassengerDialogMode
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.util.setupHideKeyboardListener

/**
 * Serves as the presenter's view, as the listener of the passenger recheck dialog
 * (placeOrder(Boolean) and closeRedundancyOrder) and as the listener of the coins widget.
 */
class MpBookingStepTwoActivity : BaseActivity(), MpBookingStepTwoContract.View,
    MpBookingStepTwoPassengerRecheckDialog.MpBookingStepTwoPassengerRecheckDialogListener,
    ColaCoinsCustomView.ColaCoinsListener {

    /**
     * The view binding is inflated in onCreate before any other member touches it, so no callback
     * may run before onCreate.
     */
    lateinit var v: ActivityMpBookingStepTwoBinding
    private lateinit var presenter: MpBookingStepTwoContract.Presenter
    private lateinit var progressDialog: ProgressDialog
    /**
     * breakdownNo, pageID and startDate come from intent extras and fall back to "" when an extra
     * is missing; every presenter request built here carries them.
     */
    private var breakdownNo: String = ""
    private var pageID: String = ""
    private var startDate: String = ""
    /**
     * Starts as the booking's initial price and is replaced by the priceDetail of every promo
     * retail response, whether or not the promo was accepted, before the price view is redrawn.
     */
    private lateinit var priceDetail: MpBookingPrice
    private var priceNote: String? = null
    /**
     * The promo code currently applied and sent in requests; it is reset to "" when a retail check
     * fails, when the promo list opens or when the code is cleared.
     */
    private var promoCode: String = ""
    /**
     * The last code the user picked in the promo screen; it survives promoCode being blanked and
     * is passed back to that screen as the preselection.
     */
    private var prePromoCode: String = ""
    /**
     * Used only as the note shown by the promo screen when the promo list request fails.
     */
    private lateinit var promoNote: String
    /**
     * True from startOrderAnimation until stopAnimation; while it is set, back presses show a
     * toast instead of leaving.
     */
    private var isAnimationLoading: Boolean = false
    /**
     * Set by onApiFail so that a later back press leaves at once with BACK_TO_HOME_RESULT_CODE.
     */
    private var isApiFail: Boolean = false
    /**
     * Assigned in checkOrderDataSuccess; the repeat and redundancy callbacks write orderRemark
     * into it, so they must not arrive before a successful check.
     */
    private lateinit var orderDetail: ConfirmOrderDetail
    /**
     * Both confirmation flags go into every later place-order request and are never reset to false
     * once set.
     */
    private var isUserConfirmPriceDiff: Boolean = false
    private var isUserConfirmRepeatOrder: Boolean = false
    /**
     * Coins to redeem and the redeem mode; 0 and "" mean no coins and are forced back to these
     * values whenever the server or the user drops the coin discount.
     */
    private var useCoinsNumber: Int = 0
    private var useRedeemMode: String = ""
    /**
     * Debounce flag owned by isClick(); true during the one-second window after an accepted tap.
     */
    private var isClick: Boolean = false

    companion object {
        /**
         * Keys for the intent extras written by getIntent and read in onCreate.
         */
        private const val BOOKING_DETAIL = "MpBookingStepTwoActivity_bookingDetail"
        private const val PAGE_ID = "MpBookingStepTwoActivity_pageId"
        private const val BREAKDOWN_NO = "MpBookingStepTwoActivity_breakdownNo"
        private const val START_DATE = "MpBookingStepTwoActivity_startDate"
        private const val COLA_COINS = "MpBookingStepTwoActivity_colaCoins"
        /**
         * Request codes for launched screens; onActivityResult branches on each of them.
         */
        private const val TO_PROMO_ACTIVITY_REQUEST_CODE = 1
        private const val TO_MANUAL_PRICING_REQUEST_CODE = 2
        private const val TO_OVER_TIME_REQUEST_CODE = 3
        private const val TO_FARE_CHANGE_ACTIVITY_REQUEST_CODE = 4
        private const val TO_PAYMENT_REQUEST_CODE = 5
        private const val TO_TIME_OUT_REQUEST_CODE = 6
        /**
         * Result codes this activity hands back to the screen that started it.
         */
        const val BACK_TO_HOME_RESULT_CODE = 1
        const val BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE = 2
        const val GO_TO_ORDER_LIST_RESULT_CODE = 3

        /**
         * Builds the launch intent; colaCoins may be null, and in that case the coins widget is
         * never set up or shown by setColaCoinsDetail.
         */
        fun getIntent(
            context: Context,
            bookingInit: MpBookingInit,
            pageId: String,
            breakdownNo: String,
            startDate: String,
            colaCoins: ColaCoin?
        ): Intent {
            val intent = Intent(context, MpBookingStepTwoActivity::class.java)
            intent.putExtra(BOOKING_DETAIL, bookingInit)
            intent.putExtra(PAGE_ID, pageId)
            intent.putExtra(BREAKDOWN_NO, breakdownNo)
            intent.putExtra(START_DATE, startDate)
            val bundle = Bundle()
            bundle.putParcelable(COLA_COINS, colaCoins)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityMpBookingStepTwoBinding.inflate(layoutInflater)
        setContentView(v.root)
        // The presenter runs its calls in this activity's lifecycleScope and reports back through
        // the View methods below.
        presenter = MpBookingStepTwoPresenter(lifecycleScope, this)
        val bookingDetail: MpBookingInit =
            intent.getParcelableExtra(BOOKING_DETAIL)!!
        priceDetail = bookingDetail.priceDetail
        priceNote = bookingDetail.priceNote
        promoNote = bookingDetail.promoNote
        pageID = intent.getStringExtra(PAGE_ID) ?: ""
        breakdownNo = intent.getStringExtra(BREAKDOWN_NO) ?: ""
        startDate = intent.getStringExtra(START_DATE) ?: ""

        // The adapter is attached now but gets its flight data only in the delayed block further
        // down.
        val layout = MpFlightDetailAdapter(this)
        v.recyclerView.adapter = layout

        v.recyclerView.isNestedScrollingEnabled = true
        v.recyclerView.setHasFixedSize(true)
        v.recyclerView.isFocusable = false

        // The coins widget is configured and shown only when a non-null ColaCoin was passed in.
        setColaCoinsDetail(intent.getParcelableExtra(COLA_COINS))

        // A spinner that cannot be cancelled, shown around the promo list request; it is dismissed
        // in the promo list, promo retail and error callbacks.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.loading_note))
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
        }
        // The toolbar's navigation button goes through the back dispatcher, so it follows the same
        // rules as the system back callback registered below.
        v.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        v.passengerCustomView.setListener(MpBookingStepTwoPassengerListener(bookingDetail, this))
        // Clearing the promo also resets the coins widget, and clearPromoCode asks for a fresh
        // retail price without a code.
        v.clearPromoCodeBtn.setOnClickListener {
            clearPromoCode()
            v.colaCoinsCustomView.resetColaCoinsStatus()
        }
        // Validates the form on the server before anything is placed; the answer arrives in
        // checkOrderDataSuccess or checkOrderDataFail, and both hide the progress bar again. The
        // invoice fields use !!, so a receipt detail with a null field throws here.
        v.nextStep.setOnClickListener {
            v.progressBar.show()
            val passengerList = v.passengerCustomView.getPassengerList()
            val invoiceDetail = v.receiptCustomView.getReceiptDetail()
            presenter.checkOrderData(
                MpBookingCheckOrderDataRequest(
                    breakdownSelectNo = breakdownNo,
                    buyerEmail = v.ordererCustomView.getOrderer().email ?: "",
                    buyerName = v.ordererCustomView.getOrderer().name ?: "",
                    mobileNo = v.ordererCustomView.getOrderer().phone,
                    invoiceDetail = tw.com.valrovio.api.request.mp.InvoiceDetail(
                        invoiceID = invoiceDetail.invoiceID!!,
                        invoiceTitle = invoiceDetail.invoiceTitle!!,
                        invoiceType = invoiceDetail.invoiceType!!
                    ),
                    paxList = passengerList.map {
                        // Each form passenger becomes a Pax: names, id, birthday and title come
                        // from the nested pax, type comes from pax.value, and the license and
                        // foreigner fields come from the outer item. getPlaceOrderRequest repeats
                        // this same mapping.
                        Pax(
                            birthday = it.pax.birthday,
                            chineseName = it.pax.chineseName,
                            englishGivenName = it.pax.englishGivenName,
                            englishSurName = it.pax.englishSurName,
                            id = it.pax.id,
                            licenseCountry = it.licenseCountry,
                            licenseDate = it.licenseDate,
                            licenseNo = it.licenseNo,
                            licenseType = it.licenseType,
                            title = it.pax.title,
                            type = it.pax.value,
                            isForeigner = it.isForeigner,
                        )
                    },
                    pageID = pageID,
                    startDate = startDate
                )
            )
        }
        // Both the promo field and the chevron open the promo list through the isClick() debounce,
        // so a second tap within one second does nothing.
        v.promoEditLayout.setOnClickListener {
            if (isClick()) {
                getPromoCodeList()
            }
        }
        v.chevron.setOnClickListener {
            if (isClick()) {
                getPromoCodeList()
            }
        }
        v.root.setupHideKeyboardListener(this)

        // Fills the flight list and the form views 100 ms after onCreate rather than at once;
        // memberDetail is required here, and the two !! throw if it is null.
        Handler().postDelayed(
            {
                layout.bindFlightDataByBookingStepTwo(bookingDetail.flightSegmentList)
                v.priceCustomView.setPriceDetail(priceDetail, priceNote)
                v.ordererCustomView.setOrderer(bookingDetail.memberDetail!!, bookingDetail.ordererNote)
                v.passengerCustomView
                    .setPassengerData(
                        bookingDetail.paxList,
                        bookingDetail.visaData,
                        bookingDetail.paxNote,
                        bookingDetail.foreignNote,
                        !bookingDetail.memberDetail?.commonPaxList.isNullOrEmpty()
                    )
                v.receiptCustomView.setName(bookingDetail.memberDetail!!.name)
            },
            100
        )
        // Logs the entry analytics event using only the first flight segment, or none when the
        // list is empty.
        setFirebaseEvent(bookingDetail.flightSegmentList.firstOrNull())
        // Back handling is checked in this order: after an API failure the activity leaves with
        // BACK_TO_HOME_RESULT_CODE; during the order animation it only shows a toast; otherwise a
        // debounced dialog asks before leaving, and choosing leave finishes with no result set.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isApiFail) {
                        setResult(BACK_TO_HOME_RESULT_CODE)
                        finish()
                    } else if (isAnimationLoading) {
                        Toast.makeText(
                            this@MpBookingStepTwoActivity,
                            getString(R.string.book_flight_order_note2),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (isClick()) {
                        ColaDialog(this@MpBookingStepTwoActivity).apply {
                            setTitle(getString(R.string.sure_to_leave))
                            setContent(getString(R.string.clear_info_when_leave))
                            setLeftButtonText(getString(R.string.leave))
                            setRightButtonText(getString(R.string.continue_to_fill))
                            setLeftButtonClickListener {
                                dismissDialog()
                                this@MpBookingStepTwoActivity.finish()
                            }
                            setRightButtonClickListener {
                                dismissDialog()
                            }
                            showDialog()
                        }
                    }
                }
            }
        )
    }

    /**
     * Stores the coin choice before the call so that the success and failure callbacks and every
     * later request see it; the current promoCode is sent along so the server checks coins and
     * promo together.
     */
    override fun onColaCoinsUseButtonClick(number: Int, redeemMode: String) {
        useCoinsNumber = number
        useRedeemMode = redeemMode
        presenter.useColaCoins(
            MpBookingPromoRetailRequest(
                breakdownNo,
                pageID,
                promoCode,
                useCoinsNumber,
                useRedeemMode
            )
        )
    }

    /**
     * Drops the coins and asks for the retail price again with the current promo only.
     */
    override fun onColaCoinsClearBtnClick() {
        useCoinsNumber = 0
        useRedeemMode = ""
        getPromoCodeRetailApi()
    }

    /**
     * Returns true at most once per one-second window. For example, taps at 0 ms and 400 ms give
     * true and then false, and a tap at 1100 ms gives true again, because the posted reset cleared
     * the flag at 1000 ms.
     */
    private fun isClick(): Boolean {
        if (isClick) {
            return false
        }
        isClick = true
        Handler().postDelayed(
            { isClick = false },
            1000
        )
        return true
    }

    private fun setColaCoinsDetail(colaCoins: ColaCoin?) {
        colaCoins?.let {
            v.colaCoinsCustomView.show()
            v.colaCoinsCustomView.setListener(this)
            v.colaCoinsCustomView.setHasPaxNumber(true)
            v.colaCoinsCustomView.setColaCoinsDetailData(it, this)
        }
    }

    /**
     * Does nothing when no coins are in use. With 50 coins and a non-empty mode, the text is the
     * mode variant formatted with 50 and the mode label; with no mode, only 50 is formatted in.
     */
    private fun setColaCoinsResult() {
        if (useCoinsNumber != 0) {
            val content = if (useRedeemMode.isNotEmpty()) {
                getString(R.string.use_cola_coins_add_no_and_mode, useCoinsNumber, getRedeemModeResult())
            } else {
                getString(R.string.use_cola_coins_add_no, useCoinsNumber)
            }
            v.colaCoinsCustomView.setResult(content, useCoinsNumber)
        }
    }

    /**
     * Maps the two redeem mode values the widget reports to their localized labels; any other
     * value gives "".
     */
    private fun getRedeemModeResult(): String {
        return if (useRedeemMode == "均分") {
            getString(R.string.cola_coins_redeem_mode_divide)
        } else if (useRedeemMode == "首位") {
            getString(R.string.cola_coins_redeem_mode_all_for_one)
        } else {
            ""
        }
    }

    /**
     * Requests the price for the current promo and coin state; the reply comes back in
     * onBindPromoCodeRetail or getPromoCodeRetailFail.
     */
    private fun getPromoCodeRetailApi() {
        presenter.getPromoCodeRetail(
            MpBookingPromoRetailRequest(
                breakdownNo,
                pageID,
                promoCode,
                useCoinsNumber,
                useRedeemMode
            )
        )
    }

    /**
     * Blanks both the applied and the preselected code, resets the field's look and fetches the
     * price again without a promo.
     */
    private fun clearPromoCode() {
        promoCode = ""
        prePromoCode = promoCode
        v.promoCodeTextView.text = ""
        v.promoCodeTextView.hint = getString(R.string.select_or_enter_your_own)
        v.clearPromoCodeBtn.gone()
        v.promoErrorText.gone()
        getPromoCodeRetailApi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TO_PAYMENT_REQUEST_CODE) {
            // A missing order number is read as 0 and treated as absent.
            val orderNo = data?.getIntExtra("orderNo_PaymentHomeActivity", 0)
            // Result code 3 with a non-zero order number opens the payment screen again under the
            // same request code, so this branch runs again when it returns; every other outcome
            // leaves with BACK_TO_HOME_RESULT_CODE.
            if (resultCode == 3 && orderNo != null && orderNo != 0) {
                launchActivityForResult(
                    PaymentHomeActivity.getIntent(this, orderNo),
                    TO_PAYMENT_REQUEST_CODE
                )
            } else {
                setResult(BACK_TO_HOME_RESULT_CODE)
                finish()
                return
            }
        } else if (requestCode == TO_PROMO_ACTIVITY_REQUEST_CODE) {
            // Result 1 either clears the promo or applies the returned code; the code is stored as
            // both applied and preselected, and then the retail request checks it and sets the
            // price.
            if (resultCode == 1) {
                data?.let {
                    if (it.getBooleanExtra("OrderPromoActivity_IS_PROMOTION_CLEAR", false)) {
                        clearPromoCode()
                    } else {
                        prePromoCode = it.getStringExtra("OrderPromoActivity_PROMOTION_CODE") ?: ""
                        promoCode = it.getStringExtra("OrderPromoActivity_PROMOTION_CODE") ?: ""
                        if (it.getBooleanExtra("OrderPromoActivity_BACK_FROM_ORDER_PROMO_ENTRY", false)) {
                            it.getStringExtra("OrderPromoActivity_PROMOTION_NAME")
                            val price: MpBookingPrice = Parcels.unwrap(
                                it.getParcelableExtra("OrderPromoActivity_MP_PRICE_DETAIL")
                            )
                        }
                        getPromoCodeRetailApi()
                    }
                }
            }
            // Result 2 fetches the promo list again, which reopens the promo screen.
            if (resultCode == 2) {
                getPromoCodeList()
            }
        } else if (requestCode == TO_MANUAL_PRICING_REQUEST_CODE && resultCode == 1) {
            setResult(BACK_TO_HOME_RESULT_CODE)
            finish()
        } else if (requestCode == TO_OVER_TIME_REQUEST_CODE && resultCode == 2) {
            setResult(BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE)
            finish()
        } else if (requestCode == TO_FARE_CHANGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == 1) {
                isUserConfirmPriceDiff = true
                placeOrder()
            }
            if (resultCode == 2) {
                setResult(BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE)
                finish()
            }
        } else if (requestCode == TO_TIME_OUT_REQUEST_CODE) {
            if (resultCode == 1) {
                setResult(BACK_TO_HOME_RESULT_CODE)
                finish()
            } else if (resultCode == 3) {
                setResult(GO_TO_ORDER_LIST_RESULT_CODE)
                finish()
            }
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * An expired login shows a toast and closes the screen without setting a result.
     */
    override fun onApiDeny(alertMsg: String) {
        Toast.makeText(this, getString(R.string.login_validity_expired), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Each form section marks its own errors. Among the orderer, passenger, receipt and promo
     * sections, the first one with an error is scrolled into view, and each message is added to
     * the toast text followed by " \n". dropLast(2) removes the last separator, so "A \nB \n"
     * becomes "A \nB". A displayMessage from the server is also shown in a dialog.
     */
    override fun checkOrderDataFail(errorOrderDetail: ErrorOrderDetail) {
        var error = ""
        var needToMoveToError = false
        if (errorOrderDetail.displayMessage.isNotNullAndNotEmpty()) {
            ColaDialog(this).apply {
                setSubtitle("")
                setContent(errorOrderDetail.displayMessage!!)
                showCenterButton()
                setCenterButtonClickListener {
                    dismissDialog()
                }
                showDialog()
            }
        }
        // The orderer section is checked first, so when it has errors it always takes the scroll.
        if (v.ordererCustomView.showAndGetErrorStatus(errorOrderDetail.buyerDetail)) {
            error = getString(R.string.buyer_data_fill_error) + " \n"
            v.scrollView.scrollTo(0, v.ordererCustomView.top)
            needToMoveToError = true
        }
        // Returns the passenger with errors, or null when there are none; the scroll goes to the
        // bottom of that passenger's view.
        v.passengerCustomView.showAndGetErrorStatus(errorOrderDetail.paxList)?.let {
            error = error + getString(R.string.fill_pax_list_error) + " \n"
            val passengerIndex = v.passengerCustomView.getPassengerIndex(it)
            if (!needToMoveToError) {
                needToMoveToError = true
                v.scrollView.scrollTo(0, passengerIndex.bottom)
            }
        }
        if (v.receiptCustomView.showAndGetErrorStatus(errorOrderDetail.invoiceDetail)) {
            error = error + getString(R.string.fill_transfer_receipt_error) + " \n"
            if (!needToMoveToError) {
                needToMoveToError = true
                v.scrollView.scrollTo(0, v.receiptCustomView.top)
            }
        }
        // The promo error is shown under the promo field and scrolled to only when no earlier
        // section already took the scroll.
        if (!errorOrderDetail.promoCode.isNullOrEmpty()) {
            v.promoErrorText.show()
            v.promoErrorText.text = errorOrderDetail.promoCode
            error += (errorOrderDetail.promoCode + " \n")
            if (!needToMoveToError) {
                v.scrollView.scrollTo(0, v.promoEditLayout.top)
            }
        }
        if (error.isNotEmpty()) {
            Toast.makeText(this, error.dropLast(2), Toast.LENGTH_SHORT).show()
        }
        v.progressBar.gone()
    }

    /**
     * Keeps the checked order for the repeat and redundancy dialogs, then asks the user to confirm
     * the passengers; confirming comes back through placeOrder(Boolean).
     */
    override fun checkOrderDataSuccess(orderDetail: ConfirmOrderDetail) {
        this.orderDetail = orderDetail
        MpBookingStepTwoPassengerRecheckDialog(this).apply {
            setListener(this@MpBookingStepTwoActivity)
            setReCheckDetail(orderDetail, PassengerDialogMode.CHECK)
            show()
        }
        v.progressBar.gone()
    }

    /**
     * Opens the time-out status screen with no order number; its result is handled in the
     * TO_TIME_OUT_REQUEST_CODE branch.
     */
    override fun placeOrderTimeOut() {
        launchActivityForResult(
            MpBookingStatusActivity.getIntent(
                context = this,
                title = getString(R.string.invoicing_operation_in_progress),
                content = getString(R.string.invoicing_check_alert),
                orderNo = "",
                type = MpBookingOrderResultType.TIME_OUT
            ),
            TO_TIME_OUT_REQUEST_CODE
        )
    }

    /**
     * Shows the coin result and then fetches the price again so that the coin discount is
     * included.
     */
    override fun onUseColaCoinsSuccess() {
        setColaCoinsResult()
        getPromoCodeRetailApi()
    }

    /**
     * Shows the error, drops the coins and fetches the price again without them.
     */
    override fun onUseColaCoinsFail(alertMsg: String?) {
        showColaCoinsInputErrorDialog(alertMsg)
        clearColaCoins()
        getPromoCodeRetailApi()
    }

    /**
     * Replaces the price first, then applies promoMark. The coins are then dropped if the response
     * has a disable description, or if colaCoinMark is exactly false, since a null mark leaves
     * them as they are. Only then are the price view and the spinner updated.
     */
    override fun onBindPromoCodeRetail(
        response: MpBookingGetPromoCodeRetailResponse,
        promoCode: String
    ) {
        priceDetail = response.priceDetail
        if (response.promoMark) {
            onBindPromoCodeRetailSuccess(promoCode, response.promoName, response.priceDetail)
        } else {
            onBindPromoCodeRetailFail(promoCode, response.errorMessage)
        }
        if (response.priceDetail.colaCoinDisableDes.isNotNullAndNotEmpty()) {
            useCoinsNumber = 0
            useRedeemMode = ""
            v.colaCoinsCustomView.setCanNotUseWithPromoStatus(response.priceDetail.colaCoinDisableDes!!)
        }
        if (response.priceDetail.colaCoinMark == false) {
            useCoinsNumber = 0
            useRedeemMode = ""
            v.colaCoinsCustomView.clearColaCoinsDiscount()
        }
        v.priceCustomView.setPriceDetail(priceDetail, priceNote)
        progressDialog.dismiss()
    }

    /**
     * The dialog cannot be cancelled, so only its center button closes it; a null message shows as
     * empty content.
     */
    private fun showColaCoinsInputErrorDialog(alertMsg: String?) {
        ColaDialog(this).apply {
            setTitle(getString(R.string.use_cola_coins_no_error))
            setContent(alertMsg ?: "")
            setDialogNotCancelable()
            showCenterButton()
            setCenterButtonClickListener {
                dismissDialog()
            }
            showDialog()
        }
    }

    /**
     * Stores the accepted code; the field shows the promo's name rather than the code, and the
     * clear button appears.
     */
    private fun onBindPromoCodeRetailSuccess(
        promoCode: String,
        promoName: String,
        priceDetail: MpBookingPrice
    ) {
        this.promoCode = promoCode
        v.promoCodeTextView.text = promoName
        v.promoCodeTextView.hint = ""
        v.promoCodeTextView.setTextColor(Color.parseColor("#fc4c02"))
        v.clearPromoCodeBtn.show()
        v.promoErrorText.gone()
    }

    /**
     * Removes the applied code; the error text is visible only when the server sent a non-empty
     * message.
     */
    private fun onBindPromoCodeRetailFail(promoCode: String, errorMessage: String) {
        this.promoCode = ""
        v.promoCodeTextView.text = ""
        v.promoCodeTextView.hint = getString(R.string.select_or_enter_your_own)
        v.promoCodeTextView.setTextColor(Color.parseColor("#d6001c"))
        v.clearPromoCodeBtn.gone()
        v.promoErrorText.text = errorMessage
        v.promoErrorText.setIsShow(errorMessage.isNotEmpty())
    }

    /**
     * The request itself failed: the applied code is blanked but the price view keeps its last
     * value.
     */
    override fun getPromoCodeRetailFail() {
        progressDialog.dismiss()
        promoCode = ""
        Toast.makeText(this, getString(R.string.promo_code_can_not_use) +
                "，" + getString(R.string.networkError_noApi2), Toast.LENGTH_SHORT).show()
    }

    /**
     * Blanks promoCode before opening the picker. The picker receives a retail request with an
     * empty code but the current coin state, plus prePromoCode as the preselection.
     */
    override fun onBindPromoCodeList(response: MpBookingGetPromoCodeListResponse) {
        progressDialog.dismiss()
        promoCode = ""
        val mpBookingPromoRetailRequest = MpBookingPromoRetailRequest(
            breakdownNo,
            pageID,
            "",
            useCoinsNumber,
            useRedeemMode
        )
        launchActivityForResult(
            OrderPromoActivity.getIntentFromMp(
                this,
                response.promoList,
                mpBookingPromoRetailRequest,
                response.promoNote,
                response.promoNoteUrl,
                prePromoCode
            ),
            TO_PROMO_ACTIVITY_REQUEST_CODE
        )
    }

    /**
     * Opens the picker even when the list request fails: no list, this activity's promoNote and an
     * empty note URL.
     */
    override fun getPromoCodeListFail() {
        progressDialog.dismiss()
        promoCode = ""
        val mpBookingPromoRetailRequest = MpBookingPromoRetailRequest(
            breakdownNo,
            pageID,
            "",
            useCoinsNumber,
            useRedeemMode
        )
        launchActivityForResult(
            OrderPromoActivity.getIntentFromMp(
                this,
                null,
                mpBookingPromoRetailRequest,
                promoNote,
                "",
                prePromoCode
            ),
            TO_PROMO_ACTIVITY_REQUEST_CODE
        )
    }

    override fun onPaxNumberError() {
        // no-op
    }

    /**
     * Covers the form with an error view whose button leaves with BACK_TO_HOME_RESULT_CODE;
     * isApiFail stays false, so the system back still follows the normal rules.
     */
    override fun onNetWorkError() {
        progressDialog.dismiss()
        v.progressBar.gone()
        v.errorView.show()
        v.errorView.setButtonText(getString(R.string.search_again))
        v.errorView.setMsg(
            getString(R.string.connection_error_title) +
                    "，" + getString(R.string.network_error_no_link_4)
        )
        v.errorView.setImage(R.drawable.vc_mp_error_searching_airplance)
        v.errorView.button().setOnClickListener {
            setResult(BACK_TO_HOME_RESULT_CODE)
            finish()
        }
    }

    /**
     * Shows the failure view: its navigation button goes home and its retry button returns to the
     * list asking it to reload. isApiFail also makes the system back go home.
     */
    override fun onApiFail(alertMsg: String) {
        progressDialog.dismiss()
        v.progressBar.gone()
        v.apiFailView.show()
        v.apiFailViewBar.setOnNavigationClickListener {
            setResult(BACK_TO_HOME_RESULT_CODE)
            finish()
        }
        v.searchAgain.setOnClickListener {
            setResult(BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE)
            finish()
        }
        isApiFail = true
    }

    /**
     * Shows the same section-by-section errors, scrolling and toast as checkOrderDataFail, then
     * logs the order status code.
     */
    override fun onPlaceOrderFail(errorOrderDetail: ErrorOrderDetail, statusCode: String) {
        var error = ""
        var needToMoveToError = false
        if (errorOrderDetail.displayMessage.isNotNullAndNotEmpty()) {
            ColaDialog(this).apply {
                setSubtitle("")
                setContent(errorOrderDetail.displayMessage!!)
                showCenterButton()
                setCenterButtonClickListener {
                    dismissDialog()
                }
                showDialog()
            }
        }
        if (v.ordererCustomView.showAndGetErrorStatus(errorOrderDetail.buyerDetail)) {
            error = getString(R.string.buyer_data_fill_error) + " \n"
            v.scrollView.scrollTo(0, v.ordererCustomView.top)
            needToMoveToError = true
        }
        v.passengerCustomView.showAndGetErrorStatus(errorOrderDetail.paxList)?.let {
            error = error + getString(R.string.fill_pax_list_error) + " \n"
            val passengerIndex = v.passengerCustomView.getPassengerIndex(it)
            if (!needToMoveToError) {
                needToMoveToError = true
                v.scrollView.scrollTo(0, passengerIndex.bottom)
            }
        }
        if (v.receiptCustomView.showAndGetErrorStatus(errorOrderDetail.invoiceDetail)) {
            error = error + getString(R.string.fill_transfer_receipt_error) + " \n"
            if (!needToMoveToError) {
                needToMoveToError = true
                v.scrollView.scrollTo(0, v.receiptCustomView.top)
            }
        }
        if (!errorOrderDetail.promoCode.isNullOrEmpty()) {
            v.promoErrorText.show()
            v.promoErrorText.text = errorOrderDetail.promoCode
            error += (errorOrderDetail.promoCode + " \n")
            if (!needToMoveToError) {
                v.scrollView.scrollTo(0, v.promoEditLayout.top)
            }
        }
        if (error.dropLast(2).isNotEmpty()) {
            Toast.makeText(this, error.dropLast(2), Toast.LENGTH_SHORT).show()
        }
        setFirebaseEvent(statusCode)
    }

    /**
     * Opens the manual-pricing status screen, then logs analytics. An exception from the GA4
     * purchase event is recorded to Crashlytics and not rethrown, so the screen already launched
     * is not affected.
     */
    override fun onPlaceOrderManualPricing(
        orderNo: String,
        title: String,
        orderMessage: String,
        statusCode: String,
        gA4Param: MpGA4Param
    ) {
        launchActivityForResult(
            MpBookingStatusActivity.getIntent(
                context = this,
                title = title,
                content = orderMessage,
                orderNo = orderNo,
                type = MpBookingOrderResultType.MANUAL_PRICING
            ),
            TO_MANUAL_PRICING_REQUEST_CODE
        )
        setFirebaseEvent(statusCode)
        try {
            logGA4PurchaseEvent(gA4Param)
        } catch (e: Exception) {
            val errorMessage = "[GA4] MpBookingStepTwoActivity logGA4PurchaseEvent manual ticketing exception -> $e"
            FirebaseCrashlytics.getInstance().apply {
                log(errorMessage)
                recordException(e)
            }
        }
    }

    /**
     * The server's message becomes the status screen's title; result 2 from that screen sends the
     * user back to the list to reload.
     */
    override fun onPlaceOrderOverTime(errorMessage: String, statusCode: String) {
        launchActivityForResult(
            MpBookingStatusActivity.getIntent(
                context = this,
                title = errorMessage,
                content = "",
                orderNo = "",
                type = MpBookingOrderResultType.OVER_TIME
            ),
            TO_OVER_TIME_REQUEST_CODE
        )
        setFirebaseEvent(statusCode)
        v.progressBar.gone()
    }

    /**
     * The fare-change screen shows the new price; its result 1 places the order again with
     * isUserConfirmPriceDiff set.
     */
    override fun onPlaceOrderPriceDiff(priceDetail: PlaceOrderPriceDetail, statusCode: String) {
        launchActivityForResult(
            MpBookingFareChangeActivity.getIntent(this, priceDetail),
            TO_FARE_CHANGE_ACTIVITY_REQUEST_CODE
        )
        setFirebaseEvent(statusCode)
    }

    /**
     * Writes the server message into the stored orderDetail, which throws if no check has
     * succeeded yet, and reopens the recheck dialog in REDUNDANCY mode; the dialog can end the
     * flow through closeRedundancyOrder.
     */
    override fun onPlaceOrderRedundancyOrder(message: String, statusCode: String) {
        orderDetail.orderRemark = message
        MpBookingStepTwoPassengerRecheckDialog(this).apply {
            setListener(this@MpBookingStepTwoActivity)
            setReCheckDetail(orderDetail, PassengerDialogMode.REDUNDANCY)
            show()
        }
        setFirebaseEvent(statusCode)
    }

    /**
     * Same as the redundancy case but in REPEAT mode; a confirmation comes back as
     * placeOrder(true).
     */
    override fun onPlaceOrderRepeatOrder(message: String, statusCode: String) {
        orderDetail.orderRemark = message
        MpBookingStepTwoPassengerRecheckDialog(this).apply {
            setListener(this@MpBookingStepTwoActivity)
            setReCheckDetail(orderDetail, PassengerDialogMode.REPEAT)
            show()
        }
        setFirebaseEvent(statusCode)
    }

    /**
     * The order number is parsed with toInt(), so a value that is not numeric throws
     * NumberFormatException before the payment screen opens.
     */
    override fun onPlaceOrderSuccess(orderNo: String, statusCode: String, gA4Param: MpGA4Param) {
        launchActivityForResult(
            PaymentHomeActivity.getIntent(this, orderNo.toInt()),
            TO_PAYMENT_REQUEST_CODE
        )
        setFirebaseEvent(statusCode)
        try {
            logGA4PurchaseEvent(gA4Param)
        } catch (e: Exception) {
            val errorMessage = "[GA4] MpBookingStepTwoActivity logGA4PurchaseEvent ticketing exception -> $e"
            FirebaseCrashlytics.getInstance().apply {
                log(errorMessage)
                recordException(e)
            }
        }
    }

    /**
     * Hides the order animation and turns normal back handling on again.
     */
    override fun stopAnimation() {
        v.animationCustomView.stop()
        v.animationLayout.gone()
        isAnimationLoading = false
    }

    /**
     * Called by the recheck dialog; the repeat flag is stored before the request is built, so it
     * is sent now and in every later placement.
     */
    override fun placeOrder(isUserConfirmRepeatOrder: Boolean) {
        this.isUserConfirmRepeatOrder = isUserConfirmRepeatOrder
        placeOrder()
    }

    override fun closeRedundancyOrder() {
        setResult(BACK_TO_HOME_RESULT_CODE)
        finish()
    }

    /**
     * Resets only the stored coin state; the widget itself is left as it is.
     */
    private fun clearColaCoins() {
        useCoinsNumber = 0
        useRedeemMode = ""
    }

    /**
     * Logs the booking status code returned by each place-order outcome.
     */
    private fun setFirebaseEvent(orderStatus: String) {
        val params = Bundle()
        params.putString("Booking_Status", orderStatus)
        FirebaseAnalyticManager.setLogEvent(context(), params, OtherEvent.APP_MP_BOOKING)
    }

    /**
     * The animation starts, and back is blocked, before the request is sent.
     */
    private fun placeOrder() {
        startOrderAnimation()
        presenter.placeOrder(getPlaceOrderRequest())
    }

    /**
     * Reads the form views at call time, so edits made after the check are included. It carries
     * the confirmation flags and the applied promo, and the PromoInit repeats the page, the
     * breakdown, the promo and the coin state.
     */
    private fun getPlaceOrderRequest(): MpBookingPlaceOrderRequest {
        val passengerList = v.passengerCustomView.getPassengerList()
        val invoiceDetail = v.receiptCustomView.getReceiptDetail()
        return MpBookingPlaceOrderRequest(
            breakdownNo = breakdownNo,
            buyerEmail = v.ordererCustomView.getOrderer().email ?: "",
            buyerName = v.ordererCustomView.getOrderer().name ?: "",
            buyerPhone = v.ordererCustomView.getOrderer().phone,
            invoiceDetail = tw.com.valrovio.api.request.mp.InvoiceDetail(
                invoiceID = invoiceDetail.invoiceID!!,
                invoiceTitle = invoiceDetail.invoiceTitle!!,
                invoiceType = invoiceDetail.invoiceType!!
            ),
            paxList = passengerList.map {
                Pax(
                    birthday = it.pax.birthday,
                    chineseName = it.pax.chineseName,
                    englishGivenName = it.pax.englishGivenName,
                    englishSurName = it.pax.englishSurName,
                    id = it.pax.id,
                    licenseCountry = it.licenseCountry,
                    licenseDate = it.licenseDate,
                    licenseNo = it.licenseNo,
                    licenseType = it.licenseType,
                    title = it.pax.title,
                    type = it.pax.value,
                    isForeigner = it.isForeigner,
                )
            },
            pageID = pageID,
            startDate = startDate,
            isUserConfirmPriceDiff = isUserConfirmPriceDiff,
            isUserConfirmRepeatOrder = isUserConfirmRepeatOrder,
            promoCode = promoCode,
            promoInit = PromoInit(
                pageId = pageID,
                breakdownSelectNo = breakdownNo,
                promoCode = promoCode,
                coinsNumber = useCoinsNumber,
                coinsRedeemMode = useRedeemMode
            )
        )
    }

    /**
     * The spinner shown here is dismissed by onBindPromoCodeList or getPromoCodeListFail.
     */
    private fun getPromoCodeList() {
        progressDialog.show()
        presenter.getPromoCodeList(MpBookingRequest(pageID, breakdownNo))
    }

    /**
     * Always logs the device and member; the segment location is added only when the segment has a
     * non-empty title and its type differs from the literal compared here.
     */
    private fun setFirebaseEvent(flightSegment: FlightSegment?) {
        val title = flightSegment?.title
        val bundle = Bundle()
        bundle.putString("Device_Id", InMemoryStorage.deviceID)
        bundle.putString("Member_No", InMemoryStorage.memberNo)
        if (title.isNotNullAndNotEmpty() && flightSegment?.type != "第一段") {
            bundle.putString("Segment_Location", title)
        }
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_MP_GO_ORDER_INFO)
    }

    /**
     * Three frame sequences for the order animation, with 5, 7 and 7 drawables.
     */
    private fun getAnimationImageViewResource(): List<List<Int>> {
        return listOf(
            listOf(
                R.drawable.vc_mp_booking_loading_luggage_1_1,
                R.drawable.vc_mp_booking_loading_luggage_1_2,
                R.drawable.vc_mp_booking_loading_luggage_1_3,
                R.drawable.vc_mp_booking_loading_luggage_1_4,
                R.drawable.vc_mp_booking_loading_luggage_1_5
            ),
            listOf(
                R.drawable.vc_mp_booking_loading_luggage_2_1,
                R.drawable.vc_mp_booking_loading_luggage_2_2,
                R.drawable.vc_mp_booking_loading_luggage_2_3,
                R.drawable.vc_mp_booking_loading_luggage_2_4,
                R.drawable.vc_mp_booking_loading_luggage_2_5,
                R.drawable.vc_mp_booking_loading_luggage_2_6,
                R.drawable.vc_mp_booking_loading_luggage_2_7
            ),
            listOf(
                R.drawable.vc_mp_booking_loading_luggage_4_1,
                R.drawable.vc_mp_booking_loading_luggage_4_2,
                R.drawable.vc_mp_booking_loading_luggage_4_3,
                R.drawable.vc_mp_booking_loading_luggage_4_4,
                R.drawable.vc_mp_booking_loading_luggage_4_5,
                R.drawable.vc_mp_booking_loading_luggage_4_6,
                R.drawable.vc_mp_booking_loading_luggage_4_7
            )
        )
    }

    /**
     * Passes the frame lists, the number 8, one value of 3000 per sequence and one value of 0 per
     * sequence, the last two converted to Long.
     */
    private fun startOrderAnimation() {
        v.animationCustomView.init(
            getAnimationImageViewResource(),
            8,
            listOf(
                3000,
                3000,
                3000
            ).map { it.toLong() },
            listOf(
                0,
                0,
                0
            ).map { it.toLong() }
        )
        isAnimationLoading = true
        // An empty click listener makes the overlay take taps, so the form beneath cannot be
        // touched while an order is being placed.
        v.animationLayout.setOnClickListener {
            // no-op
        }
        v.animationLayout.show()
    }

    /**
     * Copies the server's ecommerce block into a GA4 purchase event; a null ecommerce leaves every
     * field null, and each item is mapped one to one into a GA4MpEventItem.
     */
    private fun logGA4PurchaseEvent(params: MpGA4Param) {
        val ecommerce = params.ecommerce
        val currency = ecommerce?.currency
        val transactionId = ecommerce?.transactionId
        val purchaseRevenue = ecommerce?.purchaseRevenue
        val shipping = ecommerce?.shipping
        val coupon = ecommerce?.coupon
        val couponDiscount = ecommerce?.couponDiscount
        val colaCoin = ecommerce?.colaCoin
        val items = ecommerce?.items?.map {
            GA4MpEventItem(
                itemId = it.itemId,
                itemName = it.itemName,
                itemBrand = it.itemBrand,
                itemCategory = it.itemCategory,
                itemCategory2 = it.itemCategory2,
                itemCategory3 = it.itemCategory3,
                itemCategory4 = it.itemCategory4,
                itemCategory5 = it.itemCategory5,
                itemVariant = it.itemVariant,
                itemType = it.itemType,
                itemQuantity = it.itemQuantity,
                itemPrice = it.itemPrice,
                itemFlightOperatingCarrier = it.itemFlightOperatingCarrier,
                itemFlightEquipmentType = it.itemFlightEquipmentType,
                itemJourneyType = it.itemJourneyType
            )
        }

        GA4PurchaseEvent(
            transactionId = transactionId,
            currency = currency,
            items = items,
            purchaseRevenue = purchaseRevenue,
            shipping = shipping,
            coupon = coupon,
            couponDiscount = couponDiscount,
            colaCoin = colaCoin
        ).logEvent(applicationContext)
    }
}
