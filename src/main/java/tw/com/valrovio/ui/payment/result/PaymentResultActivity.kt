/*
 * Shows a payment outcome from a PaymentResultInit carried in the launch intent and routes the
 * user onward. getIntent wraps that object with Parceler and adds the order number and link type.
 * onCreate reads them back and fills the layout through setResultView. The left button always
 * opens the member order screen. The right button depends on isPartialPayment: it either returns
 * result code 2 to the caller or reopens the main screen at fragment index 0.
 */
package tw.com.valrovio.ui.payment.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tw.com.valrovio.R
import org.parceler.Parcels
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentResultBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.model.payment.PaymentResultInit
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.member.order.MemberOrderActivity

class PaymentResultActivity : BaseActivity() {
    private lateinit var binding: ActivityPaymentResultBinding
    private var orderNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bar.setOnNavigationClickListener { finish() }

        // The !! throws if ORDER_NO is absent, so this screen must be started with an intent from
        // getIntent.
        orderNo = intent.getStringExtra(ORDER_NO)!!
        // The "PAYMENT_RESULT" key must match the literal in getIntent, or unwrapping yields null
        // and the !! throws.
        val paymentResultInit =
            Parcels.unwrap<PaymentResultInit>(intent.getParcelableExtra("PAYMENT_RESULT"))!!
        setResultView(paymentResultInit)

    }

    private fun setResultView(paymentResultInit: PaymentResultInit) {
        with(binding) {
            //set all title msg
            resultTitle.text = paymentResultInit.title
            resultContent.text = paymentResultInit.content
            price.text = paymentResultInit.price
            noteTitle.text = paymentResultInit.noteTitle
            noteContent.text = paymentResultInit.note
            paymentStatus.text = paymentResultInit.orderStatus

            // A null or empty price hides both the price and the order status views, even if the
            // status text was set above.
            if (paymentResultInit.price.isNullOrEmpty()) {
                price.invisible()
                paymentStatus.invisible()
            }

            //部分付款
            if (paymentResultInit.isPartialPayment) {
                leftButton.text = getString(R.string.see_order)
                rightButton.text = getString(R.string.order_cancel5)
                leftButton.setOnClickListener { goToOrderDetail() }
                // For a partial payment, the right button hands control back to the launching
                // screen instead of continuing to shop.
                rightButton.setOnClickListener { goToPaymentHome() }
            } else {
                leftButton.text = getString(R.string.see_order)
                rightButton.text = getString(R.string.continue_shopping)
                leftButton.setOnClickListener { goToOrderDetail() }
                rightButton.setOnClickListener { keepBuying() }
            }
        }
    }

    private fun keepBuying() {
        // Passes index 0 to MainActivity.getIntentToFragment. This screen does not call finish
        // here, so it stays on the back stack.
        startActivity(MainActivity.getIntentToFragment(this, 0))
    }

    private fun goToPaymentHome() {
        // The caller reads result code 2 to tell this exit apart from others. No result data is
        // attached.
        setResult(PAYMENT_RESULT_GO_TO_PAYMENT_RESULT_CODE)
        finish()
    }

    private fun goToOrderDetail() {
        //開啟orderDetail
        startActivity(MemberOrderActivity.getIntent(context()))
        // Finishing here means pressing back on the order screen does not return to this result
        // page.
        finish()
    }

    companion object {
        private const val LINK_TYPE = "linkType_PaymentResultActivity"
        private const val ORDER_NO = "orderNo_PaymentResultActivity"
        const val PAYMENT_RESULT_GO_TO_PAYMENT_RESULT_CODE = 2
        const val PAYMENT_RESULT_CHECK_ORDER_DETAIL_RESULT_CODE = 1
        /**
         * Builds the intent layout that onCreate expects: the Parceler-wrapped result under
         * "PAYMENT_RESULT" in a bundle, plus the order number and the nullable link type.
         */
        fun getIntent(
            context: Context,
            paymentResultInit: PaymentResultInit,
            orderNo: String,
            linkType: String?
        ): Intent {

            val intent = Intent(context, PaymentResultActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("PAYMENT_RESULT", Parcels.wrap(paymentResultInit))
            intent.putExtras(bundle)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(LINK_TYPE, linkType)
            return intent
        }
    }

}
