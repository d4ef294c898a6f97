/*
 * Shows the outcome of placing a booking order. getIntent packs a title, HTML content, an order
 * number and a MpBookingOrderResultType into extras. onCreate reads them, lets setMode pick the
 * toolbar title, image and button label for the type, and wires up the back and button handling.
 * The screen ends with a result code that tells the caller to close, reload its list or go to the
 * order list. Any return from the order detail screen also closes it.
 */
package tw.com.valrovio.ui.mp.booking.order.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpBookingStatusBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.mp.booking.order.detail.MpOrderDetailActivity
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType.ISSUE_SUCCESS
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType.ISSUING_TICKET
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType.MANUAL_ISSUE_TICKET
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType.MANUAL_PRICING
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType.OVER_TIME
import tw.com.valrovio.ui.mp.booking.order.result.MpBookingOrderResultType.TIME_OUT

class MpBookingStatusActivity : BaseActivity() {
  private lateinit var binding: ActivityMpBookingStatusBinding
  /**
   * Set once in onCreate from the intent. The back callback and the button handler both read it
   * later, so it must be assigned before setMode runs.
   */
  private lateinit var type: MpBookingOrderResultType

  companion object {
    private const val TITLE = "MpBookingOrderResultActivity_title"
    private const val CONTENT = "MpBookingOrderResultActivity_content"
    private const val ORDER_NO = "MpBookingOrderResultActivity_orderNo"
    private const val TYPE = "MpBookingOrderResultActivity_type"
    /**
     * These are result codes sent back to the caller. CLOSE_RESULT_CODE has the same value 1 as
     * the request code below, and that is harmless because request codes and result codes are
     * compared separately.
     */
    const val CLOSE_RESULT_CODE = 1
    const val BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE = 2
    const val GO_TO_ORDER_LIST_RESULT_CODE = 3
    const val GO_TO_ORDER_DETAIL_REQUEST_CODE = 1

    fun getIntent(
      context: Context,
      title: String,
      content: String,
      orderNo: String,
      type: MpBookingOrderResultType,
    ): Intent {
      val intent = Intent(context, MpBookingStatusActivity::class.java)
      intent.putExtra(TITLE, title)
      intent.putExtra(CONTENT, content)
      intent.putExtra(ORDER_NO, orderNo)
      intent.putExtra(TYPE, type)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMpBookingStatusBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val title = intent.getStringExtra(TITLE)
    // orEmpty makes sure the order-detail launch gets an empty string rather than null when no
    // number was passed.
    val orderNo = intent.getStringExtra(ORDER_NO).orEmpty()
    val content = intent.getStringExtra(CONTENT)
    // The cast throws when the type extra is missing, so the screen must be opened through
    // getIntent.
    type = intent.getSerializableExtra(TYPE) as MpBookingOrderResultType
    // setMode sets the toolbar title, while the caller's title goes to titleTextView on its own.
    setMode()
    binding.titleTextView.setTextOrGone(title)
    // Back presses from the system or the toolbar return BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE
    // for OVER_TIME and CLOSE_RESULT_CODE for every other type.
    onBackPressedDispatcher.addCallback(this) {
      if (type == MpBookingOrderResultType.OVER_TIME)
        setResult(BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE)
      else
        setResult(CLOSE_RESULT_CODE)
      // The callback disables itself before re-dispatching so the default back handling finishes
      // the activity. Without this step, the same callback would run again in a loop.
      isEnabled = false
      onBackPressedDispatcher.onBackPressed()
    }
    // Null or empty content hides the text view instead of showing blank HTML.
    if (!content.isNullOrEmpty()) {
      binding.contentTextView.setHtml(content)
      binding.contentTextView.show()
    } else {
      binding.contentTextView.gone()
    }
    binding.bar.setOnNavigationClickListener {
      onBackPressedDispatcher.onBackPressed()
    }
    binding.bottomButton.setOnClickListener {
      // OVER_TIME falls through to the else branch, so its button acts like back. For example,
      // with type OVER_TIME, tapping the button runs the callback and the caller receives 2.
      when (type) {
        ISSUE_SUCCESS, MANUAL_PRICING, MANUAL_ISSUE_TICKET, ISSUING_TICKET ->
          launchActivityForResult(
            MpOrderDetailActivity.getIntent(this, orderNo, null, false), GO_TO_ORDER_DETAIL_REQUEST_CODE
          )

        // TIME_OUT goes straight back to the caller with code 3 instead of opening the detail
        // screen, even though its button shows the see_order string.
        TIME_OUT -> {
          setResult(GO_TO_ORDER_LIST_RESULT_CODE)
          finish()
        }

        else -> onBackPressedDispatcher.onBackPressed()
      }
    }
  }

  /**
   * Any result from the order detail screen, including a cancel, closes this screen with
   * CLOSE_RESULT_CODE.
   */
  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == GO_TO_ORDER_DETAIL_REQUEST_CODE) {
      setResult(CLOSE_RESULT_CODE)
      finish()
    }
  }

  private fun setMode() {
    // The when covers every enum value, so a new type needs a mode here and a branch choice in the
    // button handler.
    when (type) {
      ISSUE_SUCCESS -> setIssueSuccessMode()
      MANUAL_PRICING -> setManualPricingMode()
      MANUAL_ISSUE_TICKET -> setManualIssueTicketMode()
      ISSUING_TICKET -> setIssuingTicketMode()
      TIME_OUT -> setTimeoutMode()
      OVER_TIME -> setOverTimeMode()
    }
  }

  /**
   * Uses the same title, image and label as setIssuingTicketMode.
   */
  private fun setTimeoutMode() {
    binding.bar.setTitle(getString(R.string.invoicing))
    binding.imageView.setImageResource(R.drawable.vc_mp_order_error_processing)
    binding.bottomButton.text = getString(R.string.see_order)
  }

  private fun setManualIssueTicketMode() {
    binding.bar.setTitle(getString(R.string.manual_invoicing))
    binding.imageView.setImageResource(R.drawable.vc_mp_order_error_processing)
    binding.bottomButton.text = getString(R.string.see_order)
  }

  private fun setIssueSuccessMode() {
    binding.bar.setTitle(getString(R.string.invoice_issued_success))
    binding.imageView.setImageResource(R.drawable.vc_mp_issue_ticket_complete)
    binding.bottomButton.text = getString(R.string.see_order)
  }

  private fun setManualPricingMode() {
    binding.bar.setTitle(getString(R.string.manual_price_verification))
    binding.imageView.setImageResource(R.drawable.vc_mp_order_error_processing)
    binding.bottomButton.text = getString(R.string.see_order)
  }

  /**
   * This is the only mode with the error icon and the search_again label. The others show a
   * processing or completion image and see_order.
   */
  private fun setOverTimeMode() {
    binding.bar.setTitle(getString(R.string.data_timeout))
    binding.imageView.setImageResource(R.drawable.vc_mp_order_error_icon)
    binding.bottomButton.text = getString(R.string.search_again)
  }

  private fun setIssuingTicketMode() {
    binding.bar.setTitle(getString(R.string.invoicing))
    binding.imageView.setImageResource(R.drawable.vc_mp_order_error_processing)
    binding.bottomButton.text = getString(R.string.see_order)
  }
}
