/*
 * Shows a looping luggage animation while asking the server to hold seats for the booking passed
 * in the launching intent, then either opens the second booking step or switches to a failure
 * screen. onCreate reads the extras, builds the presenter and sends the request, and the presenter
 * answers through reserveSeatsSuccess or reserveSeatsFail. Result codes coming back from the
 * step-two screen are copied onto this activity's own result before it finishes, so the caller
 * that started this screen sees the same outcome.
 */
package tw.com.valrovio.ui.mp.booking.reserve

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.R
import tw.com.valrovio.api.response.cola_coin.ColaCoin
import tw.com.valrovio.api.response.mp.MpBookingInit
import tw.com.valrovio.api.service.mp.MpBookingRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpBookingReserveSeatsBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.mp.booking.step2.MpBookingStepTwoActivity

class MpBookingReserveSeatsActivity : BaseActivity(),
    MpBookingReserveSeatsContract.View {
    private lateinit var binding: ActivityMpBookingReserveSeatsBinding
    private lateinit var pageId: String
    private lateinit var breakdownNo: String
    private lateinit var bookingInit: MpBookingInit
    private lateinit var startDate: String
    /**
     * Nullable and passed through unchanged to step two; getIntent stores it through a Bundle so a
     * null value is accepted.
     */
    private var colaCoins: ColaCoin? = null

    /**
     * Set only in reserveSeatsFail, so back presses take the back-to-home path only after a failed
     * reservation.
     */
    private var isBackToMpHome = false
    private lateinit var backToHomeCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpBookingReserveSeatsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing string extras become empty strings and are still sent in the reservation
        // request.
        pageId = intent.getStringExtra(PAGE_ID) ?: ""
        breakdownNo = intent.getStringExtra(BREAKDOWN_NO) ?: ""
        // The !! makes a launch without this extra crash here; getIntent always puts it.
        bookingInit = intent.getParcelableExtra(BOOKING_INIT)!!
        startDate = intent.getStringExtra(START_DATE) ?: ""
        colaCoins = intent.getParcelableExtra(COLA_COINS)
        val presenter = MpBookingReserveSeatsPresenter(lifecycleScope, this)

        // Three image groups, each shown for 3000 ms with no pause before the next group; each
        // list holds one entry per group from getAnimationImageViewResource.
        binding.animationCustomView.init(
            imageViewGroupList = getAnimationImageViewResource(), marginBetweenImageView = 8,
            durationList = listOf(3000L, 3000L, 3000L),
            durationBetweenNextImageGroupList = listOf(0L, 0L, 0L)
        )

        // Registered disabled, so back presses fall through to the default handling until a
        // failure enables it. Once enabled, back sets BACK_TO_HOME_RESULT_CODE and then disables
        // itself before dispatching again, so the second dispatch reaches the default handling and
        // finishes instead of re-entering this block.
        backToHomeCallback = onBackPressedDispatcher.addCallback(this, false) {
            if (isBackToMpHome) {
                setResult(BACK_TO_HOME_RESULT_CODE)
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // The toolbar arrow goes through the dispatcher so it gets the same back-to-home handling
        // as the system back key.
        binding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.searchAgain.setOnClickListener {
            setResult(BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE)
            finish()
        }

        // Runs on each onCreate, and the presenter reports back on the lifecycle scope.
        presenter.reserveSeats(this, MpBookingRequest(pageId, breakdownNo))
    }

    /**
     * Any returning result finishes this screen. For the step-two request, codes 1, 2 and 3 are
     * copied as the result, so a step-two result of GO_TO_ORDER_LIST_RESULT_CODE (3) reaches this
     * screen's caller as 3; other codes leave the result unset.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TO_MP_BOOKING_STEP_TWO_REQUEST_CODE) {
            if (resultCode == BACK_TO_HOME_RESULT_CODE) setResult(BACK_TO_HOME_RESULT_CODE)
            if (resultCode == BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE) setResult(
                BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE
            )
            if (resultCode == GO_TO_ORDER_LIST_RESULT_CODE) setResult(GO_TO_ORDER_LIST_RESULT_CODE)
        }
        finish()
    }

    /**
     * Stops the animation once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        binding.animationCustomView.stop()
    }

    override fun reserveSeatsSuccess() {
        // Forwards the same extras this screen received, so step two works on the booking that was
        // just reserved.
        launchActivityForResult(
            MpBookingStepTwoActivity.getIntent(
                this, bookingInit = bookingInit, pageId = pageId,
                breakdownNo = breakdownNo, startDate = startDate, colaCoins = colaCoins
            ), requestCode = TO_MP_BOOKING_STEP_TWO_REQUEST_CODE
        )
    }

    override fun reserveSeatsFail(errorMessage: String) {
        // Arms the back-to-home callback and swaps the loading layout and animation for the
        // failure layout with the server's message.
        isBackToMpHome = true
        backToHomeCallback.isEnabled = true
        binding.bar.setTitle(getString(R.string.seat_reservation_fail))
        binding.failTextView.text = getString(R.string.seat_reservation_fail)
        binding.errorTextView.text = errorMessage

        binding.failLayout.show()
        binding.loadingLayout.gone()
        binding.animationCustomView.stop()
    }

    /**
     * Groups of 5, 7 and 7 drawables, played in this order.
     */
    private fun getAnimationImageViewResource(): List<List<Int>> = listOf(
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


    companion object {
        const val BACK_TO_HOME_RESULT_CODE = 1
        const val BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE = 2
        const val GO_TO_ORDER_LIST_RESULT_CODE = 3
        // Shares the value 1 with BACK_TO_HOME_RESULT_CODE; request and result codes are compared
        // separately, so they do not clash.
        private const val TO_MP_BOOKING_STEP_TWO_REQUEST_CODE = 1
        private const val PAGE_ID = "MpBookingReserveSeatsActivity_pageId"
        private const val BOOKING_INIT = "MpBookingReserveSeatsActivity_bookingInit"
        private const val BREAKDOWN_NO = "MpBookingReserveSeatsActivity_breakdownNo"
        private const val START_DATE = "MpBookingReserveSeatsActivity_startDate"
        private const val COLA_COINS = "MpBookingReserveSeatsActivity_colaCoins"

        fun getIntent(
            context: Context, bookingInit: MpBookingInit, pageId: String, breakdownNo: String,
            startDate: String, colaCoins: ColaCoin?
        ) = Intent(context, MpBookingReserveSeatsActivity::class.java)
            .putExtra(BOOKING_INIT, bookingInit)
            .putExtra(PAGE_ID, pageId)
            .putExtra(BREAKDOWN_NO, breakdownNo)
            .putExtra(START_DATE, startDate)
            .putExtras(Bundle().apply { putParcelable(COLA_COINS, colaCoins) })
    }

}
