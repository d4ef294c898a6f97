package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewNumberSelectBinding

/**
 * A count picker: minus button, the value, plus button. The value stays within minValue..maxValue
 * (layout attributes or setMinValue/setMaxValue). The buttons act only after initButtonListener,
 * and only a tap tells the listener; setDefaultValue just shows the value, so screens that set it
 * in code update their own state themselves.
 */
class NumberSelect @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface NumberSelectListener {
        fun onValueChange(value: Int)
    }

    private val binding = CustomViewNumberSelectBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: NumberSelectListener? = null
    private var minValue = 0
    private var maxValue = Int.MAX_VALUE

    var value: Int = 0
        private set

    var minusButtonEnable: Boolean
        get() = binding.minusButton.isEnabled
        set(enable) {
            binding.minusButton.isEnabled = enable
        }

    var addButtonEnable: Boolean
        get() = binding.addButton.isEnabled
        set(enable) {
            binding.addButton.isEnabled = enable
        }

    /** Drawable of the minus button; screens swap it for a greyed one at the bound. */
    var minusButtonImageResource: Int = 0
        set(resId) {
            field = resId
            binding.minusButton.setImageResource(resId)
        }

    var addButtonImageResource: Int = 0
        set(resId) {
            field = resId
            binding.addButton.setImageResource(resId)
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NumberSelect).apply {
            minValue = getInt(R.styleable.NumberSelect_minValue, minValue)
            maxValue = getInt(R.styleable.NumberSelect_maxValue, maxValue)
            value = getInt(R.styleable.NumberSelect_defaultValue, minValue)
            recycle()
        }
        showValue()
    }

    fun setListener(listener: NumberSelectListener) {
        this.listener = listener
    }

    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
        updateButtons()
    }

    fun setMinValue(minValue: Int) {
        this.minValue = minValue
        updateButtons()
    }

    fun setDefaultValue(value: Int) {
        this.value = value
        showValue()
    }

    /**
     * Lets the buttons step the value by one within the range and report each change.
     */
    fun initButtonListener() {
        binding.minusButton.setOnClickListener {
            if (value > minValue) changeValue(value - 1)
        }
        binding.addButton.setOnClickListener {
            if (value < maxValue) changeValue(value + 1)
        }
        updateButtons()
    }

    private fun changeValue(newValue: Int) {
        value = newValue
        showValue()
        listener?.onValueChange(newValue)
    }

    private fun showValue() {
        binding.valueTextView.text = value.toString()
        updateButtons()
    }

    private fun updateButtons() {
        minusButtonEnable = value > minValue
        addButtonEnable = value < maxValue
    }
}
