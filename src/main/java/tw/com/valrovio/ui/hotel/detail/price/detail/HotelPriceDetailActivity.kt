/*
 * Shows the price breakdown for one hotel booking and leads the user to the order step. getIntent
 * packs a HotelPriceDetailRequest, and onCreate unpacks it. onCreate then runs a Queue-it engine,
 * and every listener outcome except onQueueViewWillOpen asks HotelPriceDetailPresenter for the
 * price detail. The presenter answers through the View callbacks, which fill the views or show a
 * reload or alert screen. Promo-code and coin choices write into the shared priceDetailRequest
 * before each new presenter request, and results from the promo and order screens are passed back
 * to the caller as this activity's result codes.
 */
package tw.com.valrovio.ui.hotel.detail.price.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueDisabledInfo
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.response.Promo
import tw.com.valrovio.api.response.cola_coin.ColaCoin
import tw.com.valrovio.api.response.hotel.HotelGA4Param
import tw.com.valrovio.api.response.hotel.HotelPrice
import tw.com.valrovio.api.response.hotel.HotelPriceDetailResponse
import tw.com.valrovio.api.response.hotel.NoteText
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelPriceDetailBinding
import tw.com.valrovio.databinding.ItemHotelOrderDetailNoteTextBinding
import tw.com.valrovio.databinding.ItemHotelOrderDetailPriceNoteBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4BeginCheckoutEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4PurchaseEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4HotelEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.hotel.order.HotelOrderActivity
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.util.QueueUtil
import tw.com.valrovio.util.Validation.CommonValidate

/**
 * Acts as the presenter's view and as the listener of the coins custom view, so both price reloads
 * and coin actions come back into this one class.
 */
