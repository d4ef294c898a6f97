/*
 * Shows the first booking step for a chosen fare. It loads booking data through the presenter and
 * draws the notes, rule list, price and flight segments. On Next it either takes the login path or
 * sends the user through a Queue-it waiting room to the seat-reservation screen. Control runs from
 * onCreate to presenter.getMpBookingInit to onBindMpBookingInit, which stores the response that
 * later steps read. After a login, onReLoad sets isReLoad so the next init bind also fetches
 * member detail, and onBindMpBookingMemberDetail then starts the queue. Seat-screen result codes
 * are passed back to this screen's caller, and GA4 failures are only recorded to Crashlytics.
 */
package tw.com.valrovio.ui.mp.booking.step1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.queue_it.androidsdk.QueueDisabledInfo
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingInitResponse
import tw.com.valrovio.api.response.mp.MpBookingMemberDetailResponse
import tw.com.valrovio.api.response.mp.MpGA4Param
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpBookingStepOneBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.ecommerce.event.GA4AddToCartEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4BeginCheckoutEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4MpEventItem
import tw.com.valrovio.ui.mp.booking.flight.MpFlightDetailAdapter
import tw.com.valrovio.ui.mp.booking.reserve.MpBookingReserveSeatsActivity
import tw.com.valrovio.util.QueueUtil

/**
 * Acts as the View for MpBookingStepOneContract; presenter results come in through the overridden
 * on* callbacks below.
 */
class MpBookingStepOneActivity : BaseActivity(), MpBookingStepOneContract.View {

    companion object {
        /**
         * Used only to match the seat-reservation screen's result in onActivityResult.
         */
        private const val TO_MP_BOOKING_RESERVE_SEATS_REQUEST_CODE = 0x01

        /**
         * Result codes this screen sets for its own caller; the same values coming back from the
         * seat screen are passed on unchanged.
         */
        const val BACK_TO_HOME_RESULT_CODE = 0x01
        const val BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE = 0x02
        const val GO_TO_ORDER_LIST_RESULT_CODE = 0x03

        private const val PAGE_ID = "pageId_MpBookingStepOneActivity"
        private const val BREAKDOWN_NO = "breakdownNo_MpBookingStepOneActivity"

        /**
         * onCreate reads both extras back and falls back to an empty string if either is missing.
         */
        fun getIntent(context: Context, pageID: String, breakdownNo: String): Intent {
            val intent = Intent(context, MpBookingStepOneActivity::class.java)
            intent.putExtra(PAGE_ID, pageID)
            intent.putExtra(BREAKDOWN_NO, breakdownNo)
            return intent
        }
    }

    private lateinit var binding: ActivityMpBookingStepOneBinding
    private lateinit var pageID: String
    private lateinit var breakdownNo: String
    private lateinit var presenter: MpBookingStepOneContract.Presenter
    private lateinit var adapter: MpFlightDetailAdapter
    /**
     * Set by onBindMpBookingInit. The Next click handler, passQueue and
     * onBindMpBookingMemberDetail all read it, so none of them may run before the first init
     * result arrives.
     */
    private lateinit var response: MpBookingInitResponse
    /**
     * True only between onReLoad and the next onBindMpBookingInit, and tells that bind to also
     * request member detail.
     */
    private var isReLoad = false

