/*
 * A bordered text input with an optional label and error line, configured from XML attributes or
 * setters, that reports each text edit to a listener. The constructor applies attributes first and
 * attaches the text watcher afterwards. As a result, content text from XML does not reach the
 * watcher, while text set later through setContentText does. Focus listeners set on this view are
 * also put on the inner input field.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTextFieldBorderBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show

class TextFieldBorderView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val v = CustomViewTextFieldBorderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let { initView(it) }
        setupTextWatcher()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setLabel(label: String?) {
        // A null label hides the label view; a non-null one shows it.
        v.label.setIsShow(label != null)
        v.label.text = label
    }

    fun setContentText(content: String) {
        v.inputField.setText(content)
    }

    fun setHint(hint: String) {
        v.inputField.hint = hint
    }

    fun setInputType(type: Int) {
        v.inputField.inputType = type
    }

    fun setMaxLength(maxLength: Int) {
        // Negative values are ignored, which is how the -1 default from initView stands for no
        // maxLength attribute.
        if (maxLength < 0) return

        // Existing length filters are dropped and the other filters kept, so calling with 10 and
        // then 5 leaves a single filter of 5.
        val filters = v.inputField.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
        v.inputField.filters = filters + InputFilter.LengthFilter(maxLength)
    }

    fun setErrorText(errorText: String) {
        // An empty string is ignored and leaves any earlier error showing; only clearErrorText
        // hides it.
        if (errorText.isNotEmpty()) {
            v.errorText.show()
            v.errorText.text = errorText
        }
    }

    fun clearErrorText() {
        v.errorText.gone()
        v.errorText.text = ""
    }

    fun getContentText(): String {
        return v.inputField.text.toString()
    }

    // region Private Methods

    private fun initView(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.TextFieldBorderView).run {
            try {
                val label = getString(R.styleable.TextFieldBorderView_label)
                val contentText = getString(R.styleable.TextFieldBorderView_contentText)
                val hint = getString(R.styleable.TextFieldBorderView_android_hint)
                val maxLength = getInt(R.styleable.TextFieldBorderView_android_maxLength, -1)
                // Without an inputType attribute, the field defaults to text with the multi-line
                // IME flag.
                val inputType = getInt(
                    R.styleable.TextFieldBorderView_android_inputType,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE
                )
                setLabel(label)
                contentText?.let { setContentText(it) }
                hint?.let { setHint(it) }
                setMaxLength(maxLength)
                setInputType(inputType)
            } finally {
                recycle()
            }
        }
    }

    private fun setupTextWatcher() {
        v.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Fires for setContentText calls as well as for typing.
            override fun afterTextChanged(s: Editable?) {
                listener?.onInputTextChange(s.toString())
            }
        })
    }

    // endregion

    private var listener: Listener? = null

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
        // Also set on the inner field, so focus changes of the editable part reach the same
        // listener.
        v.inputField.onFocusChangeListener = l
    }

    interface Listener {
        fun onInputTextChange(text: String)
    }
}
