/*
 * Waiting screen shown while a booking's tickets are being issued. onCreate reads the order
 * number, creates a MpBookingIssueTicketPresenter on lifecycleScope, sets up a three-group
 * animation and an HTML note, and asks the presenter to poll the issue status. The presenter
 * answers through the View callbacks. Success and timeout both open MpBookingStatusActivity for a
 * result, each with its own result type, while an API failure or a network error shows a toast and
 * closes. Whatever the status screen returns, this screen then finishes, and the back button does
 * nothing meanwhile.
 */
package tw.com.valrovio.ui.mp.booking.order.issue.ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpBookingIssueTicketBinding
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingStatusActivity

class MpBookingIssueTicketActivity : BaseActivity(), MpBookingIssueTicketContract.View {

    /**
     * Kept so the success and timeout callbacks can pass it to the status screen. It is set in
     * onCreate before polling starts and becomes an empty string when the extra is missing.
     */
    private lateinit var orderNo: String

    private lateinit var binding: ActivityMpBookingIssueTicketBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpBookingIssueTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)

        orderNo = intent.getStringExtra(ORDER_NO) ?: ""

        // Because the presenter launches on lifecycleScope, its polling coroutines are cancelled
        // when this activity is destroyed.
        val presenter = MpBookingIssueTicketPresenter(
            lifecycleScope, this
        )

        with(binding.animationCustomView) {
            // Takes the three image groups from getAnimationImageViewResource. Each group is
            // paired by index with one 3000 ms duration and a zero gap before the next group, so
            // both lists have three entries to match the groups.
            init(
                imageViewGroupList = getAnimationImageViewResource(),
                marginBetweenImageView = ANIMATION_IMAGEVIEW_FPS,
                durationList = listOf(3000L, 3000L, 3000L),
                durationBetweenNextImageGroupList = listOf(0L, 0L, 0L),
            )
        }

        // The middle sentence is wrapped in a grey font tag and followed by a line break, so the
        // note has to be rendered as HTML through setHtml.
        val note: String = getString(R.string.invoicing_alert1) +
            "<font color='#6e6e6e'>" +
            getString(R.string.invoicing_alert2) + "</font><br> " +
            getString(R.string.invoicing_alert3)

        binding.note.setHtml(note)
        presenter.checkIssueTicketStatus(orderNo)

        // This callback receives back presses and does nothing with them, which keeps the user on
        // this screen until the presenter reports a result.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are ignored on this screen
                }
            }
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The status screen is the only activity launched with this request code. Its return
        // closes this screen whatever result code it carries.
        when (requestCode) {
            TO_BOOKING_STATUS_REQUEST_CODE -> {
                finish()
            }
        }
    }

    /**
     * Shows the same fixed message as onNetWorkError, then closes the screen.
     */
    override fun onApiFail(alertMsg: String) {
        Toast.makeText(
            this,
            getString(R.string.invoicing_alert4) + "，" +
                getString(R.string.invoicing_alert5),
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    override fun onNetWorkError() {
        Toast.makeText(
            this,
            getString(R.string.invoicing_alert4) + "，" +
                getString(R.string.invoicing_alert5),
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    /**
     * Called once polling passes the presenter's time limit. Unlike issueTicketSuccess, the title
     * and content here come from local string resources, and the type is ISSUING_TICKET.
     */
    override fun issueTicketTimeOut() {
        launchActivityForResult(
            MpBookingStatusActivity.getIntent(
                context = this@MpBookingIssueTicketActivity,
                title = getString(R.string.invoicing_alert4),
                content = getString(R.string.invoicing_check_alert),
                orderNo = orderNo,
                type = MpBookingOrderResultType.ISSUING_TICKET
            ),
            TO_BOOKING_STATUS_REQUEST_CODE
        )
    }

    /**
     * The title and note come straight from the order status response the presenter received.
     */
    override fun issueTicketSuccess(title: String, note: String) {
        launchActivityForResult(
            MpBookingStatusActivity.getIntent(
                context = this@MpBookingIssueTicketActivity,
                title = title,
                content = note,
                orderNo = orderNo,
                type = MpBookingOrderResultType.ISSUE_SUCCESS
            ),
            TO_BOOKING_STATUS_REQUEST_CODE
        )
    }

    /**
     * The animation runs only while the screen is in front: it starts on every resume and stops in
     * onStop.
     */
    override fun onResume() {
        super.onResume()
        binding.animationCustomView.start()
    }

    override fun onStop() {
        super.onStop()
        binding.animationCustomView.stop()
    }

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

    companion object {
        const val ORDER_NO = "MpBookingIssueTicketActivity_OrderNo"
        private const val ANIMATION_IMAGEVIEW_FPS = 8
        private const val TO_BOOKING_STATUS_REQUEST_CODE = 0x01
        fun getIntent(
            context: Context,
            orderNo: String
        ): Intent {
            return Intent(context, MpBookingIssueTicketActivity::class.java).apply {
                putExtra(ORDER_NO, orderNo)
            }
        }
    }
}