class HotelPriceDetailActivity : BaseActivity(),
    HotelPriceDetailContract.View, ColaCoinsCustomView.ColaCoinsListener {

    companion object {
        /**
         * Extra key for the Parceler-wrapped request; getIntent writes it and onCreate reads it.
         */
        const val ORDER_DETAIL_REQUEST = "orderDetailRequest_HotelPriceDetailActivity"
        /**
         * Extra key for a string that is logged as item_type and later forwarded to
         * HotelOrderActivity.
         */
        const val HOTEL_CONFIRMATION = "hotelConfirmation_HotelPriceDetailActivity"
        /**
         * The request is wrapped with Parcels.wrap because it is a Parceler type rather than a
         * Parcelable, and onCreate must unwrap it with the same key.
         */
        fun getIntent(
            context: Context,
            priceDetailRequest: HotelPriceDetailRequest,
            hotelConfirmation: String
        ): Intent {
            val bundle = Bundle()
            bundle.putParcelable(
                ORDER_DETAIL_REQUEST,
                Parcels.wrap<HotelPriceDetailRequest>(
                    priceDetailRequest
                )
            )
            val intent = Intent(context, HotelPriceDetailActivity::class.java)
            intent.putExtra(HOTEL_CONFIRMATION, hotelConfirmation)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Request codes passed to launchActivityForResult; onActivityResult handles results for
         * the promo code (1) and the hotel order code (3).
         */
        const val HOTEL_ORDER_DETAIL_ACTIVITY_REQUEST_CODE_TO_PROMO_ACTIVITY = 1
        const val HOTEL_ORDER_DETAIL_ACTIVITY_REQUEST_CODE_TO_LOGIN_ACTIVITY = 2
        const val HOTEL_ORDER_DETAIL_ACTIVITY_REQUEST_CODE_TO_HOTEL_ORDER_ACTIVITY = 3

        /**
         * Result codes both returned to the caller and matched against incoming results. For
         * example, code 1 from the promo screen means "reload this detail", while code 1 sent back
         * to the caller means its price list must be reloaded.
         */
        const val HOTEL_PRICE_DETAIL_ACTIVITY_RESULT_CODE_RELOAD_PRICE_DETAIL = 1
        const val HOTEL_PRICE_DETAIL_ACTIVITY_ORDER_SUCCESS_RESULT_CODE = 2
        const val HOTEL_PRICE_DETAIL_AUTO_RELOAD_RESULT_CODE = 3
    }

    private lateinit var binding: ActivityHotelPriceDetailBinding
    private lateinit var presenter: HotelPriceDetailPresenter

    /**
     * Promo list, note and note URL are refreshed on each bind and handed to OrderPromoActivity
     * when the promo row is tapped.
     */
    private var promoList: List<Promo> = emptyList()
    private var promoNote: String = ""
    private var promoNoteUrl: String = ""
    /**
     * Code currently applied to the price, or empty when none is applied. onActivityResult uses it
     * to decide whether clearing needs a new price request.
     */
    private var prePromoCode: String = ""
    /**
     * Set in setHotelPriceDetailInit. gotoOrder reads it, so a bind must have happened before the
     * order screen can open.
     */
    private lateinit var orderDetailResponse: HotelPriceDetailResponse

    /**
     * Becomes true once the reload view has been shown. After that, leaving by back returns the
     * reload result code.
     */
    private var isBackNeedReloadPriceList = false

    /**
     * Shared mutable request: the promo code and coin count are written into it before every
     * presenter call.
     */
    private lateinit var priceDetailRequest: HotelPriceDetailRequest
    /**
     * Kept equal to priceDetailRequest.coinsNumber by going through setUseCoinsNumber.
     */
    private var useCoinsNumber = 0
    /**
     * Makes setColaCoinsLayout run only on the first bind, even when that bind had no coin data.
     */
    private var initColaCoinView = false

    /**
     * Last GA4 parameters from a bind, used when logging the begin-checkout event.
     */
    private var hotelGA4Param: HotelGA4Param? = null

    //排隊
    private val queueITEngine by lazy { createQueueITEngine() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotelPriceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Unwraps the request stored by getIntent under ORDER_DETAIL_REQUEST.
        priceDetailRequest = Parcels.unwrap<HotelPriceDetailRequest>(
            intent.getParcelableExtra(
                ORDER_DETAIL_REQUEST
            )
        )
        // The first request always goes out with 0 coins, because useCoinsNumber starts at 0.
        priceDetailRequest.coinsNumber = this.useCoinsNumber
        // Falls back to an empty string when the extra is absent; the value is logged and also
        // passed on to HotelOrderActivity.
        val hotelConfirmation = intent.getStringExtra(HOTEL_CONFIRMATION) ?: ""
        Bundle().apply {
            putString("item_type", hotelConfirmation)
        }.also {
            FirebaseAnalyticManager.setLogEvent(
                this,
                it,
                OtherEvent.APP_HOTEL_ORDER_BEGIN
            )
        }

        // Presenter work is tied to this activity's lifecycleScope.
        this.presenter = HotelPriceDetailPresenter(this.lifecycleScope, this)

        // Sets the reload result if needed, then disables itself and dispatches back again so the
        // default back handling finishes the activity. Leaving the callback enabled would route
        // the second dispatch back into it.
        onBackPressedDispatcher.addCallback(this) {
            if (isBackNeedReloadPriceList) {
                setResult(HOTEL_PRICE_DETAIL_ACTIVITY_RESULT_CODE_RELOAD_PRICE_DETAIL)
            }
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
        // The toolbar's navigation goes through the dispatcher so it gets the same result logic as
        // the system back.
        binding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Opens the promo picker with the latest promo data and the current request; the outcome
        // arrives with request code 1.
        binding.promoLayout.setOnClickListener {
            launchActivityForResult(
                intent = OrderPromoActivity.getIntentFromHotel(
                    context(), promoList, priceDetailRequest,
                    promoNote, promoNoteUrl, prePromoCode
                ),
                requestCode = HOTEL_ORDER_DETAIL_ACTIVITY_REQUEST_CODE_TO_PROMO_ACTIVITY
            )
        }

        // Opens the order screen with the cached response, the chosen code and coins. GA4 logging
        // runs afterwards inside try, so an analytics exception is only sent to Crashlytics.
        fun gotoOrder() {
            launchActivityForResult(
                intent = HotelOrderActivity.getIntent(
                    this, orderDetailResponse, priceDetailRequest.promotionCode,
                    this.useCoinsNumber, hotelConfirmation
                ), requestCode = HOTEL_ORDER_DETAIL_ACTIVITY_REQUEST_CODE_TO_HOTEL_ORDER_ACTIVITY
            )
            try {
                hotelGA4Param?.let {
                    logGA4BeginCheckoutEvent(it)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("[GA4] HotelPriceDetailActivity logGA4BeginCheckoutEvent -> $e")
                    recordException(e)
                }
            }
        }

        // The isClick debounce drops repeated taps. A logged-in user goes to the order step;
        // anyone else is sent to login first.
        binding.orderBtn.setOnClickListener {
            if (isClick()) {
                if (CommonValidate().checkLogin()) {
                    gotoOrder()
                } else {
                    launchActivityForResult(
                        intent = LoginActivity.getIntentByLogin(this),
                        requestCode = HOTEL_ORDER_DETAIL_ACTIVITY_REQUEST_CODE_TO_LOGIN_ACTIVITY
                    )
                }
            }
        }

        // Clears the code, requests prices again, and also resets the coin view's status.
        binding.clearPromoCodeBtn.setOnClickListener {
            clearPromoCode()
            binding.colaCoinsCustomView.resetColaCoinsStatus()
        }

        // Loading stays visible until a bind or error callback stops it. The queue engine then
        // starts the first price request through handleQueueResult.
        startLoading()
        with(QueueUtil) { queueITEngine.safeRun(this@HotelPriceDetailActivity) }
    }

    //region 判斷連點
    private var isClickFlag = false

    /**
     * The first tap returns true and sets the flag, and a Handler on the calling thread clears it
     * 1000 ms later. For taps at 0 ms, 400 ms and 1100 ms, the results are true, false and true.
     */
    private fun isClick(): Boolean {
        if (isClickFlag) {
            return false
        } else {
            isClickFlag = true
            Handler().postDelayed({ isClickFlag = false }, 1000)
        }
        return true
    }
    //endregion

    @SuppressLint("SetTextI18n")
    private fun showAbnormalOrderDialog(alertMsg: String?) {
        ColaDialog(this).apply {
            setTitle(getString(R.string.reminder))
            setContent(alertMsg ?: getString(R.string.hotel_order_exist_alert))
            setDialogNotCancelable()
            showCenterButton()
            setCenterButtonClickListener {
                dismissDialog()
                finish()
            }
        }.also {
            it.showDialog()
        }
    }

    /**
     * Resets the code in the UI, in the request and in prePromoCode, then requests prices again
     * behind a transparent loading layer.
     */
    private fun clearPromoCode() {
        startLoading(BackgroundColor.TRANSPARENT)
        binding.promoCodeTextView.setText("")
        binding.promoCodeTextView.hint = getString(R.string.select_or_enter_your_own)
        priceDetailRequest.promotionCode = ""
        prePromoCode = ""
        binding.clearPromoCodeBtn.gone()
        presenter.getHotelPriceDetailInit(priceDetailRequest)
    }

    //region 處理優惠活動回傳結果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a promo result with code 1 and non-null data is handled as a promo change; order
        // results are forwarded to the caller.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HOTEL_ORDER_DETAIL_ACTIVITY_REQUEST_CODE_TO_PROMO_ACTIVITY && resultCode == HOTEL_PRICE_DETAIL_ACTIVITY_RESULT_CODE_RELOAD_PRICE_DETAIL && data != null) {
            val isShowHotelReload = data.getBooleanExtra(
                "OrderPromoActivity_SHOW_HOTEL_RELOAD", false
            )
            // A reload request from the promo screen takes precedence, and the return skips all
            // promo handling.
            if (isShowHotelReload) {
                showReloadHotelPriceDetailView()
                return
            }
            val isPromotionClear = data.getBooleanExtra(
                "OrderPromoActivity_IS_PROMOTION_CLEAR", false
            )
            // If a code was applied, prices must be fetched again without it. Otherwise only the
            // UI and fields are reset, with no request.
            if (isPromotionClear) {
                if (prePromoCode.isNotEmpty()) clearPromoCode()
                else {
                    binding.promoCodeTextView.text = ""
                    binding.promoCodeTextView.hint = getString(R.string.select_or_enter_your_own)
                    priceDetailRequest.promotionCode = ""
                    prePromoCode = ""
                    binding.clearPromoCodeBtn.gone()
                }
            } else {
                // The selected code is stored both in prePromoCode and in the request. A missing
                // extra becomes an empty string.
                startLoading(BackgroundColor.TRANSPARENT)
                binding.promoCodeTextView.text = data.getStringExtra(
                    "OrderPromoActivity_PROMOTION_NAME"
                )
                binding.promoCodeTextView.hint = ""
                prePromoCode = data.getStringExtra(
                    "OrderPromoActivity_PROMOTION_CODE"
                ) ?: ""
                binding.clearPromoCodeBtn.show()
                priceDetailRequest.promotionCode = data.getStringExtra(
                    "OrderPromoActivity_PROMOTION_CODE"
                ) ?: ""
                val isFromOrderPromoEntry = data.getBooleanExtra(
                    "OrderPromoActivity_BACK_FROM_ORDER_PROMO_ENTRY", false
                )
                // When the promo screen has already fetched prices for this code, its response is
                // bound directly and no second request is made.
                if (isFromOrderPromoEntry) {
                    binding.promoErrorText.gone()
                    setHotelPriceDetailInit(
                        Parcels.unwrap<HotelPriceDetailResponse>(
                            data.getParcelableExtra(
                                "OrderPromoActivity_HOTEL_RESPONSE"
                            )
                        )
                    )
                } else {
                    presenter.getHotelPriceDetailInit(priceDetailRequest)
                }
            }
        } else if (requestCode == HOTEL_ORDER_DETAIL_ACTIVITY_REQUEST_CODE_TO_HOTEL_ORDER_ACTIVITY && resultCode == HOTEL_PRICE_DETAIL_ACTIVITY_ORDER_SUCCESS_RESULT_CODE) {
            setResult(HOTEL_PRICE_DETAIL_ACTIVITY_ORDER_SUCCESS_RESULT_CODE)
            finish()
        } else if (requestCode == HOTEL_ORDER_DETAIL_ACTIVITY_REQUEST_CODE_TO_HOTEL_ORDER_ACTIVITY && resultCode == HOTEL_PRICE_DETAIL_AUTO_RELOAD_RESULT_CODE) {
            setResult(HOTEL_PRICE_DETAIL_AUTO_RELOAD_RESULT_CODE)
            finish()
        }
    }
    //endregion

    @SuppressLint("SetTextI18n")
    override fun showReloadHotelPriceDetailView(response: HotelPriceDetailResponse?) {
        isBackNeedReloadPriceList = true
        stopLoading()
        binding.emptyView.show()
        binding.emptyButtonLayout.show()
        binding.emptyButton.setOnClickListener {
            setResult(HOTEL_PRICE_DETAIL_ACTIVITY_RESULT_CODE_RELOAD_PRICE_DETAIL)
            finish()
        }

        try {
            response?.hotelGA4Param?.let {
                logGA4PurchaseEvent(it)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("[GA4] HotelPriceDetailActivity logGA4PurchaseEvent exception -> $e")
                recordException(e)
            }
        }

    }

    /**
     * Hides the toolbar so the dialog's button, which finishes the activity, is the only way out.
     */
    override fun onAlertHotelPriceDetail(alertMsg: String?) {
        showAbnormalOrderDialog(alertMsg)
        stopLoading()
        hideBarLayout()
    }

    /**
     * Resets coins to 0 in the request so the next fetch does not resend the rejected amount.
     */
    override fun onUseColaCoinsFail(alertMsg: String?) {
        setUseCoinsNumber(0)
        showColaCoinsInputErrorDialog(alertMsg)
        stopLoading()
    }

    /**
     * Every coin change goes through here so the field and the request never differ.
     */
    private fun setUseCoinsNumber(coins: Int) {
        this.useCoinsNumber = coins
        priceDetailRequest.coinsNumber = coins
    }

    private fun hideBarLayout() {
        binding.bar.gone()
    }

    /**
     * Login success fetches the price detail again with the current request.
     */
    override fun onLoginSuccess() {
        presenter.getHotelPriceDetailInit(priceDetailRequest)
    }

    override fun onReLoad() {
        startLoading()
        presenter.getHotelPriceDetailInit(priceDetailRequest)
    }

    /**
     * Network and API failures both show the reload view; the API message is not shown.
     */
    override fun onNetWorkError() {
        showReloadHotelPriceDetailView()
    }

    override fun onApiFail(alertMsg: String) {
        showReloadHotelPriceDetailView()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHotelPriceDetailInit(response: HotelPriceDetailResponse) {
        this.hotelGA4Param = response.hotelGA4Param
        if (!initColaCoinView) {
            setColaCoinsLayout(response.colaCoin)
        }
        setHotelPriceDetailInit(response)
        // 折扣碼判斷
        if (response.promotionErrorMessage.indices.count() > 0) {
            priceDetailRequest.promotionCode = ""
            binding.promoCodeTextView.text = ""
            binding.promoCodeTextView.hint = getString(R.string.select_or_enter_your_own)
            binding.promoErrorText.text = response.promotionErrorMessage
            binding.promoErrorText.show()
            val dialog = ColaDialog(this)
            dialog.setContent(response.promotionErrorMessage)
            dialog.showCenterButton()
            dialog.setCenterButtonClickListener { dialog.dismissDialog() }
            dialog.showDialog()
        } else {
            binding.promoErrorText.gone()
        }
        stopLoading()
    }

    //region COLA_COINS
    override fun onColaCoinsUseButtonClick(number: Int, redeemMode: String) {
        setUseCoinsNumber(number)
        startLoading(BackgroundColor.TRANSPARENT)
        presenter.getHotelPriceDetailInit(priceDetailRequest)
    }

    /**
     * Resets coins to 0 with loading shown, then requests prices again.
     */
    override fun onColaCoinsClearBtnClick() {
        clearColaCoins()
        presenter.getHotelPriceDetailInit(priceDetailRequest)
    }

    /**
     * The coin view is set up without a pax number, so this callback has nothing to do here.
     */
    override fun onPaxNumberError() = Unit

    /**
     * 顯示可丹幣折抵錯誤提示DIALOG
     */
    private fun showColaCoinsInputErrorDialog(alertMsg: String?) {
        ColaDialog(this).apply {
            setTitle(getString(R.string.networkError_noApi1))
            setContent(alertMsg ?: "")
            setDialogNotCancelable()
            showCenterButton()
            setCenterButtonClickListener {
                dismissDialog()
            }
        }.also {
            it.showDialog()
        }
    }

    /**
     * The flag is set even when colaCoins is null, so the coin view stays hidden for the rest of
     * this screen's life.
     */
    private fun setColaCoinsLayout(colaCoins: ColaCoin?) {
        initColaCoinView = true
        colaCoins?.let { _colaCoins ->
            binding.colaCoinsCustomView.show()
            binding.colaCoinsCustomView.setListener(this@HotelPriceDetailActivity)
            binding.colaCoinsCustomView.setHasPaxNumber(false)
            binding.colaCoinsCustomView.setColaCoinsDetailData(_colaCoins, this)
        }
    }

    /**
     * Only a non-zero amount is shown in the coin view, formatted into the use_cola_coins_add_no
     * string.
     */
    private fun setColaCoinsResult() {
        if (useCoinsNumber != 0) {
            binding.colaCoinsCustomView.setResult(
                getString(R.string.use_cola_coins_add_no, useCoinsNumber),
                useCoinsNumber
            )
        }
    }

    /**
     * Makes no request itself; callers fetch the prices afterwards.
     */
    private fun clearColaCoins() {
        setUseCoinsNumber(0)
        startLoading(BackgroundColor.TRANSPARENT)
    }

    //endregion

    @SuppressLint("SetTextI18n")
    private fun setHotelPriceDetailInit(response: HotelPriceDetailResponse) {
        this.orderDetailResponse = response
        this.promoList = response.promoList
        this.promoNote = response.promotionNote
        this.promoNoteUrl = response.promoNoteUrl
        val hotelOrderInfo = response.hotelOrderInfo!!
        val priceInfo = response.priceInfo!!

        binding.hotelName.text = hotelOrderInfo.hotelName
        // Null or empty values hide the given view. For address and notes that view is the
        // TextView itself; for room lines it is the surrounding layout.
        checkResponseIsNullAndSetViewVisible(
            binding.address,
            binding.address,
            hotelOrderInfo.hotelAddress
        )
        checkResponseIsNullAndSetViewVisible(
            binding.roomTitle, binding.roomTitleLayout, hotelOrderInfo.roomDescription
        )
        checkResponseIsNullAndSetViewVisible(
            binding.roomCount, binding.roomCountLayout, hotelOrderInfo.bedTypeAndNumber
        )
        checkResponseIsNullAndSetViewVisible(
            binding.breakfastType, binding.breakfastTypeLayout, hotelOrderInfo.breakfastType
        )
        checkResponseIsNullAndSetViewVisible(
            binding.roomNote, binding.roomNote, hotelOrderInfo.roomNote
        )
        checkResponseIsNullAndSetViewVisible(
            binding.roomNote2, binding.roomNote2, hotelOrderInfo.roomNote2
        )
        checkResponseIsNullAndSetViewVisible(
            binding.promotionDescribe, binding.promotionDescribe,
            hotelOrderInfo.promotionDescribe
        )
        checkResponseIsNullAndSetViewVisible(
            binding.productNote, binding.productNote, response.productNote
        )
        checkResponseIsNullAndSetViewVisible(
            binding.productNote2, binding.productNote2, response.productNote2
        )

        // region 防禦ColaCoin不可使用時 如果UI有顯示可丹幣相關資訊相關要清空
        if (response.priceInfo?.colaCoinDisableDes.isNotNullAndNotEmpty()) {
            this.setUseCoinsNumber(0)
            binding.colaCoinsCustomView.setCanNotUseWithPromoStatus((response.priceInfo?.colaCoinDisableDes)!!)
        } else {
            setColaCoinsResult()
        }
        // endregion

        // 查價備註
        if (response.titleRemark.isEmpty()) {
            binding.remarkLayout.gone()
        } else {
            binding.remarkLayout.show()
            binding.remark.text = response.titleRemark
        }

        // hide promotionDescribeBottomLine
        if (hotelOrderInfo.promotionDescribe == "") {
            binding.promotionDescribeBottomLine.gone()
        } else {
            binding.promotionDescribeBottomLine.show()
        }

        // Dates, nights and amounts are server strings shown as they are.
        binding.checkInDate.text = hotelOrderInfo.checkInDate
        binding.checkOutDate.text = hotelOrderInfo.checkOutDate
        binding.nightCount.text = hotelOrderInfo.nights
        binding.retailPrice.text = priceInfo.retailTotal
        binding.promoPrice.text = priceInfo.promotionDiscount
        binding.totalPrice.text = priceInfo.retailTotalIncludeDiscount
        binding.taxNote.text = priceInfo.priceNote

        // A null colaCoinMark counts as false and hides the discount row. In that case coins are
        // also zeroed and the view cleared, so the next fetch sends 0.
        binding.colaCoinsDiscountLayout.setIsShow(response.priceInfo?.colaCoinMark ?: false)
        // region 兌換可丹幣後才會有的金額欄位
        if (response.priceInfo?.colaCoinMark == true) {
            binding.colaCoinsDiscount.text = response.priceInfo?.colaCoinDiscount
        } else {
            this.setUseCoinsNumber(0)
            // 沒有資料 就clear
            binding.colaCoinsCustomView.clearColaCoinsDiscount()
        }
        // endregion

        binding.productLayout.setIsShow(
            !(hotelOrderInfo.promotionDescribe.isEmpty() && response.productNote.isEmpty() &&
                response.productNote2.isNullOrEmpty())
        )
        // HotelUtil sets the five star views from hotelGrade.
        HotelUtil().setStarCount(
            listOf(
                binding.star1,
                binding.star2,
                binding.star3,
                binding.star4,
                binding.star5
            ), hotelOrderInfo.hotelGrade, null
        )

        // 各項費用備註
        setNoteText(response.noteTextList)
        // 各項費用
        setPriceInfo(priceInfo.hotelPriceList, priceInfo.isPriceListNeedToShow)

        // Ends the loading layer started by whichever action led to this bind.
        stopLoading()
    }

    /**
     * Starts expanded if any price contains "-" or the server flag asks for it. For example,
     * "1,000" and "-200" give expanded. Each call installs a new toggle listener with its own
     * expand state, and rows are rebuilt after removeAllViews so repeated binds do not duplicate
     * them.
     */
    private fun setPriceInfo(
        hotelPriceList: List<HotelPrice>,
        isShowPriceInfo: Boolean
    ) {
        if (hotelPriceList.isNotEmpty()) {
            binding.expandBtn.show()
            var expand = hotelPriceList.any { it.price.contains("-") } || isShowPriceInfo
            if (expand) {
                binding.priceInfoLayout.show()
                binding.expandBtn.setImageResource(R.mipmap.arrow_filter_more_close)
            } else {
                binding.priceInfoLayout.gone()
                binding.expandBtn.setImageResource(R.mipmap.arrow_filter_more_expand)
            }
            binding.expandLayout.setOnClickListener {
                if (expand) {
                    expand = false
                    binding.priceInfoLayout.gone()
                    binding.expandBtn.setImageResource(R.mipmap.arrow_filter_more_expand)
                } else {
                    expand = true
                    binding.priceInfoLayout.show()
                    binding.expandBtn.setImageResource(R.mipmap.arrow_filter_more_close)
                }
            }
            binding.priceInfoLayout.removeAllViews()
            for (price in hotelPriceList) {
                // Rows whose title and price are both empty are skipped.
                if (price.title.isNotEmpty() || price.price.isNotEmpty()) {
                    val itemPriceNoteBinding = ItemHotelOrderDetailPriceNoteBinding.bind(
                        View.inflate(this,
                            R.layout.item_hotel_order_detail_price_note, null)
                    )
                    val title = itemPriceNoteBinding.title
                    val priceText = itemPriceNoteBinding.price
                    title.text = price.title
                    priceText.text = price.price
                    // if minus set orange
                    if (price.price.contains("-")) {
                        // Amounts containing "-" are coloured orange; other rows keep the layout's
                        // colour.
                        priceText.setTextColor(Color.parseColor("#fc4c02" ))
                    }
                    binding.priceInfoLayout.addView(itemPriceNoteBinding.root)
                }
            }
        } else {
            // An empty list hides both the rows and the expand arrow.
            binding.priceInfoLayout.gone()
            binding.expandBtn.gone()
        }
    }

    private fun setNoteText(noteTextList: List<NoteText>) {
        // Cleared first so each bind shows only the latest notes, one row per NoteText title.
        binding.noteTextLayout.removeAllViews()
        for (text in noteTextList) {
            val noteTextBinding = ItemHotelOrderDetailNoteTextBinding.bind(
                View.inflate(this, R.layout.item_hotel_order_detail_note_text, null)
            )
            val note = noteTextBinding.noteText
            note.text = text.title
            binding.noteTextLayout.addView(noteTextBinding.root)
        }
    }

    private fun checkResponseIsNullAndSetViewVisible(
        responseStringIsNullThenInvisibleTextView: TextView,
        invisibleViewWhenResponseStringIsEmpty: View,
        responseString: String?
    ) {
        // Text is only set when non-empty, so a hidden view keeps its old text.
        if (responseString.isNullOrEmpty()) {
            invisibleViewWhenResponseStringIsEmpty.gone()
        } else {
            invisibleViewWhenResponseStringIsEmpty.show()
            responseStringIsNullThenInvisibleTextView.text = responseString
        }
    }

    //region 排隊
    private fun createQueueITEngine(): QueueITEngine {
        // Both fixed string identifiers go to the Queue-it engine. Passing, disabled, unavailable
        // and error outcomes all lead to the same price request; only the view-opening event does
        // nothing.
        return QueueITEngine(
            this,
            "valrovio",
            "colaapphotel",
            object : QueueListener() {
                override fun onQueuePassed(queuePassedInfo: QueuePassedInfo?) = handleQueueResult()
                override fun onQueueViewWillOpen() = Unit
                override fun onQueueDisabled(queueDisabledInfo: QueueDisabledInfo?) =
                    handleQueueResult()

                override fun onQueueItUnavailable() = handleQueueResult()
                override fun onError(error: Error?, errorMessage: String?) = handleQueueResult()
            }
        )
    }

    private fun handleQueueResult() {
        // Loading was already started in onCreate; the bind or error callback stops it.
        presenter.getHotelPriceDetailInit(priceDetailRequest)
    }
    //endregion

    //region Firebase GA4
    private fun logGA4BeginCheckoutEvent(hotelGA4Param: HotelGA4Param) {
        // A null ecommerce makes every value, and the item list, null.
        val transactionId = hotelGA4Param.ecommerce?.transactionId
        val currency = hotelGA4Param.ecommerce?.currency

        // Each item field is copied one-to-one into a GA4HotelEventItem.
        val event = GA4BeginCheckoutEvent(
            transactionId = transactionId,
            currency = currency,
            items = hotelGA4Param.ecommerce?.items?.map { item ->
                GA4HotelEventItem(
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
                    itemPaxNo = item.itemPaxNo,
                    itemStayNights = item.itemStayNights,
                    itemProjectTag = item.itemProjectTag,
                    itemBookingTerm = item.itemBookingTerm,
                )
            }
        )
        event.logEvent(applicationContext)
    }

    private fun logGA4PurchaseEvent(hotelGA4Param: HotelGA4Param) {
        // Adds revenue, shipping, coupon, discount and coin values to the same item mapping as
        // begin-checkout. It is logged only from the reload view path.
        val currency = hotelGA4Param.ecommerce?.currency
        val transactionId = hotelGA4Param.ecommerce?.transactionId
        val value = hotelGA4Param.ecommerce?.purchaseRevenue
        val shipping = hotelGA4Param.ecommerce?.shipping
        val coupon = hotelGA4Param.ecommerce?.coupon
        val discount = hotelGA4Param.ecommerce?.couponDiscount
        val colaCoin = hotelGA4Param.ecommerce?.colaCoin

        val event = GA4PurchaseEvent(
            transactionId = transactionId,
            currency = currency,
            items = hotelGA4Param.ecommerce?.items?.map { item ->
                GA4HotelEventItem(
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
                    itemPaxNo = item.itemPaxNo,
                    itemStayNights = item.itemStayNights,
                    itemProjectTag = item.itemProjectTag,
                    itemBookingTerm = item.itemBookingTerm,
                )
            },
            purchaseRevenue = value,
            shipping = shipping,
            coupon = coupon,
            couponDiscount = discount,
            colaCoin = colaCoin
        )
        event.logEvent(applicationContext)
    }
    //endregion
}