    /**
     * Built lazily on the first safeRun call, so no engine exists until a user with member detail
     * presses Next or a login reload completes.
     */
    private val queueITEngine: QueueITEngine by lazy {
        QueueITEngine(
                this,
                "valrovio", "colaappairticket",
                object : QueueListener() {
                    // All four outcomes, including disabled, unavailable and error, call the same
                    // passQueue, so a queue problem still moves the user on to seat reservation.
                    override fun onQueuePassed(queuePassedInfo: QueuePassedInfo) = passQueue()
                    override fun onQueueDisabled(queueDisabledInfo: QueueDisabledInfo) = passQueue()
                    override fun onQueueItUnavailable() = passQueue()
                    override fun onError(error: com.queue_it.androidsdk.Error, errorMessage: String) = passQueue()
                    override fun onQueueViewWillOpen() {
                    }

                    // Opens the seat screen with data from the stored init response, including
                    // bookingInitialData with any member detail filled in after login, and waits
                    // for its result under TO_MP_BOOKING_RESERVE_SEATS_REQUEST_CODE.
                    private fun passQueue() {
                        launchActivityForResult(
                                MpBookingReserveSeatsActivity.getIntent(
                                        this@MpBookingStepOneActivity,
                                        response.bookingInitialData,
                                        response.pageID,
                                        breakdownNo,
                                        response.startDate,
                                        response.bookingInitialData.colaCoins
                                ),
                                TO_MP_BOOKING_RESERVE_SEATS_REQUEST_CODE
                        )
                    }
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpBookingStepOneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pageID = intent.getStringExtra(PAGE_ID) ?: ""
        breakdownNo = intent.getStringExtra(BREAKDOWN_NO) ?: ""

        binding.bar.setOnNavigationClickListener { finish() }
        adapter = MpFlightDetailAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isFocusable = false

        // The presenter is given lifecycleScope and this view, and the first load starts at once.
        presenter = MpBookingStepOnePresenter(lifecycleScope, this)
        presenter.getMpBookingInit(pageID, breakdownNo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Next button was disabled on click. It is re-enabled for any returned result except
        // BACK_TO_HOME, because in that case this screen is closing anyway.
        if (resultCode != BACK_TO_HOME_RESULT_CODE) updateButtonStatus(true)
        when (requestCode) {
            // Codes 1, 2 and 3 from the seat screen are passed to this screen's caller and the
            // screen finishes. Any other code keeps the user here with the button enabled again.
            TO_MP_BOOKING_RESERVE_SEATS_REQUEST_CODE -> when (resultCode) {
                BACK_TO_HOME_RESULT_CODE -> {
                    setResult(BACK_TO_HOME_RESULT_CODE)
                    finish()
                }
                BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE -> {
                    setResult(BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE)
                    finish()
                }
                GO_TO_ORDER_LIST_RESULT_CODE -> {
                    setResult(GO_TO_ORDER_LIST_RESULT_CODE)
                    finish()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * For expired data the error button returns to the list with the auto-reload code. The network
     * and API error handlers below send BACK_TO_HOME instead.
     */
    override fun onExpired(msg: String) {
        binding.errorView.show()
        binding.errorView.setButtonText(getString(R.string.search_again))
        binding.errorView.setMsg(msg)
        binding.errorView.setImage(R.drawable.vc_mp_error_searching_airplance)
        binding.errorView.button().setOnClickListener { setResult(BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE);finish() }
        hideProgressBar()
    }

    override fun onNetWorkError() {
        hideProgressBar()
        binding.errorView.show()
        binding.errorView.setButtonText(getString(R.string.search_again))
        binding.errorView.setMsg(getString(R.string.connection_error_title) + "，" + getString(R.string.network_error_no_link_4))
        binding.errorView.setImage(R.mipmap.searching_none)
        binding.errorView.button().setOnClickListener { setResult(BACK_TO_HOME_RESULT_CODE);finish() }
    }

    override fun onApiFail(alertMsg: String) {
        // An empty API message falls back to two generic strings joined by a full-width comma.
        val errorMsg = if (alertMsg.isEmpty()) {
            getString(R.string.networkError_noApi1) + "，" + getString(R.string.network_error_no_link_5)
        } else {
            alertMsg
        }

        binding.errorView.show()
        binding.errorView.setButtonText(getString(R.string.search_again))
        binding.errorView.setMsg(errorMsg)
        binding.errorView.setImage(R.mipmap.searching_none)
        binding.errorView.button().setOnClickListener { setResult(BACK_TO_HOME_RESULT_CODE);finish() }
        hideProgressBar()
    }

    /**
     * Marks the next init bind as a reload so it follows up with a member-detail request.
     * onLoginSuccess goes through this path.
     */
    override fun onReLoad() {
        isReLoad = true
        showProgressBar()
        presenter.getMpBookingInit(pageID, breakdownNo)
    }

    override fun onLoginSuccess() {
        onReLoad()
    }

    override fun onLoginFail() {
        Toast.makeText(this, getString(R.string.login_can_order), Toast.LENGTH_SHORT).show()
    }

    override fun onBindMpBookingMemberDetail(memberDetailResponse: MpBookingMemberDetailResponse) {
        // Fills in the member detail that was missing before, so passQueue passes it on to the
        // seat screen.
        response.bookingInitialData.memberDetail = memberDetailResponse.memberDetail
        // The queue starts right away, with no second tap on Next.
        with(QueueUtil) { queueITEngine.safeRun(this@MpBookingStepOneActivity) }

        hideProgressBar()
        // Analytics errors are caught and sent to Crashlytics so they cannot stop the booking
        // flow.
        try {
            logGA4BeginCheckoutEvent(response.mpGA4Param)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("[GA4] MpBookingStepOneActivity logGA4BeginCheckoutEvent non-login exception -> $e")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onBindMpBookingInit(response: MpBookingInitResponse) {
        this.response = response

        if (response.bookingInitialData.titleNote.isEmpty()) {
            binding.noteLayout.gone()
        } else {
            binding.titleNote.text = response.bookingInitialData.titleNote
            binding.noteLayout.show()
        }

        binding.bookingNote.text = response.bookingInitialData.bookingNote

        // The container is cleared first so a reload does not duplicate the rule rows. Only rows
        // after the first get a separator; for example, three rules give hide, show, show.
        binding.bookingDetailLinear.removeAllViews()
        response.bookingInitialData.bookingRuleNoteList.forEachIndexed { index, mpBookingDetail ->
            val mpBookingDetailCustomView = MpBookingDetailCustomView(this)
            mpBookingDetailCustomView.setMpBookingDetail(mpBookingDetail)
            if (index > 0) mpBookingDetailCustomView.showSeparateLine() else mpBookingDetailCustomView.hideSeparateLine()
            binding.bookingDetailLinear.addView(mpBookingDetailCustomView)
        }

        binding.priceCustomView.setPriceDetail(response.bookingInitialData.priceDetail, response.bookingInitialData.priceNote)
        adapter.bindAllSegmentFlightDetailStepOne(response.bookingInitialData.flightSegmentList)

        // The listener is set again on each bind and reads the response passed to that bind.
        binding.nextStep.setOnClickListener {
            // The button is disabled first to block double taps, and onActivityResult enables it
            // again. Without member detail the login path is taken instead of the queue.
            updateButtonStatus(false)
            if (response.bookingInitialData.memberDetail == null) {
                goToLogin()
            } else {
                with(QueueUtil) { queueITEngine.safeRun(this@MpBookingStepOneActivity) }
                try {
                    logGA4BeginCheckoutEvent(response.mpGA4Param)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("[GA4] MpBookingStepOneActivity logGA4BeginCheckoutEvent login exception -> $e")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        hideProgressBar()

        // This runs after the earlier hideProgressBar. After a reload the button stays disabled
        // and the progress bar shows again until onBindMpBookingMemberDetail. The flag is cleared
        // so later binds skip this step.
        if (isReLoad) {
            updateButtonStatus(false)
            showProgressBar()
            presenter.getMpBookingMemberDetail(response.startDate)
            isReLoad = false
        }

        // Add-to-cart is logged on every init bind, reloads included.
        try {
            logGA4AddToCartEvent(response.mpGA4Param)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("[GA4] MpBookingStepOneActivity logGA4AddToCartEvent exception -> $e")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun showProgressBar() {
        binding.progressBar.show()
    }

    private fun hideProgressBar() {
        binding.progressBar.invisible()
    }

    private fun logGA4AddToCartEvent(params: MpGA4Param) {
        // Every ecommerce field may be absent. A null ecommerce gives a null transaction id,
        // currency and item list, which are passed to the event as they are.
        val transactionId = params.ecommerce?.transactionId
        val currency = params.ecommerce?.currency
        // Copies each response item field by field into the GA4 event item type, in the same
        // order.
        val items: List<GA4MpEventItem>? = params.ecommerce?.items?.map { mpGA4EventItem ->
            with(mpGA4EventItem) {
                GA4MpEventItem(itemId, itemName, itemBrand, itemCategory, itemCategory2, itemCategory3, itemCategory4, itemCategory5, itemVariant, itemType, itemQuantity, itemPrice, itemFlightOperatingCarrier, itemFlightEquipmentType, itemJourneyType)
            }
        }
        val addToCartEvent = GA4AddToCartEvent(transactionId, currency, items)
        addToCartEvent.logEvent(applicationContext)
    }

    /**
     * Uses the same mapping as logGA4AddToCartEvent but sends the begin-checkout event. It is
     * called each time the queue is started.
     */
    private fun logGA4BeginCheckoutEvent(params: MpGA4Param) {
        val transactionId = params.ecommerce?.transactionId
        val currency = params.ecommerce?.currency
        val items: List<GA4MpEventItem>? = params.ecommerce?.items?.map { mpGA4EventItem ->
            with(mpGA4EventItem) {
                GA4MpEventItem(itemId, itemName, itemBrand, itemCategory, itemCategory2, itemCategory3, itemCategory4, itemCategory5, itemVariant, itemType, itemQuantity, itemPrice, itemFlightOperatingCarrier, itemFlightEquipmentType, itemJourneyType)
            }
        }
        val beginCheckoutEvent = GA4BeginCheckoutEvent(transactionId, currency, items)
        beginCheckoutEvent.logEvent(applicationContext)
    }

    /**
     * Disabling shows the small progress bar on the button and enabling hides it, so the two
     * always change together.
     */
    private fun updateButtonStatus(isEnabled: Boolean) {
        binding.nextStep.isEnabled = isEnabled
        binding.progressBarOnButton.setIsShow(!isEnabled)
    }

}
