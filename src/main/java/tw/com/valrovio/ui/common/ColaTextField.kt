/*
 * A compound field made of a label, an input box and an error line taken from the binding.
 * Construction applies XML attributes if any were given, then installs one text watcher. That
 * watcher classifies every edit as typing or deleting, clears the error and notifies
 * onInputChangedListener, which may be null.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewColaTextFieldBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class ColaTextField(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnInputChangedListener {
        fun onType(field: ColaTextField, textBeforeChanged: String)
        fun onDelete(field: ColaTextField, textBeforeChanged: String)
        fun onInputChanged(field: ColaTextField)
    }

    /**
     * Exposed as a plain field for Java callers. While it is null, edits trigger no callbacks.
     */
    @JvmField
    var onInputChangedListener: OnInputChangedListener? = null
    private val binding: CustomViewColaTextFieldBinding =
        CustomViewColaTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    fun setListener(listener: OnInputChangedListener) {
        onInputChangedListener = listener
    }

    fun setLabel(label: String) {
        binding.label.text = label
    }

    fun setHint(hint: String) {
        binding.inputField.hint = hint
    }

    val text: String
        get() = binding.inputField.text.toString().trim()

    fun setContent(content: String) {
        // Goes through the text watcher, so it fires the listener callbacks and clears the error
        // like typing does.
        binding.inputField.setText(content)
    }

    fun setInputType(type: Int) {
        binding.inputField.inputType = type
    }

    fun setMaxLength(maxLength: Int) {
        val filters = binding.inputField.filters
        // Appends to the existing filters instead of replacing them. Calling with 10 and then 5
        // keeps both length filters, so 5 is the effective limit.
        val newFilters = filters.copyOf(filters.size + 1)
        newFilters[filters.size] = InputFilter.LengthFilter(maxLength)
        binding.inputField.filters = newFilters
    }

    fun setEditState(isEditable: Boolean) {
        // Disabling also swaps the root background, so the read-only state is visible.
        binding.inputField.isEnabled = isEditable
        if (isEditable) {
            binding.root.background = ContextCompat.getDrawable(context, R.color.white)
        } else {
            binding.root.background = ContextCompat.getDrawable(context, R.color.gray_very_light)
        }
    }

    fun setError(errorMessage: String?) {
        // Only null hides the line; an empty string still shows an empty error view.
        if (errorMessage == null) {
            binding.errorMessage.text = null
            binding.errorMessage.gone()
        } else {
            binding.errorMessage.text = errorMessage
            binding.errorMessage.show()
        }
    }

    private fun initView(attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ColaTextField)
        try {
            val label = attributes.getString(R.styleable.ColaTextField_label)
            val hint = attributes.getString(R.styleable.ColaTextField_hint)
            // Falls back to 1 when the attribute is absent.
            val inputType = attributes.getInt(R.styleable.ColaTextField_android_inputType, 1)
            label?.let { setLabel(it) }
            hint?.let { setHint(it) }
            setInputType(inputType)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            attributes.recycle()
        }
    }

    private fun setupTextWatcher() {
        binding.inputField.addTextChangedListener(object : TextWatcher {
            // Holds the whole text before each edit, so listeners receive the previous value.
            var textBeforeChanged = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textBeforeChanged = s.toString()
            }

            // Nothing replaced means characters were typed; otherwise something was deleted.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Replacing a selection, such as pasting over it, has before > 0 and is therefore
                // reported as onDelete.
                if (before == 0) {
                    onInputChangedListener?.onType(this@ColaTextField, textBeforeChanged)
                } else {
                    onInputChangedListener?.onDelete(this@ColaTextField, textBeforeChanged)
                }
                // The error is cleared before onInputChanged, so a listener can set a fresh error
                // there and it stays visible.
                setError(null)
                onInputChangedListener?.onInputChanged(this@ColaTextField)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    init {
        // attrs is null when the view is built in code; the input then keeps the EditText default
        // input type.
        if (attrs != null) {
            initView(attrs)
        }
        // Added after attributes are applied. The listener is still null here, so no callbacks can
        // fire until setListener.
        setupTextWatcher()
    }
}
