/*
 * Shows a customer-service bottom sheet for one order and returns the outcome to the screen that
 * launched it. getIntent stores the order number as an extra; onCreate builds the presenter, shows
 * the sheet fragment and wires its listener. A submitted question is sent to the presenter
 * together with that order number, and the presenter answers through the View callbacks below. On
 * success the reply text is put in a RESULT_OK result under MESSAGE and the sheet is dismissed.
 * When the sheet reports it was dismissed, the activity finishes with no animation.
 */
package tw.com.valrovio.ui.member.order.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.member.MemberOrderDetailCustomerServiceRequest
import tw.com.valrovio.base.BaseActivity
import androidx.lifecycle.lifecycleScope

class MemberOrderDetailCustomerServiceBottomSheetActivity : BaseActivity(), MemberOrderDetailCustomerServiceBottomSheetContract.View {

    private lateinit var presenter: MemberOrderDetailCustomerServiceBottomSheetPresenter
    private lateinit var bottomSheet: MemberOrderDetailCustomerServiceBottomSheetFragment


    companion object {

        /**
         * Private key: only getIntent writes this extra and only the submit callback reads it.
         */
        private const val ORDER_NO = "MemberOrderDetailCustomerServiceBottomSheetActivity_orderNo"

        /**
         * Public so the caller can read the reply text from the RESULT_OK data.
         */
        const val MESSAGE = "MemberOrderDetailCustomerServiceBottomSheetActivity_message"
        fun getIntent(
            context: Context,
            orderNo: String
        ): Intent {
            val intent = Intent(context, MemberOrderDetailCustomerServiceBottomSheetActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = MemberOrderDetailCustomerServiceBottomSheetPresenter(lifecycleScope, this)
        // Looking the fragment up by tag first reuses an instance the fragment manager already
        // holds, so recreation does not stack a second sheet; the listener is attached again on
        // every onCreate.
        bottomSheet = supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet") as? MemberOrderDetailCustomerServiceBottomSheetFragment
            ?: MemberOrderDetailCustomerServiceBottomSheetFragment()
        run {
            if (!bottomSheet.isAdded) bottomSheet.show(supportFragmentManager, "MemberOrderDetailCustomerServiceBottomSheet")
            bottomSheet.setListener(object : MemberOrderDetailCustomerServiceBottomSheetFragment.MemberOrderDetailCustomerServiceBottomSheetFragmentListener {
                override fun onContactCustomerServiceSubmitClick(questionText: String) {
                    // If the intent has no order number, the question is dropped without a request
                    // or any message.
                    intent.getStringExtra(ORDER_NO)?.let {
                        presenter.submitCustomerServiceQuestion(
                            MemberOrderDetailCustomerServiceRequest(it, questionText)
                        )
                    }
                }
                override fun onCloseBottomSheetClick() {
                    // The cancelled result is set before dismissing, so it is in place when the
                    // activity finishes.
                    setResult(RESULT_CANCELED)
                    bottomSheet.dismiss()
                }

                override fun onBottomSheetDismiss() {
                    // Any dismissal ends the activity; both branches pass 0 animations, using
                    // overrideActivityTransition from API 34 and overridePendingTransition below
                    // it.
                    finish()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0)
                    } else {
                        overridePendingTransition(0, 0)
                    }
                }

            })
        }
    }

    // MemberOrderDetailCustomerServiceBottomSheetContract.View
    override fun onApiFail(alertMsg: String) {
        // An empty message falls back to a generic error string; the sheet returns to IDLE either
        // way.
        val msg = if (alertMsg.isEmpty()) getString(R.string.error_occurred5) else alertMsg
        Toast.makeText(context(), msg, Toast.LENGTH_SHORT).show()
        bottomSheet.setState(MemberOrderDetailCustomerServiceBottomSheetState.IDLE)
    }

    override fun onNetWorkError() {
        Toast.makeText(context(), R.string.network_error_no_link_2, Toast.LENGTH_SHORT).show()
        bottomSheet.setState(MemberOrderDetailCustomerServiceBottomSheetState.IDLE)
    }

    override fun onBindCustomerServiceQuestionResult(message: String) {
        val intent = Intent()
        intent.putExtra(MESSAGE, message)
        // The result is set before dismissing so it is already attached when onBottomSheetDismiss
        // finishes the activity.
        setResult(RESULT_OK, intent)
        bottomSheet.dismiss()
    }
}
