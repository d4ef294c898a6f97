/*
 * Wraps a single input field with an optional label and an error message, and can be configured
 * from XML attributes or from setters. When attributes are given, init feeds them through the same
 * public setters a caller would use. It then attaches the text watcher and calls
 * requestInterceptTouchEvent on the field. Each text change is reported to the Listener and hides
 * the error message. setHeight and setMinHeight take heights for the whole view and subtract the
 * root's vertical padding before applying them to the input field, so setPadding should be called
 * first.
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
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTextFieldBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.requestInterceptTouchEvent
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.toUpperCase

class TextFieldView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onInputTextChange(text: String)
    }

    private var listener: Listener? = null
    private val viewBinding =
        CustomViewTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * initView runs before the watcher is attached, so text from the contentText attribute never
     * reaches a listener.
     */
    init {
        if (attrs != null) {
            initView(attrs)
        }

        setupTextWatcher()
        setupInterceptTouchEventListener()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setLabel(label: String?) {
        // Passes false to setIsShow for a null label and true for any non-null label, including an
        // empty string.
        viewBinding.label.setIsShow(label != null)
        viewBinding.label.text = label
    }

    fun setContentText(content: String) {
        // Skipping identical text keeps the watcher from firing. Otherwise it would notify the
        // listener again and hide a shown error for no real change.
        if (viewBinding.inputField.text.toString() == content) {
            return
        }

        viewBinding.inputField.setText(content)
    }

    fun setHint(hint: String) {
        viewBinding.inputField.hint = hint
    }

    fun setErrorText(errorText: String) {
        viewBinding.errorMessage.text = errorText
        viewBinding.errorMessage.visibility = if (errorText.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setInputType(type: Int) {
        viewBinding.inputField.inputType = type
    }

    /**
     * 大寫英文
     */
    fun setInputFieldToUpperCase() {
        viewBinding.inputField.toUpperCase()
    }

    /**
     * 最大輸入字數
     *
     * @param maxLength 字數
     */
    fun setMaxLength(maxLength: Int) {
        // A negative value leaves the filters unchanged. This includes the -1 that initView passes
        // when android:maxLength is absent.
        if (maxLength < 0) return

        // Any existing LengthFilter is dropped before the new one is appended, so repeated calls
        // replace the limit instead of stacking it. All other filters are kept.
        viewBinding.inputField.filters =
            viewBinding.inputField.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
            InputFilter.LengthFilter(maxLength)
    }

    /**
     * disabledColor is a resource id passed to ContextCompat.getDrawable, not a color value.
     */
    fun setEditState(isEditable: Boolean, disabledColor: Int = R.color.gray_very_light) {
        viewBinding.inputField.isEnabled = isEditable

        if (isEditable) {
            viewBinding.root.background = ContextCompat.getDrawable(context, R.color.white)
            return
        }

        viewBinding.root.background = ContextCompat.getDrawable(context, disabledColor)
    }

    fun setHeight(height: Int) {
        // Example: a height of 120 with top and bottom padding of 10 each gives an input height of
        // 100. The -1 default from initView gives a negative result and returns early.
        val inputHeight = height - getPaddingVertical()
        if (inputHeight < 0) {
            return
        }

        viewBinding.inputField.height = inputHeight
    }

    fun setMinHeight(minHeight: Int) {
        val inputMinHeight = minHeight - getPaddingVertical()
        if (inputMinHeight < 0) {
            return
        }

        // TextView.setHeight sets the minimum and maximum height to the same value. This check
        // keeps a fixed height from an earlier setHeight from being overwritten by a later
        // minimum.
        if (viewBinding.inputField.maxHeight < 0 ||
            viewBinding.inputField.minHeight != viewBinding.inputField.maxHeight) {
            viewBinding.inputField.minHeight = inputMinHeight
        }
    }

    fun setPadding(verticalPadding: Int, horizontalPadding: Int) {
        viewBinding.root.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    private fun setupTextWatcher() {
        viewBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                listener?.onInputTextChange(s.toString())
                viewBinding.errorMessage.gone()
            }
        })
    }

    private fun setupInterceptTouchEventListener() {
        viewBinding.inputField.requestInterceptTouchEvent()
    }

    private fun initView(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextFieldView)

        try {
            val label = typedArray.getString(R.styleable.TextFieldView_label)
            val contentText = typedArray.getString(R.styleable.TextFieldView_contentText)
            val hint = typedArray.getString(R.styleable.TextFieldView_android_hint)
            // A value of -1 means unset; the setters called below treat negative sizes as no-ops.
            val maxLength = typedArray.getInt(R.styleable.TextFieldView_android_maxLength, -1)
            val inputType = typedArray.getInt(
                R.styleable.TextFieldView_android_inputType,
                InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE
            )
            val minHeight = typedArray.getDimensionPixelSize(R.styleable.TextFieldView_android_minHeight, -1)
            val height = typedArray.getDimensionPixelSize(R.styleable.TextFieldView_android_height, -1)

            setLabel(label)
            if (contentText != null) setContentText(contentText)
            if (hint != null) setHint(hint)
            setMaxLength(maxLength)
            setInputType(inputType)
            // setHeight runs before setMinHeight so that the check in setMinHeight can see a fixed
            // height and skip the minimum.
            setHeight(height)
            setMinHeight(minHeight)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Reads the root's current padding, so the result depends on any earlier setPadding calls.
     */
    private fun getPaddingVertical(): Int {
        return viewBinding.root.paddingTop + viewBinding.root.paddingBottom
    }
}
