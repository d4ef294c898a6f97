/*
 * Runs the ticket checkout screen. It reads the initial order and cart request from the launching
 * intent, builds each form section from that order, and waits for the Queue-it engine to report
 * any outcome before it loads zones and the first retail price. Each change of delivery, promo or
 * coins asks the presenter for a new retail price. The request carries a WhoCallRetailApi tag, and
 * the reply is routed by that tag in onBindOrderRetail or getTicketOrderRetailError. The fields
 * deliveryValue, promoCode and useCoinsNumber are the shared state sent with every retail and send
 * request. Sending first checks the terms and the form, then posts a TicketOrderSendOrderRequest,
 * and on success opens the establish screen.
 */
package tw.com.valrovio.ui.ticket.order

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueDisabledInfo
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderSendOrderRequest
import tw.com.valrovio.api.response.Option
import tw.com.valrovio.api.response.OrderDetail
import tw.com.valrovio.api.response.OrderOption
import tw.com.valrovio.api.response.OrderRetail
import tw.com.valrovio.api.response.Sales
import tw.com.valrovio.api.response.TicketOrder
import tw.com.valrovio.api.response.TicketOrderError
import tw.com.valrovio.api.response.TicketOrderItem
import tw.com.valrovio.api.response.TicketOrderPaxErrorList
import tw.com.valrovio.api.response.cola_coin.ColaCoin
import tw.com.valrovio.api.response.ticket.TicketGA4Param
import tw.com.valrovio.api.response.ticket.TicketOrderSelectedSession
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketOrderBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4PurchaseEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TicketEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.member.Zone
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsActivity
import tw.com.valrovio.ui.ticket.order.travelers.TicketOrderTravelersActivity
import tw.com.valrovio.ui.ticket.order.travelers.TicketOrderTravelersRequestList
import tw.com.valrovio.util.QueueUtil
import tw.com.valrovio.util.setupHideKeyboardListener

/**
 * Acts as the presenter's view, as the listener for the information section's traveler button, and
 * as the listener for the coins widget.
 */
class TicketOrderActivity : BaseActivity(), TicketOrderContract.View, TicketOrderInformation.TicketOrderInformationListener, ColaCoinsCustomView.ColaCoinsListener {

    /**
     * Shown only while an order is being sent. Every send outcome callback dismisses it: API
     * failure, login success or failure, network error, order error and order success.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Number of shopping-cart entries, set in onCreate and sent as item_number in the analytics
     * bundles.
     */
    private var ticketCount = 0
    private lateinit var ticketOrderInitial: TicketOrder
    private lateinit var ticketOrderRequest: TicketOrderRequest
    /**
     * Retail price from the last onBindOrderRetail. It stays 0 until the first retail reply
     * arrives and is logged as the order value on success.
     */
    private var totalPrice: Int = 0

    /**
     * Coins the buyer asked to redeem, sent with every retail and send request. It falls back to 0
     * when coins are cleared or rejected, when the reply carries a disable description, or when
     * colaCoinMark is false.
     */
    private var useCoinsNumber = 0
    private lateinit var binding: ActivityTicketOrderBinding
    private val ticketOrderRepository = TicketOrderRepository(NetworkService.ticketOrderApi)
    private val memberRepository = MemberRepository(NetworkService.memberApi)
    /**
     * Built with lifecycleScope, so the presenter's coroutines are cancelled when this activity is
     * destroyed.
     */
    private val presenter = TicketOrderPresenter(lifecycleScope, this, ticketOrderRepository, memberRepository)
    /**
     * Created on first access, which happens at the end of onCreate.
     */
    private val queueITEngine: QueueITEngine by lazy { createQueueITEngine() }
    private val ticketOrderReminderBottomSheet: TicketOrderReminderBottomSheet by lazy { TicketOrderReminderBottomSheet(this) }
    /**
     * Traveler and session data returned by the travelers screen. It starts empty and each
     * successful result replaces it whole.
     */
    private var ticketOrderTravelersRequestList = TicketOrderTravelersRequestList()
    /**
     * Per-traveler errors from a failed send, passed to the travelers screen so it can mark them.
     * They are cleared when travelers come back or the order succeeds.
     */
    private var ticketOrderTravelersErrorList = TicketOrderPaxErrorList()
    /**
     * Promo code sent in retail and order requests. It is empty when no promo is applied.
     */
    private var promoCode: String = ""
    /**
     * Delivery option picked in the delivery section. An empty value counts as no choice in
     * checkAllDataNotEmpty whenever the order has delivery items.
     */
    private var deliveryValue: String = ""
    /**
     * Promo name shown in the promo section after a PROMO_SET reply.
     */
    private var promoCodeText: String = ""
    /**
     * Set together with promoCode and passed to the promo screen as the current selection when it
     * is reopened.
     */
    private var prePromoCode: String = ""
    private var promoDiscountText: String = ""
    /**
     * Analytics label built in onCreate from which traveler lists the order has.
     */
    private var itemType2: String = ""

