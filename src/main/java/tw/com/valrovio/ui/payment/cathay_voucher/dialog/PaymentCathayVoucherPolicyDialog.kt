/*
 * Shows the usage rules for the travel voucher as a dotted list and asks the user to agree. Agree
 * calls the optional callback and then dismisses the dialog, while Disagree only dismisses it.
 */
package tw.com.valrovio.ui.payment.cathay_voucher.dialog

import android.content.Context
import android.view.LayoutInflater
import tw.com.valrovio.R
import tw.com.valrovio.databinding.DialogPaymentTravelVoucherPolicyBinding
import tw.com.valrovio.extension.setIndentionTextWithDot
import tw.com.valrovio.ui.common.BaseDialog
import tw.com.valrovio.ui.common.WidthMode

class PaymentCathayVoucherPolicyDialog(context: Context) : BaseDialog(context) {
    private var onAgreeListener: (() -> Unit)? = null
    private val binding = DialogPaymentTravelVoucherPolicyBinding.inflate(LayoutInflater.from(context))

    init {
        widthMode = WidthMode.MATCH_PARENT
        setContentView(binding.root)
        setTitle(context.getString(R.string.cathay_life_travel_voucher_usage_instructions))
        setLeftButton(context.getString(R.string.disagree)) { dismiss() }
        // The callback runs before dismiss, so it still runs while the dialog is open.
        setRightButton(context.getString(R.string.agree)) { onAgreeListener?.invoke(); dismiss() }
    }

    fun setDetailList(detailList: List<String>) {
        binding.content.setIndentionTextWithDot(detailList)
    }

    fun setOnAgreeListener(onAgreeListener: () -> Unit) {
        this.onAgreeListener = onAgreeListener
    }
}
