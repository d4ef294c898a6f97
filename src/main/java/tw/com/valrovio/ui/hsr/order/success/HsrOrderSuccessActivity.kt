/*
 * Shows a finished order's summary, prices, warning text, product and ticket-rule rows, and a pay
 * button. All of it comes from one HsrOrderInsertDetail that getIntent packs into the launch
 * intent with Parceler. onCreate unwraps that object into a lateinit field, fills the fixed views,
 * builds the two row lists, and then sets the pay button's look and action from payMark. System
 * back does not simply close the screen: it starts MainActivity at fragment index 0. A payment
 * result and a failed payment launch both go through that same back callback.
 */
package tw.com.valrovio.ui.hsr.order.success

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrOrderInsertDetail
import tw.com.valrovio.api.response.hsr.HsrOrderInsertSummary
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHsrOrderSuccessBinding
import tw.com.valrovio.databinding.ItemHsrOrderDetailFieldBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity

class HsrOrderSuccessActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityHsrOrderSuccessBinding
    /**
     * Set once in onCreate from the intent extra. The pay button's click handler later reads
     * orderNo from it, so it must be assigned before setPayFunction runs.
     */
    private lateinit var successInitData: HsrOrderInsertDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHsrOrderSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Relies on the extra that getIntent stores under HSR_ORDER_SUCCESS_DATA, so this screen
        // should be started only through that factory.
        successInitData = Parcels.unwrap(intent.getParcelableExtra(HSR_ORDER_SUCCESS_DATA))

        // The toolbar's navigation icon only finishes, whereas the system back path below opens
        // MainActivity instead.
        binding.bar.setOnNavigationClickListener { finish() }

        // This enabled callback replaces the default back behaviour. The onBackPressed() calls
        // elsewhere in this class are dispatched here too, so they lead to MainActivity at index 0
        // rather than a plain finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent: Intent = MainActivity.getIntentToFragment(
                    this@HsrOrderSuccessActivity, 0
                )
                startActivity(intent)
            }
        })

        binding.orderRemark.text = successInitData.orderRemark
        binding.bigTitle.text = successInitData.productSummaryDetail.subTitle
        binding.originalPrice.text = successInitData.originalPrice
        binding.discount.text = successInitData.discount
        binding.specialPrice.text = successInitData.specialPrice

        var html: String = successInitData.warning
        html = html.replace("<font color='#6e6e6e'>", "</font>", false)
        binding.waring.setHtml(html)

        binding.productSummaryTitle.setTitleText(successInitData.productSummaryDetail.title)
        binding.productSummaryTitle.setBackgroundLayoutColor("#ffffff")
        binding.ticketRuleTitle.setTitleText(successInitData.ticketRule.title)
        binding.ticketRuleTitle.setBackgroundLayoutColor("#ffffff")
        binding.goToMemberOrder.setOnClickListener {
            val intent = MainActivity.getIntentToFragment(this, 4)
            startActivity(intent)
        }

        setPayFunction(successInitData.payMark)
        setProductSummaryLayout(successInitData.productSummaryDetail.list)
        setTicketRuleLayout(successInitData.ticketRule.list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the payment screen leaves this screen as well
        if (requestCode == HSR_ORDER_SUCCESS_GO_TO_PAYMENT_REQUEST_CODE) {
            // Goes through the registered back callback, so any result with request code 1 sends
            // the user to MainActivity, whatever its resultCode.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Same destination as the back callback; it applies only to views that set this activity as
     * their click listener.
     */
    override fun onClick(view: View) {
        val intent: Intent =
            MainActivity.getIntentToFragment(this@HsrOrderSuccessActivity, 0)
        startActivity(intent)
    }

    /**
     * Rows follow list order. An empty list hides both the section title and its container rather
     * than leaving an empty heading.
     */
    private fun setTicketRuleLayout(list: List<HsrOrderInsertSummary>) {
        if (list.isNotNullAndNotEmpty()) {
            binding.ticketRuleTitle.show()
            binding.ticketRuleListLayout.show()

            // Clears earlier rows so a repeated call rebuilds the section instead of appending
            // duplicates.
            binding.ticketRuleListLayout.removeAllViews()

            list.forEach { item ->
                val view: View =
                    View.inflate(this, R.layout.item_hsr_order_detail_field, null)
                val itemBinding: ItemHsrOrderDetailFieldBinding = ItemHsrOrderDetailFieldBinding.bind(view)
                itemBinding.title.text = item.title
                itemBinding.description.text = item.text
                binding.ticketRuleListLayout.addView(view)
            }
        } else {
            binding.ticketRuleListLayout.gone()
            binding.ticketRuleTitle.gone()
        }
    }

    /**
     * Unlike the ticket-rule section, an empty list hides only the row container; the section
     * title set in onCreate stays visible.
     */
    private fun setProductSummaryLayout(list: List<HsrOrderInsertSummary>) {
        if (list.isNotNullAndNotEmpty()) {
            binding.productSummaryListLayout.show()
            binding.productSummaryListLayout.removeAllViews()

            list.forEach { item ->
                val view: View =
                    View.inflate(this, R.layout.item_hsr_order_detail_field, null)
                val itemBinding: ItemHsrOrderDetailFieldBinding = ItemHsrOrderDetailFieldBinding.bind(view)
                itemBinding.title.text = item.title
                itemBinding.description.text = item.text

                // Exact string match on the row title: only a row with this fixed label gets its
                // description enlarged to 19dp and bolded, and every other row keeps the layout's
                // default style.
                if (item.title == "旅遊日期") {
                    itemBinding.description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f)
                    itemBinding.description.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                }
                binding.productSummaryListLayout.addView(view)
            }
        } else {
            binding.productSummaryListLayout.gone()
        }
    }

    /**
     * Both branches set white text and differ only in background and click action; only payMark
     * true leads to the payment screen.
     */
    private fun setPayFunction(payMark: Boolean) {
        if (payMark) {
            binding.goToPay.setBackgroundResource(R.drawable.bg_9e27bf_radius_4dp)
            binding.goToPay.setTextColor(Color.parseColor("#ffffff"))
            binding.goToPay.setOnClickListener {
                try {
                    launchActivityForResult(
                        PaymentHomeActivity.getIntent(
                            binding.goToPay.context,
                            successInitData.orderNo.toInt()
                        ),
                        HSR_ORDER_SUCCESS_GO_TO_PAYMENT_REQUEST_CODE
                    )
                } catch (exception: Exception) {
                    // When payment cannot start, the user sees the two network-error strings
                    // joined, a Crashlytics breadcrumb is logged, and the back callback moves them
                    // to MainActivity.
                    val message: String =
                        getString(R.string.networkError_noApi1) + getString(R.string.networkError_noApi2)
                    Toast.makeText(
                        binding.goToPay.context,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                    FirebaseCrashlytics.getInstance()
                        .log("HsrOrderSuccessActivity go to PaymentHomeActivity fail")
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        } else {
            binding.goToPay.setBackgroundResource(R.drawable.bg_b4b4b4_radius_4dp)
            binding.goToPay.setTextColor(Color.parseColor("#ffffff"))
            // With payMark false the button stays clickable but only shows the can_not_pay
            // message.
            binding.goToPay.setOnClickListener {
                Toast.makeText(
                    binding.goToPay.context, getString(R.string.can_not_pay),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    companion object {
        private const val HSR_ORDER_SUCCESS_DATA: String = "hsrOrderSuccessData_hsrOrderSuccessActivity"
        /**
         * onActivityResult compares against this code to tell the payment screen's result apart
         * from any other.
         */
        private const val HSR_ORDER_SUCCESS_GO_TO_PAYMENT_REQUEST_CODE: Int = 1

        /**
         * Wraps the detail with Parceler so the model can travel in the Bundle; the key matches
         * the one onCreate reads back.
         */
        fun getIntent(context: Context, hsrOrderSuccessData: HsrOrderInsertDetail): Intent {
            val intent: Intent = Intent(context, HsrOrderSuccessActivity::class.java)
            val bundle: Bundle = Bundle()
            bundle.putParcelable(HSR_ORDER_SUCCESS_DATA, Parcels.wrap(hsrOrderSuccessData))
            intent.putExtras(bundle)
            return intent
        }
    }
}