    companion object {
        /**
         * Request codes that onActivityResult matches, each together with resultCode 1.
         */
        const val TICKET_ORDER_ACTIVITY_REQUEST_CODE_TO_TICKET_ORDER_TRAVELS = 1
        const val TICKET_ORDER_ACTIVITY_REQUEST_CODE_TO_TICKET_ORDER_ESTABLISH = 2
        const val TICKET_ORDER_ACTIVITY_REQUEST_CODE_TO_PROMO_ACTIVITY = 3

        /**
         * Wraps both objects with Parceler under the keys that onCreate unwraps. The keys must
         * stay in step on both sides.
         */
        fun getIntent(context: Context, orderInitial: TicketOrder, ticketOrderRequest: TicketOrderRequest): Intent
                = Intent(context, TicketOrderActivity::class.java).also { intent ->
            val bundle = Bundle()
            bundle.putParcelable("ORDER_INIT", Parcels.wrap(orderInitial))
            bundle.putParcelable("ORDER_REQUEST", Parcels.wrap(ticketOrderRequest))
            intent.putExtras(bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketOrderBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        binding.bar.setOnNavigationClickListener { finish() }

        //取得電子票券資訊
        ticketOrderInitial = Parcels.unwrap(intent.getParcelableExtra("ORDER_INIT"))
        ticketOrderRequest = Parcels.unwrap(intent.getParcelableExtra("ORDER_REQUEST"))

        // Starts both lists empty so the isEmpty checks in checkAllDataNotEmpty have a list to
        // test before any traveler result or send error.
        ticketOrderTravelersRequestList.travelersList = listOf()
        ticketOrderTravelersErrorList.paxErrorList = listOf()

        // The reminder sheet pops up only when the manual-ticketing note is non-empty.
        setReminderBottomSheet(ticketOrderInitial.manualTicketingNote)
        setAnnouncementLayout(ticketOrderInitial.announcementTitle, ticketOrderInitial.announcementContent)
        setCustomViews(ticketOrderInitial,  ticketOrderRequest)
        binding.root.setupHideKeyboardListener(this)

        // Terms come first. If they are not agreed, a toast appears and the page scrolls to the
        // total. If they are agreed but the form is incomplete, checkAllDataNotEmpty has already
        // shown the messages and scrolled, so nothing else happens. Otherwise the progress dialog
        // opens and the send starts.
        binding.sendOrder.setOnClickListener {
            if (binding.totalPriceView.getAgreeOrderTermsOrNot()) {
                if (checkAllDataNotEmpty(ticketOrderInitial)) {
                    progressDialog = ProgressDialog.show(this,"", getString(R.string.data_check_msg4), true)
                    presenter.sendOrder(getSendOrderRequest())
                }
            } else {
                Toast.makeText(this, getString(R.string.data_check_msg5), Toast.LENGTH_LONG).show()
                smoothScrollTo(0, binding.totalPriceView.top)
            }
        }

        // Both lists non-empty gives the combined label, only an exchange list gives the first
        // single label, and only a pax list gives the second. For example, paxList with 2 entries
        // and an empty exchangeList gives the pax-only label, and neither list gives "".
        itemType2 = if (ticketOrderInitial.paxList.isNotEmpty() && ticketOrderInitial.exchangeList.isNotEmpty())
            "代表人+旅客"
        else when {
            ticketOrderInitial.exchangeList.isNotEmpty() -> "代表人"
            ticketOrderInitial.paxList.isNotEmpty() -> "旅客"
            else -> ""
        }

        ticketOrderRequest.let {
            // For example, 3 cart entries make item_number "3".
            ticketCount = it.shoppingCartList.size
        }

        val bundle = Bundle().apply {
            putString("item_type2", itemType2)
            putString("item_number", ticketCount.toString())
        }
        FirebaseAnalyticManager.setLogEvent(this, bundle, OtherEvent.APP_TICKET_ORDER_BEGIN)

        // Everything else loads from the engine's callbacks: each outcome calls handleQueueResult,
        // which fetches zones and the first retail price. Until then the screen has no total.
        with(QueueUtil) { queueITEngine.safeRun(this@TicketOrderActivity) }
    }

    /**
     * An empty message gives the generic system-error title and network text. Any other message is
     * shown as is under the error title. Both buttons only close the dialog.
     */
    override fun onApiFail(alertMsg: String) {
        var title = resources.getString(R.string.system_error)
        var content = resources.getString(R.string.networkError_noApi1) + "，" + resources.getString(R.string.networkError_noApi3)
        if (alertMsg != "") {
            title = resources.getString(R.string.error)
            content = alertMsg
        }

        val dialog = ColaDialog(this)
        dialog.setTitle(title)
        dialog.setContent(content)
        dialog.setRightButtonClickListener { dialog.dismissDialog() }
        dialog.setLeftButtonClickListener { dialog.dismissDialog() }
        dialog.showDialog()
        progressDialog?.dismiss()
    }

    /**
     * Only dismisses the dialog and shows a toast. Nothing here resubmits the order, so the buyer
     * has to press send again.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        progressDialog?.dismiss()
        Toast.makeText(this, getString(R.string.login_success_resend_order), Toast.LENGTH_LONG).show()
    }

    override fun onLoginFail() {
        progressDialog?.dismiss()
        Toast.makeText(this, getString(R.string.login_to_order), Toast.LENGTH_LONG).show()
    }

    override fun onNetWorkError() {
        val dialog = ColaDialog(this)
        dialog.setTitle(resources.getString(R.string.error_no_link))
        dialog.setContent("${resources.getString(R.string.network_error_no_link_1)}，${resources.getString(R.string.network_error_no_link_2)}")
        dialog.setRightButtonClickListener { dialog.dismissDialog() }
        dialog.setLeftButtonClickListener { dialog.dismissDialog() }
        dialog.showDialog()

        progressDialog?.dismiss()
    }

    /**
     * Spreads the server's error lists over the sections. Order errors go to both the customer and
     * the delivery views because the list is not split between them. Pax errors are kept so the
     * next goToTravelers can pass them on, and the information button is marked unfinished.
     */
    override fun sendOrderError(error: TicketOrderError) {
        progressDialog?.dismiss()
        Toast.makeText(this, "${getString(R.string.data_check_msg6)}，${getString(R.string.data_check_msg7)}", Toast.LENGTH_LONG).show()
        if (error.errorExchangeList.isNotEmpty()) {
            binding.ticketOrderExchange.showError(error.errorExchangeList)
        }
        if (error.errorOrderList.isNotEmpty()) {
            binding.ticketOrderCustomer.showError(error.errorOrderList)
            binding.ticketOrderDelivery.showError(error.errorOrderList)
        }
        if (error.errorPaxList.isNotEmpty()) {
            binding.ticketOrderInformation.setButtonStateImage(R.mipmap.unfinish)
            ticketOrderTravelersErrorList.paxErrorList = error.errorPaxList
        }
    }

    /**
     * After the coins are accepted, the retail price is fetched again with the same coin count so
     * the total includes the discount.
     */
    override fun onUseColaCoinsSuccess() {
        setColaCoinsResult()
        presenter.getTicketOrderRetail(ticketOrderRequest, deliveryValue, promoCode, WhoCallRetailApi.COLA_COINS, useCoinsNumber)
    }

    /**
     * The count is reset to 0 before the refetch, so the new total no longer includes the rejected
     * amount.
     */
    override fun onUseColaCoinsFail(alertMsg: String) {
        showColaCoinsInputErrorDialog(alertMsg)
        clearColaCoins()
        presenter.getTicketOrderRetail(ticketOrderRequest, deliveryValue, promoCode, WhoCallRetailApi.COLA_COINS, useCoinsNumber)
    }

    /**
     * Passes earlier entries and any server errors so the travelers screen can refill and mark its
     * fields. The result comes back through onActivityResult under the travelers request code.
     */
    override fun goToTravelers() {
        val paxList = ticketOrderInitial.paxList
        val myPaxList = ticketOrderInitial.myPaxList
        launchActivityForResult(TicketOrderTravelersActivity.getIntent(this, paxList, ticketOrderTravelersRequestList, ticketOrderTravelersErrorList, myPaxList, ticketOrderInitial.ticketOrderItemList), TICKET_ORDER_ACTIVITY_REQUEST_CODE_TO_TICKET_ORDER_TRAVELS)
    }

    override fun onReLoad() {
        finish()
    }

    /**
     * The first load (ORDER) failing shows a full-screen error whose reload closes this activity.
     * A failed delivery change tells the delivery view it did not apply. Coins and promo failures
     * are ignored and leave the previous total on screen.
     */
    override fun getTicketOrderRetailError(whoCall: WhoCallRetailApi) {
        when (whoCall) {
            WhoCallRetailApi.ORDER -> {
                binding.errorView.show()
                binding.errorView.setErrorMode(ErrorMode.FAIL_AND_BACK)
                binding.errorView.setListener(object : ErrorView.ErrorViewListener {
                    override fun reLoad() {
                        onReLoad()
                    }
                })
            }
            WhoCallRetailApi.DELIVERY -> {
                binding.ticketOrderDelivery.deliveryChangeResult(false)
            }

            WhoCallRetailApi.COLA_COINS,
            WhoCallRetailApi.PROMO_CLEAN,
            WhoCallRetailApi.PROMO_SET -> { }
        }
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun hideProgressBar() {
        binding.progressBar.gone()
    }

    /**
     * First updates the section that started the call, then applies the coin and promo limits from
     * the reply, then the total. Because the promo-error check runs after PROMO_SET sets the
     * label, an error reply clears the promo that was just picked.
     */
    override fun onBindOrderRetail(orderRetail: OrderRetail, whoCall: WhoCallRetailApi) {
        when (whoCall) {
            WhoCallRetailApi.PROMO_SET -> {
                orderRetail.let {
                    binding.ticketOrderPromo.setSelectedPromo(promoCodeText)
                }
            }

            WhoCallRetailApi.PROMO_CLEAN -> {
                orderRetail.let {
                    binding.ticketOrderPromo.cleanSelected()
                }
            }
            WhoCallRetailApi.DELIVERY -> {
                binding.ticketOrderDelivery.deliveryChangeResult(true)
            }
            else -> { }
        }

        // A disable description forces coins to 0 and shows the reason in the coins widget.
        if (orderRetail.colaCoinDisableDes.isNotNullAndNotEmpty()) {
            useCoinsNumber = 0
            binding.colaCoinsCustomView.setCanNotUseWithPromoStatus(orderRetail.colaCoinDisableDes!!)
        }
        // A false colaCoinMark also drops any coins in use and clears the widget's discount.
        if (!orderRetail.colaCoinMark) {
            useCoinsNumber = 0
            binding.colaCoinsCustomView.clearColaCoinsDiscount()

        }

        // Both codes are emptied, so later retail and send requests go out with no promo.
        if (orderRetail.promoErrorMsg.isNotNullAndNotEmpty()) {
            promoCode = ""
            prePromoCode = ""
            binding.ticketOrderPromo.cleanSelected()
            binding.ticketOrderPromo.setErrorText(orderRetail.promoErrorMsg)
        }

        // The listener is registered again on every reply. It opens the terms page for the cart's
        // shopping mode.
        binding.totalPriceView.setListener(object : TicketOrderTotalPrice.TotalPriceListener {
            override fun onButtonClick() {
                startActivity(TicketOrderTermsActivity.getIntentByOrderTerms(context(), ticketOrderRequest.shoppingCartMode))
            }
        })
        binding.totalPriceView.setTotalPrice(orderRetail)
        // Kept for the value field of the send analytics event.
        totalPrice = orderRetail.orderRetailPrice
    }

    override fun onPaxNumberError() { }

    override fun onBindZone(zoneList: List<Zone>) {
        binding.ticketOrderDelivery.setZoneSpinner(zoneList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 1 counts as success for all three child screens. Any other code leaves
        // the state unchanged.
        if (requestCode == TICKET_ORDER_ACTIVITY_REQUEST_CODE_TO_PROMO_ACTIVITY
            && resultCode == 1) {
            data?.run {
                val isPromotionClear = getBooleanExtra("OrderPromoActivity_IS_PROMOTION_CLEAR", false)
                if (isPromotionClear) {
                    // Clearing asks for a price with a literal empty promo, so emptying the fields
                    // after the call does not change what is sent.
                    presenter.getTicketOrderRetail(
                            ticketOrderRequest, deliveryValue, "",
                            WhoCallRetailApi.PROMO_CLEAN,
                            useCoinsNumber
                    )
                    prePromoCode = ""
                    promoCode = ""
                } else {
                    // The same extra is stored in both promo fields: one is sent with requests,
                    // the other is handed back to the promo screen next time.
                    prePromoCode = getStringExtra("OrderPromoActivity_PROMOTION_CODE").orEmpty()
                    promoCode = getStringExtra("OrderPromoActivity_PROMOTION_CODE").orEmpty()
                    promoCodeText = getStringExtra("OrderPromoActivity_PROMOTION_NAME").orEmpty()
                    promoDiscountText = getStringExtra("OrderPromoActivity_PROMOTION_DISCOUNT").orEmpty()
                    presenter.getTicketOrderRetail(
                            ticketOrderRequest, deliveryValue, promoCode,
                            WhoCallRetailApi.PROMO_SET,
                            useCoinsNumber
                    )
                }
            }
        }
        if (requestCode == TICKET_ORDER_ACTIVITY_REQUEST_CODE_TO_TICKET_ORDER_TRAVELS
            && resultCode == 1) {
            // Replaces the traveler data with the returned list and clears old pax errors, since
            // the buyer has just entered the data again.
            ticketOrderTravelersRequestList = data!!.getParcelableExtra("travelerList_TicketOrderTravelersActivity")!!
            ticketOrderTravelersErrorList.paxErrorList = listOf()
            binding.ticketOrderInformation.setButtonStateImage(R.mipmap.order_finish)

            // Copies any chosen sessions into the matching cart entries, so the later send request
            // carries them.
            ticketOrderTravelersRequestList.selectedSessionList?.let {
                addSessionDataToShoppingCart(it)
            }

            val bundle = Bundle().apply {
                putString("item_number", ticketCount.toString())
            }
            FirebaseAnalyticManager.setLogEvent(this, bundle, OtherEvent.APP_TICKET_ORDER_PASSENGER)
        }
        // The establish screen finished with 1, so this screen returns 1 to its own caller and
        // closes.
        if (requestCode == TICKET_ORDER_ACTIVITY_REQUEST_CODE_TO_TICKET_ORDER_ESTABLISH
            && resultCode == 1) {
            setResult(1)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Dismisses the dialog, opens the establish screen and sets a preference flag so the cart
     * badge count is refreshed. It then logs the send event and the GA4 purchase.
     */
    override fun sendOrderSuccess(response: OrderDetail) {
        progressDialog?.dismiss()
        ticketOrderTravelersErrorList.paxErrorList = listOf()
        launchActivityForResult(TicketOrderEstablishActivity.getIntentByTicketOrderEstablish(context(), response), TICKET_ORDER_ACTIVITY_REQUEST_CODE_TO_TICKET_ORDER_ESTABLISH)
        PreferenceManager.saveIsNeedToUpdateBarCartCount(true)

        // For example, an empty promoCode gives "N" and "SUMMER" gives "Y".
        val promoCodeStatus = if (promoCode.isEmpty()) "N" else "Y"
        val bundle = Bundle().apply {
            putString("item_type", promoCodeStatus)
            putString("item_type2", itemType2)
            putString("item_number", ticketCount.toString())
            putLong("value", totalPrice.toLong())
            putString("currency", "TWD")
        }
        FirebaseAnalyticManager.setLogEvent(this, bundle, OtherEvent.APP_TICKET_ORDER_SEND)

        // GA4 logging sits in a try so that a malformed parameter cannot crash the screen after
        // the order has been placed. The exception is reported to Crashlytics instead.
        try {
            val ticketGA4Param = response.ticketGA4Param
            ticketGA4Param?.let(::logGA4PurchaseEvent)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().run {
                log("[GA4] TicketOrderActivity logGA4PurchaseEvent exception -> $exception")
                recordException(exception)
            }
        }
    }

    private fun setReminderBottomSheet(manualTicketingNote: String) {
        if (manualTicketingNote.isNotEmpty()) {
            ticketOrderReminderBottomSheet.setRemindText(manualTicketingNote)
            ticketOrderReminderBottomSheet.show()
        }
    }

    private fun clearColaCoins() {
        useCoinsNumber = 0
    }

    /**
     * The coins widget is set up and shown only when the order carries coin data. Otherwise it
     * keeps its layout-defined visibility.
     */
    private fun setColaCoinsLayout(colaCoins: ColaCoin?) {
        colaCoins?.let {
            binding.colaCoinsCustomView.show()
            binding.colaCoinsCustomView.setListener(this)
            binding.colaCoinsCustomView.setHasPaxNumber(false)
            binding.colaCoinsCustomView.setColaCoinsDetailData(colaCoins, this@TicketOrderActivity)
        }
    }

    /**
     * The number is stored before the call so onUseColaCoinsSuccess, onUseColaCoinsFail and the
     * send request all use it.
     */
    override fun onColaCoinsUseButtonClick(number: Int, redeemMode: String) {
        useCoinsNumber = number
        presenter.useColaCoins(
                ticketOrderRequest, deliveryValue, promoCode, WhoCallRetailApi.COLA_COINS, useCoinsNumber
        )

    }

    /**
     * Zeroes the count, resets the widget's discount and refetches the price without coins.
     */
    override fun onColaCoinsClearBtnClick() {
        clearColaCoins()
        binding.colaCoinsCustomView.clearColaCoinsDiscount()
        presenter.getTicketOrderRetail(
                ticketOrderRequest, deliveryValue, promoCode, WhoCallRetailApi.COLA_COINS, useCoinsNumber
        )
    }

    private fun showColaCoinsInputErrorDialog(alertMsg: String?) {
        val dialog = ColaDialog(this)
        dialog.setTitle(getString(R.string.use_cola_coins_no_error))
        dialog.setContent(alertMsg ?: "")
        dialog.setDialogNotCancelable()
        dialog.setCenterButtonText(getString(R.string.make_sure))
        dialog.setCenterButtonClickListener { dialog.dismissDialog() }
        dialog.showDialog()
    }

    /**
     * A count of 0 shows no result text. For example, 50 coins fills the resource string with 50.
     */
    private fun setColaCoinsResult() {
        if (useCoinsNumber != 0) {
            val result = getString(R.string.use_cola_coins_add_no, useCoinsNumber)
            binding.colaCoinsCustomView.setResult(result, useCoinsNumber)
        }
    }

    /**
     * The traveler button is hidden when the order needs neither traveler details nor session
     * choices.
     */
    private fun setInformation(information: List<TicketOrderItem>, isNeedToTypeTraveler: Boolean) {
        binding.ticketOrderInformation.setOrderInformation(information)
        binding.ticketOrderInformation.setListener(this)
        if (!isNeedToTypeTraveler) {
            binding.ticketOrderInformation.hideTravelerButton()
        }
    }

    /**
     * Hidden only when both title and content are empty. The title alone can still be hidden while
     * the content is shown. The content is HTML loaded into a WebView with no base URL, UTF-8
     * encoding and a default font size of 14.
     */
    private fun setAnnouncementLayout(title: String?, content: String?) {
        if (title.isNullOrEmpty() && content.isNullOrEmpty()) {
            binding.announcementLayout.gone()
        } else {
            binding.announcementLayout.show()
            binding.announcementTitle.apply {
                visibility = if (title.isNotNullAndNotEmpty()) View.VISIBLE else View.GONE
                text = title
            }
            if (content.isNotNullAndNotEmpty()) {
                binding.announcementContent.settings.setDefaultFontSize(14)
                binding.announcementContent.loadDataWithBaseURL(null, content!!, "text/html", "UTF-8", null)
                binding.announcementContent.setBackgroundColor(Color.parseColor("#ffede5"))
            }
        }
    }

    /**
     * Called from onCreate with ticketOrderInitial, so the parameter and the field are the same
     * order. Each optional section is shown only when its list is non-empty. The traveler button
     * is needed if the pax list is non-empty or any fare has a preferred session.
     */
    private fun setCustomViews(ticketOrder: TicketOrder, ticketOrderRequest: TicketOrderRequest) {
        if (ticketOrder.ticketOrderItemList.isNotEmpty()) {
            val isNeedToTypeTraveler = ticketOrderInitial.paxList.isNotEmpty() || ticketOrderInitial.ticketOrderItemList.any {
                it.fareList.any { fare -> fare.hasPreferredSession }
            }
            setInformation(ticketOrderInitial.ticketOrderItemList, isNeedToTypeTraveler)
        } else {
            binding.ticketOrderInformation.gone()
        }

        setTicketOrderCustomer(ticketOrder)
        if (ticketOrder.exchangeList.isNotEmpty()) {
            setExchange(ticketOrder)
        } else {
            binding.ticketOrderExchange.gone()
        }

        if (ticketOrder.deliveryItemList.isNotEmpty()) {
            setDelivery(ticketOrder)
        } else {
            binding.ticketOrderDelivery.gone()
        }

        setPromo(ticketOrder, ticketOrderRequest)
        setColaCoinsLayout(ticketOrder.colaCoins)

        if (ticketOrder.salesList.isNotEmpty()) {
            setSales(ticketOrder.salesList)
        } else {
            binding.ticketOrderSales.gone()
        }

        if (ticketOrder.isShowNotice) {
            binding.ticketOrderNote.show()
        } else {
            binding.ticketOrderNote.gone()
        }
    }

    /**
     * The promo button opens the promo screen with the current delivery value and prePromoCode,
     * and the result comes back under the promo request code. Clearing refetches the price without
     * a promo, empties both codes and resets the coins widget.
     */
    private fun setPromo(ticketOrder: TicketOrder, ticketOrderRequest: TicketOrderRequest) {
        binding.ticketOrderPromo.setListener(object : TicketOrderPromo.PromoListener {
            override fun onButtonClick() {
                launchActivityForResult(
                        OrderPromoActivity.getIntentFromTicket(
                                context(), ticketOrder, ticketOrderRequest, deliveryValue, prePromoCode),
                        TICKET_ORDER_ACTIVITY_REQUEST_CODE_TO_PROMO_ACTIVITY)
            }

            override fun onCleanClick() {
                presenter.getTicketOrderRetail(
                        ticketOrderRequest, deliveryValue, "",
                        WhoCallRetailApi.PROMO_CLEAN,
                        useCoinsNumber
                )
                prePromoCode = ""
                promoCode = ""
                binding.colaCoinsCustomView.resetColaCoinsStatus()
            }

        })
        binding.ticketOrderPromo.setPromo()
    }

    private fun setDelivery(ticketOrder: TicketOrder) {
        binding.ticketOrderDelivery.setListener(object : TicketOrderDelivery.TicketOrderDeliveryListener {
            // Each pick is stored and then triggers a DELIVERY retail call. The reply tells the
            // delivery view whether the change applied.
            override fun onDeliveryClickListener(value: String) {
                deliveryValue = value
                presenter.getTicketOrderRetail(
                        ticketOrderRequest, deliveryValue,
                        promoCode,
                        WhoCallRetailApi.DELIVERY,
                        useCoinsNumber
                )
            }
        })
        binding.ticketOrderDelivery.setDelivery(ticketOrder.deliveryItemList, ticketOrder.memberName, ticketOrder.memberMobileNo, ticketOrder.memberEmail)
    }

    private fun setExchange(ticketOrder: TicketOrder) {
        binding.ticketOrderExchange.setExchange(ticketOrder.exchangeList)
    }

    private fun setTicketOrderCustomer(ticketOrder: TicketOrder) {
        binding.ticketOrderCustomer.setCustomerData(
                ticketOrder.memberName,
                ticketOrder.memberId,
                ticketOrder.memberEmail,
                ticketOrder.memberMobileNo,
                ticketOrder.memberPhoneZone,
                ticketOrder.memberPhoneNo,
                ticketOrder.memberPhoneExt
        )
    }

    /**
     * Each Sales entry becomes an Option of its name and id, placed in a single OrderOption titled
     * "Option" with blank other fields.
     */
    private fun setSales(orderSalesList: List<Sales>) {
        val options = mutableListOf<Option>()
        orderSalesList.forEach {
            options.add(Option(it.name, it.id))
        }
        binding.ticketOrderSales.setSpinner(OrderOption("Option", "", "", "", "", options))
    }

    /**
     * Captures the form as it is at send time. Travelers come from the last travelers result, and
     * delivery, promo and coins come from the shared fields.
     */
    private fun getSendOrderRequest(): TicketOrderSendOrderRequest {
        return TicketOrderSendOrderRequest().apply {
            shoppingCartMode = ticketOrderRequest.shoppingCartMode
            phoneZone = binding.ticketOrderCustomer.customerPhoneZone
            phoneNo = binding.ticketOrderCustomer.customerPhone
            phoneExt = binding.ticketOrderCustomer.customerPhoneExt
            emailAddress = binding.ticketOrderCustomer.customerEmail
            mobileNo = binding.ticketOrderCustomer.customerMobileNo
            shoppingCartList = ticketOrderRequest.shoppingCartList
            exchangeList = binding.ticketOrderExchange.getValue()
            paxList = ticketOrderTravelersRequestList.travelersList
            this.deliveryValue = this@TicketOrderActivity.deliveryValue
            promoCode = this@TicketOrderActivity.promoCode
            salesUser = binding.ticketOrderSales.getSpinnerValue().value

            receiveUser = binding.ticketOrderDelivery.getRecipientData().name
            receivePhone = binding.ticketOrderDelivery.getRecipientData().phone
            zipCode = binding.ticketOrderDelivery.getRecipientData().zipCode
            contactCountry = binding.ticketOrderDelivery.getRecipientData().city
            contactTown = binding.ticketOrderDelivery.getRecipientData().town
            contactAddress = binding.ticketOrderDelivery.getRecipientData().address
            contactEmail = binding.ticketOrderDelivery.getRecipientData().email
            orderRequest = binding.ticketOrderNote.note
            coinsNumber = useCoinsNumber
        }
    }

    /**
     * Only the first cart entry whose fareNo, as a string, and useDate both match gets the
     * session. A session with no match is dropped. For example, fareNo 12 on a given date updates
     * the cart entry with fareNo "12" on that date.
     */
    private fun addSessionDataToShoppingCart(sessionList: List<TicketOrderSelectedSession>) {
        sessionList.forEach { orderSelectedSession ->
            ticketOrderRequest.shoppingCartList.firstOrNull {
                it.fareNo == orderSelectedSession.fareNo.toString() && it.useDate == orderSelectedSession.useDate
            }?.run {
                sessionKey = orderSelectedSession.sessionKey
                sessionDescription = orderSelectedSession.sessionDescription
            }
        }
    }

    /**
     * Works out every gap, combines them into one pass or fail result, and builds a
     * newline-separated message in a fixed order. It then scrolls to the first gap in the same
     * order. For example, missing travelers plus an empty customer section gives a two-line toast
     * and scrolls to the information section.
     */
    private fun checkAllDataNotEmpty(ticketOrderInitial: TicketOrder): Boolean {
        val isCustomerContainEmpty = binding.ticketOrderCustomer.isCustomerContainEmpty()
        val isExchangeContainEmpty = ticketOrderInitial.exchangeList.isNotEmpty()
                && binding.ticketOrderExchange.isExchangeContainEmpty()
        // Exchange and delivery checks apply only when the order has those lists. A missing
        // delivery choice takes priority over empty recipient fields, so at most one delivery
        // message is added.
        val isRecipientDataContainEmptyDeliveryValueEmpty = ticketOrderInitial.deliveryItemList.isNotEmpty()
                && deliveryValue.isEmpty()
        val isRecipientDataContainEmpty = ticketOrderInitial.deliveryItemList.isNotEmpty()
                && binding.ticketOrderDelivery.isRecipientDataContainEmpty()

        // Travelers and sessions are checked next and can still turn this to false.
        var isNotEmpty = !isCustomerContainEmpty && !isExchangeContainEmpty
                && !isRecipientDataContainEmptyDeliveryValueEmpty && !isRecipientDataContainEmpty
        val isHavePreferredSession = ticketOrderInitial.ticketOrderItemList.any {
            it.fareList.any { fare -> fare.hasPreferredSession }
        }
        var errorMsg = ""

        //已有填寫旅客資料則不彈出提醒
        if (ticketOrderInitial.paxList.isNotEmpty()
                && ticketOrderTravelersRequestList.travelersList.isEmpty()) {
            errorMsg += if (errorMsg.isNotEmpty()) "\n" + getString(R.string.please_fill_traveler_information) else getString(R.string.please_fill_traveler_information)
            isNotEmpty = false
            binding.ticketOrderInformation.setButtonStateImage(R.mipmap.unfinish)
        }
        // Orders with a preferred-session fare also need at least one chosen session from the
        // travelers screen.
        if (isHavePreferredSession && ticketOrderTravelersRequestList.selectedSessionList.isNullOrEmpty()) {
            errorMsg += if (errorMsg.isNotEmpty()) "\n" else ""
            errorMsg += getString(R.string.please_fill_session_information)
            isNotEmpty = false
            binding.ticketOrderInformation.setButtonStateImage(R.mipmap.unfinish)
        }

        if (isCustomerContainEmpty) {
            errorMsg += if (errorMsg.isNotEmpty()) "\n"+ getString(R.string.please_fill_buyer_data) else getString(R.string.please_fill_buyer_data)
            binding.ticketOrderCustomer.setCustomerEmptyError()
        }
        if (isExchangeContainEmpty) {
            errorMsg += if (errorMsg.isNotEmpty()) "\n"+ getString(R.string.please_fill_representative) else getString(R.string.please_fill_representative)
            binding.ticketOrderExchange.setEmptyError()
        }
        if (isRecipientDataContainEmptyDeliveryValueEmpty) {
            errorMsg += if (errorMsg.isNotEmpty()) "\n"+ getString(R.string.please_select_shipping_method) else getString(R.string.please_select_shipping_method)
            binding.ticketOrderDelivery.setErrorLayoutVisible()
            binding.ticketOrderDelivery.setErrorDeliveryText(getString(R.string.please_select_shipping_method))
        } else if (isRecipientDataContainEmpty) {
            errorMsg += if (errorMsg.isNotEmpty()) "\n"+ getString(R.string.please_fill_recipient_information) else getString(R.string.please_fill_recipient_information)
            binding.ticketOrderDelivery.setEmptyError()
        }

        // The toast appears only when the check fails. The section error markers above were
        // already set.
        if (!isNotEmpty) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        }

        if (ticketOrderInitial.paxList.isNotEmpty() && ticketOrderTravelersRequestList.travelersList.isEmpty()) {
            smoothScrollTo(0, binding.ticketOrderInformation.top)
        } else if (isHavePreferredSession && ticketOrderTravelersRequestList.selectedSessionList.isNullOrEmpty()) {
            smoothScrollTo(0, binding.ticketOrderInformation.top)
        } else if (isCustomerContainEmpty) {
            smoothScrollTo(0, binding.ticketOrderCustomer.top)
        } else if (isExchangeContainEmpty) {
            smoothScrollTo(0, binding.ticketOrderExchange.top)
        } else if (isRecipientDataContainEmptyDeliveryValueEmpty) {
            smoothScrollTo(0, binding.ticketOrderDelivery.top)
        } else if (isRecipientDataContainEmpty) {
            // The recipient block sits inside the delivery section, so its top is added to the
            // section's top to get a scroll position.
            smoothScrollTo(0, binding.ticketOrderDelivery.top + binding.ticketOrderDelivery.getRecipientLayout().top)
        }
        return isNotEmpty
    }

    /**
     * Each value comes through a nullable ecommerce object. If it is null, every field and the
     * item list are null and the event is still logged with them.
     */
    private fun logGA4PurchaseEvent(params: TicketGA4Param) {
        val currency = params.ecommerce?.currency
        val transactionId = params.ecommerce?.transactionId
        val purchaseRevenue = params.ecommerce?.purchaseRevenue
        val shipping = params.ecommerce?.shipping
        val coupon = params.ecommerce?.coupon
        val couponDiscount = params.ecommerce?.couponDiscount
        val colaCoin = params.ecommerce?.colaCoin

        val items = params.ecommerce?.items?.map {
            GA4TicketEventItem(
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
                    itemPrice = it.itemPrice
            )
        }

        val ecommerceEvent = GA4PurchaseEvent(
                transactionId = transactionId,
                currency = currency,
                items = items,
                purchaseRevenue = purchaseRevenue,
                shipping = shipping,
                coupon = coupon,
                couponDiscount = couponDiscount,
                colaCoin = colaCoin,
        )
        ecommerceEvent.logEvent(applicationContext)
    }

    /**
     * The passed, disabled, unavailable and error callbacks all call handleQueueResult, so the
     * order loads whatever the queue outcome is. The view-opening callback does nothing.
     */
    private fun createQueueITEngine(): QueueITEngine {
        return QueueITEngine(
                this,
                "QUEUE_IT_CUSTOMER_ID",
                "QUEUE_IT_EVENT_ID",
                object : QueueListener() {

                    override fun onQueuePassed(info: QueuePassedInfo?) {
                        handleQueueResult()
                    }

                    override fun onQueueDisabled(disabledInfo: QueueDisabledInfo?) {
                        handleQueueResult()
                    }

                    override fun onQueueItUnavailable() {
                        handleQueueResult()
                    }

                    override fun onQueueViewWillOpen() {}

                    override fun onError(errorType: Error?, errorMessage: String?) {
                        handleQueueResult()
                    }
                }
        )
    }

    /**
     * Requests the zone list, then the first retail price with no promo and the current coin
     * count, tagged ORDER so a failure shows the full-screen error.
     */
    private fun handleQueueResult() {
        presenter.getZone()
        presenter.getTicketOrderRetail(
                ticketOrderRequest,
                deliveryValue,
                "",
                WhoCallRetailApi.ORDER,
                useCoinsNumber
        )
    }

    /**
     * Posting queues the scroll to run after the current pass, so it uses positions updated by any
     * error views just shown.
     */
    private fun smoothScrollTo(x: Int, y: Int) {
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(x, y)
        }
    }

}
