/*
 * Shows an input dialog for a travel voucher number and acts as a passive view: user actions go
 * out as UiIntent values to one listener, and the caller pushes UiState back to redraw the field,
 * error text, Use button and progress bar. Register the listener before showing the dialog, since
 * intents raised while it is null are dropped.
 */
package tw.com.valrovio.ui.payment.cathay_voucher.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import tw.com.valrovio.R
import tw.com.valrovio.databinding.DialogPaymentTravelVoucherInputBinding
import tw.com.valrovio.ui.common.BaseDialog
import tw.com.valrovio.ui.common.WidthMode

class PaymentCathayVoucherInputDialog(context: Context) : BaseDialog(context) {
    data class UiState(
        val inputText: String,
        val errorText: String?,
        val isLoading: Boolean,
    )

    sealed class UiIntent {
        object Use : UiIntent()
        object Cancel : UiIntent()
        data class InputText(val text: String) : UiIntent()
    }

    /**
     * Only one listener is held; each call to setOnUiIntentListener replaces the previous one.
     */
    private var listener: ((UiIntent) -> Unit)? = null
    private val binding = DialogPaymentTravelVoucherInputBinding.inflate(layoutInflater)

    init {
        widthMode = WidthMode.MATCH_PARENT
        setContentView(binding.root)
        setTitle(context.getString(R.string.input_travel_voucher_number))
        setLeftButton(context.getString(R.string.cancel)) { listener?.invoke(UiIntent.Cancel) }
        setRightButton(context.getString(R.string.use)) { listener?.invoke(UiIntent.Use) }
        // Any dismissal, not just the Cancel button, is reported as a Cancel intent.
        setOnDismissListener { listener?.invoke(UiIntent.Cancel) }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Every edit sends the whole current text, so the caller gets the full voucher number
            // rather than a delta.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                listener?.invoke(UiIntent.InputText(text.toString()))
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    fun setOnUiIntentListener(listener: (UiIntent) -> Unit) {
        this.listener = listener
    }

    fun setUiState(state: UiState) {
        // setText fires the TextWatcher again, so text that already matches is left alone; this
        // stops a state echo of the typed text from looping and from moving the cursor.
        if (binding.editText.text.toString() != state.inputText) {
            binding.editText.setText(state.inputText)
            binding.editText.setSelection(state.inputText.length)
        }
        binding.errorText.isVisible = state.errorText != null
        binding.errorText.text = state.errorText
        // The Use button is enabled only while there is no error text, so an empty error string
        // still disables it.
        setRightButtonIsEnable(state.errorText == null)
        binding.progressBar.isVisible = state.isLoading
    }
}
