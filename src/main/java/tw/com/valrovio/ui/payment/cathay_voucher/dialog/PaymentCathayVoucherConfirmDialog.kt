/*
 * Shows a full-width summary of a voucher redemption with cancel and confirm buttons. Callers set
 * an optional confirm callback and fill the content through setUiState. Cancel only dismisses,
 * while confirm runs the callback, if any, and then dismisses.
 */
package tw.com.valrovio.ui.payment.cathay_voucher.dialog

import android.content.Context
import tw.com.valrovio.R
import tw.com.valrovio.databinding.DialogPaymentTravelVoucherConfirmBinding
import tw.com.valrovio.extension.setIndentionTextWithDot
import tw.com.valrovio.ui.common.BaseDialog
import tw.com.valrovio.ui.common.WidthMode

class PaymentCathayVoucherConfirmDialog(context: Context) : BaseDialog(context) {

    data class UiState(
        val voucherCount: Int,
        val originalPaymentAmount: String,
        val totalDiscountAmount: String,
        val afterDiscountAmount: String,
        val remarkList: List<String>,
    )

    /**
     * Declared before init so the binding already exists when init calls setContentView with its
     * root.
     */
    private val v = DialogPaymentTravelVoucherConfirmBinding.inflate(layoutInflater)
    private var onConfirmListener: (() -> Unit)? = null

    init {
        widthMode = WidthMode.MATCH_PARENT
        setContentView(v.root)

        setLeftButton(context.getString(R.string.cancel)) {
            dismiss()
        }

        setRightButton(context.getString(R.string.confirm)) {
            // The callback runs before dismiss; with none set, confirm acts like cancel.
            onConfirmListener?.invoke()
            dismiss()
        }
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }

    fun setUiState(state: UiState) {
        // The title embeds the voucher count, such as 3, in the use_vouchers_in_total string.
        context.getString(R.string.use_vouchers_in_total, state.voucherCount)
            .run(::setTitle)

        v.paymentAmount.setPrice(state.originalPaymentAmount)
        v.discountAmount.setPrice(state.totalDiscountAmount)
        v.finalAmount.setPrice(state.afterDiscountAmount)
        v.remark.setIndentionTextWithDot(state.remarkList)
    }
}
