package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.util.regex.Pattern
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewRangeSliderBinding

class RangeSliderCustomView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    private var minDefaultValue: Float = 0f
    private var maxDefaultValue: Float = 0f
    private lateinit var mode: RangeSliderMode
    private var v: CustomViewRangeSliderBinding
    private var minSelectedValue = 0
    private var maxSelectedValue = 0
    val minValue: Int
        get() = minSelectedValue
    val maxValue: Int
        get() = maxSelectedValue

    init {
        v = CustomViewRangeSliderBinding.bind(
            View.inflate(context, R.layout.custom_view_range_slider, this)
        )
    }

    /**
     * Must run before clear or before the slider can change, because setSelect reads the lateinit
     * mode. Only the PRICE branch sets up the slider.
     */
    fun init(
        title: String,
        minValue: Float,
        maxValue: Float,
        stepSize: Int?,
        thumbItemRadius: Int,
        mode: RangeSliderMode
    ) {
        this.mode = mode
        minDefaultValue = minValue
        maxDefaultValue = maxValue
        // toInt truncates the fraction, so 99.9 becomes 99.
        minSelectedValue = minValue.toInt()
        maxSelectedValue = maxValue.toInt()
        v.title.text = title
        when (mode) {
            RangeSliderMode.PRICE -> {
                val newMinSelectedValue = thousandsMarkSplit(minSelectedValue)
                val newMaxSelectedValue = thousandsMarkSplit(maxSelectedValue)
                // The first $ is literal text and the second starts the template, which gives text
                // like "$1,000 - $5,000".
                v.selectedRangeText.text = "$$newMinSelectedValue - $$newMaxSelectedValue"
                v.rangeSlider.apply {
                    this.setValues(minValue, maxValue)
                    this.valueTo = maxValue.toFloat()
                    this.valueFrom = minValue
                    this.setThumbRadius(thumbItemRadius)
                    if (stepSize != null) {
                        this.stepSize = stepSize.toFloat()
                    }
                }
                setSelect()
            }
        }
    }

    /**
     * 打開篩選視窗後回復上次選項
     * @param lastSelectedMinValue: 上次選擇的最小值
     * @param lastSelectedMaxValue: 上次選擇的最大值
     */
    fun setSelectedValue(lastSelectedMinValue: Float, lastSelectedMaxValue: Float) {
        v.rangeSlider.setValues(lastSelectedMinValue, lastSelectedMaxValue)
    }

    /**
     * 清除顯示清單選項
     */
    fun clear() {
        // Skipped when the default range is empty or inverted, for example both values still 0
        // before init.
        if (this.maxDefaultValue > this.minDefaultValue) {
            v.rangeSlider.apply {
                this.setValues(minDefaultValue, maxDefaultValue)
                this.valueTo = maxDefaultValue
                this.valueFrom = minDefaultValue
            }
            setSelect()
        }
    }

    private fun setSelect() {
        val view = this
        when (mode) {
            RangeSliderMode.PRICE -> {
                // minValue and maxValue change only through this listener. setSelectedValue
                // updates them only after setSelect has registered it.
                v.rangeSlider.addOnChangeListener { slider, _, _ ->
                    view.minSelectedValue = slider.values.first().toInt()
                    view.maxSelectedValue = slider.values.last().toInt()
                    view.v.selectedRangeText.text = "$${
                        view.thousandsMarkSplit(view.minSelectedValue)
                    } - $${
                        view.thousandsMarkSplit(view.maxSelectedValue)
                    }"
                }
            }
        }
    }

    /**
     * Reverses the digits and puts a comma after each group of three that has another digit behind
     * it, then reverses back. For example, 1234567 becomes "7654321", then "765,432,1", then
     * "1,234,567".
     */
    private fun thousandsMarkSplit(number: Int): String {
        val reversed = StringBuffer().append(number).reverse()
        val marked = Pattern.compile("(\\d{3})(?=\\d)").matcher(reversed.toString()).replaceAll("$1,")
        return StringBuffer().append(marked).reverse().toString()
    }
}
