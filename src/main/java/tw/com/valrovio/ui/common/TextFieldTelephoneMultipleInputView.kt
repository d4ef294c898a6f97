/*
 * Groups three EditTexts for area code, number and extension under one label, with a shared error
 * line. One helper attaches a watcher to each field. Each watcher sends its field's text to the
 * matching Listener callback and then hides the error line. The listener and viewBinding are
 * internal rather than private, so code in the same module can read or replace them directly.
 * Setting a field's text through its setter also fires that field's callback.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTextFieldTelephoneMultipleInputBinding

/**
 * 自定義電話號碼區域碼＋號碼＋分機
 */
class TextFieldTelephoneMultipleInputView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onTelephoneAreaCodeTextChanged(text: String)

        fun onTelephoneNumberTextChanged(text: String)

        fun onTelephoneExtensionTextChanged(text: String)
    }

    /**
     * Null means changes are not reported. The field is read on every event, so a listener set
     * later still receives later changes.
     */
    internal var listener: Listener? = null
    internal val viewBinding =
        CustomViewTextFieldTelephoneMultipleInputBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupTextChangedListeners()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setTelephoneLabelText(label: String) {
        viewBinding.labelText.text = label
    }

    fun setTelephoneAreaCodeHint(hint: String) {
        viewBinding.areaCodeEditText.hint = hint
    }

    fun setTelephoneAreaCodeText(areaCode: String) {
        viewBinding.areaCodeEditText.setText(areaCode)
    }

    fun setTelephoneNumberHint(hint: String) {
        viewBinding.numberEditText.hint = hint
    }

    fun setTelephoneNumberText(number: String) {
        viewBinding.numberEditText.setText(number)
    }

    fun setTelephoneExtensionHint(hint: String) {
        viewBinding.extensionEditText.hint = hint
    }

    fun setTelephoneExtensionText(extension: String) {
        viewBinding.extensionEditText.setText(extension)
    }

    fun setErrorText(error: String) {
        viewBinding.errorText.text = error
        // An empty string hides the error line with GONE. Any later edit in any of the three
        // fields hides it again.
        viewBinding.errorText.visibility = if (error.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupTextChangedListeners() {
        setTextChangedListener(viewBinding.areaCodeEditText)
        setTextChangedListener(viewBinding.numberEditText)
        setTextChangedListener(viewBinding.extensionEditText)
    }

    /**
     * Shared by all three fields. The captured editText tells the watcher which callback to
     * invoke.
     */
    private fun setTextChangedListener(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Matches by equality against the binding's three views. Any other EditText
                // triggers no callback but still hides the error line.
                when (editText) {
                    viewBinding.areaCodeEditText -> listener?.onTelephoneAreaCodeTextChanged(s.toString())
                    viewBinding.numberEditText -> listener?.onTelephoneNumberTextChanged(s.toString())
                    viewBinding.extensionEditText -> listener?.onTelephoneExtensionTextChanged(s.toString())
                }
                viewBinding.errorText.visibility = View.GONE
            }
        })
    }
}
