/*
 * A labelled input field built from an inflated layout: a title, an EditText inside a bordered
 * container, error text below, and an optional trailing text and trailing icon. On construction,
 * XML attributes are read and pushed through the same public setters callers use. After that,
 * focus and text listeners are attached. Each optional label or icon is shown when given a value
 * and set to GONE when given null. Every edit forwards the full text to the registered callback
 * and clears the error.
 */
package tw.com.valrovio.ui.member.common

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMemberTextFieldGroupBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.enableDateInputFormater
import tw.com.valrovio.extension.setTransformationMethodSafely

class MemberTextFieldGroupView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Called from afterTextChanged with the whole current text; while null, edits still clear the
     * error but notify no one.
     */
    private var onTextChangeListener: ((String) -> Unit)? = null

    private val binding = CustomViewMemberTextFieldGroupBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // initView runs before initEditText, so text preset from XML is applied before the watcher
        // exists and fires neither the callback nor the error clearing.
        attrs?.let { initView(it) }
        initEditText(context)
    }

    fun setOnTextChangeListener(listener: ((String) -> Unit)?) {
        this.onTextChangeListener = listener
    }

    fun setTitle(title: String?) {
        binding.title.text = title
        // Only null hides the title; an empty string keeps an empty, visible label taking up
        // space.
        binding.title.visibility = title?.let { View.VISIBLE } ?: View.GONE
    }

    fun setText(value: String) {
        binding.editText.apply {
            // Skipping identical text keeps the watcher from firing, so a listener that echoes the
            // value back into setText does not loop or wipe the error.
            if (text.toString() != value) {
                setText(value)
            }
        }
    }

    fun getText(): String = binding.editText.text.toString()

    fun setHint(value: String) {
        binding.editText.hint = value
    }

    fun setErrorText(errorText: String?) {
        binding.errorText.text = errorText
        binding.errorText.visibility = errorText?.let { View.VISIBLE } ?: View.GONE
    }

    fun setInputType(inputType: Int) {
        // Changing inputType can move the caret, so the selection is read first and restored
        // afterwards.
        val selectionStart = binding.editText.selectionStart
        val selectionEnd = binding.editText.selectionEnd

        binding.editText.inputType = inputType
        binding.editText.setSelection(selectionStart, selectionEnd)
    }

    fun enableDateInputFormater() {
        binding.editText.enableDateInputFormater()
    }

    fun showSoftInput(context: Context) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.editText.requestFocus()
        inputMethodManager.showSoftInput(binding.editText, 0)
    }

    fun setInputTransformationMethod(transformationMethod: TransformationMethod?) {
        binding.editText.setTransformationMethodSafely(transformationMethod)
    }

    fun setMaxLength(maxLength: Int) {
        // A negative value leaves the filters unchanged; initView passes -1 when the attribute is
        // absent.
        if (maxLength < 0) {
            return
        }

        // If editText.filters includes InputFilter.LengthFilter, first filter out the existing(old) InputFilter.LengthFilter
        val filters = binding.editText.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
        // Calling this with 10 and then with 20 leaves a single LengthFilter(20) after any other
        // filters, not two length filters.
        binding.editText.filters = filters + InputFilter.LengthFilter(maxLength)
    }

    fun setTrailingText(trailingText: String?) {
        binding.trailingText.text = trailingText
        binding.trailingText.visibility = trailingText?.let { View.VISIBLE } ?: View.GONE
    }

    fun getTrailingTextEnabled(): Boolean = binding.trailingText.isEnabled

    fun setTrailingTextIsEnable(isEnable:Boolean) {
        binding.trailingText.isEnabled = isEnable
    }

    fun setOnTrailingTextClickListener(listener: OnClickListener?) {
        binding.trailingText.setOnClickListener(listener)
        // Grows the tappable area by 5dp on every side once the view is laid out.
        binding.trailingText.expendTouchArea(5.dp)

    }

    fun setTrailingIcon(@DrawableRes iconResId: Int?) {
        iconResId?.let {
            binding.trailingIcon.setImageResource(it)
        }
        // On null the icon is only hidden; the previous image stays set.
        binding.trailingIcon.visibility = iconResId?.let { View.VISIBLE } ?: View.GONE
    }

    fun setInputFocusabled(isFocusabled: Boolean) {
        // Both flags are set so the field cannot take focus from keys or from touch.
        binding.editText.isFocusable = isFocusabled
        binding.editText.isFocusableInTouchMode = isFocusabled
    }

    fun setInputLayoutClickListener(listener: OnClickListener?) {
        binding.editText.setOnClickListener(listener)
    }

    fun setInputLayoutTouchListener(listener: OnTouchListener?) {
        binding.editText.setOnTouchListener(listener)
    }

    fun setOnTrailingIconClickListener(listener: OnClickListener?) {
        binding.trailingIcon.setOnClickListener(listener)
        binding.trailingIcon.expendTouchArea(5.dp)
    }

    private fun initView(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MemberTextFieldGroupView)

        // The finally block recycles the typed array even if reading or applying an attribute
        // throws.
        try {
            val title = typedArray.getString(R.styleable.MemberTextFieldGroupView_title)
            val text =
                typedArray.getString(R.styleable.MemberTextFieldGroupView_android_text)
            val hint =
                typedArray.getString(R.styleable.MemberTextFieldGroupView_android_hint)
            val maxLength =
                typedArray.getInt(R.styleable.MemberTextFieldGroupView_android_maxLength, -1)
            val inputType =
                typedArray.getInt(R.styleable.MemberTextFieldGroupView_android_inputType, InputType.TYPE_CLASS_TEXT)
            val trailingText =
                typedArray.getString(R.styleable.MemberTextFieldGroupView_trailingText)
            val trailingIcon =
                typedArray.getResourceId(R.styleable.MemberTextFieldGroupView_trailingIcon, -1)
            val enableDataInputFormater =
                typedArray.getBoolean(R.styleable.MemberTextFieldGroupView_isEnableDateInputFormat, false)
            val isInputFocusable =
                typedArray.getBoolean(R.styleable.MemberTextFieldGroupView_isInputFocusable, true)

            setTitle(title)
            // Text is set before the length filter is installed, so preset XML text longer than
            // maxLength is not cut.
            text?.let { setText(it) }
            hint?.let { setHint(it) }
            setMaxLength(maxLength)
            setInputType(inputType)
            setTrailingText(trailingText)
            setTrailingIcon(trailingIcon.let { if (it == -1) null else it })
            if (enableDataInputFormater) enableDateInputFormater()
            setInputFocusabled(isInputFocusable)
        } finally {
            typedArray.recycle()
        }
    }

    private fun initEditText(context: Context) {
        // Swaps the container border between the focused and unfocused drawables each time focus
        // changes.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            val background = ContextCompat.getDrawable(
                context,
                if (hasFocus) R.drawable.bg_trans_radius_4dp_border_9a56d3_1dp else R.drawable.bg_trans_radius_4dp_border_e6e6e6_1dp
            )
            binding.editLayout.background = background
        }

        binding.editText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onTextChangeListener?.invoke(s.toString())
                // An error stays visible only until the next edit, including text set by code that
                // differs from the current text.
                setErrorText(null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun View.expendTouchArea(expendPadding: Int) {
        // Posting defers the work until after layout; before that, getHitRect would give an empty
        // rectangle. For example, a view with hit rect (100,10)-(124,34) and 5dp equal to 10px
        // becomes (90,0)-(134,44).
        this.post {
            val r = Rect()
            this.getHitRect(r)
            r.top -= expendPadding
            r.bottom += expendPadding
            r.left -= expendPadding
            r.right += expendPadding
            (this.parent as View).touchDelegate = TouchDelegate(r, this)
        }
    }
}
