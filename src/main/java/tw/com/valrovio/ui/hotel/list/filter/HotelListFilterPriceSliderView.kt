/*
 * Wraps a range slider with a text label showing the selected price span. set fixes the slider
 * bounds and thumbs and registers a change listener that stores the thumb values and refreshes the
 * label. minValue and maxValue give those stored values truncated to Int, and reset moves both
 * thumbs back to the bounds.
 */
package tw.com.valrovio.ui.hotel.list.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import tw.com.valrovio.databinding.CustomViewHotelListFilterPriceSliderBinding

class HotelListFilterPriceSliderView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val v = CustomViewHotelListFilterPriceSliderBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Last known thumb positions, updated by set, reset and the change listener; both are 0 before
     * set is called.
     */
    private var currentMinValue: Float = 0f
    private var currentMaxValue: Float = 0f

    val minValue: Int
        get() = currentMinValue.toInt()

    val maxValue: Int
        get() = currentMaxValue.toInt()

    fun set(minValue: Float, maxValue: Float) {
        var minValue = minValue
        var maxValue = maxValue

        // 最低與最高相同時滑桿無法運作, 停用並稍微拉開範圍
        v.rangeSlider.isEnabled = true
        if (minValue == maxValue) {
            v.rangeSlider.isEnabled = false
            // Example: set(2000f, 2000f) gives bounds 2000 to 2000.1, and both minValue and
            // maxValue still read 2000 after truncation.
            maxValue += 0.1f
        }

        v.rangeSlider.run {
            valueFrom = minValue
            valueTo = maxValue
            setValues(minValue, maxValue)
        }

        // Each call to set adds another listener; every one stores the first and last thumb values
        // and redraws the label.
        v.rangeSlider.addOnChangeListener { slider, _, _ ->
            storeValues(
                minValue = slider.values.first(),
                maxValue = slider.values.last()
            )
            setPriceText()
        }

        storeValues(minValue, maxValue)
        setPriceText()
    }

    /**
     * Stores and shows the bounds directly as well, rather than relying on the change listener.
     */
    fun reset() {
        v.rangeSlider.setValues(
            v.rangeSlider.valueFrom, v.rangeSlider.valueTo
        )

        storeValues(
            v.rangeSlider.valueFrom,
            v.rangeSlider.valueTo
        )
        setPriceText()
    }

    private fun storeValues(minValue: Float, maxValue: Float) {
        currentMinValue = minValue
        currentMaxValue = maxValue
    }

    private fun setPriceText() {
        v.price.text = "$" + currentMinValue.toInt() + " - $" + currentMaxValue.toInt()
    }

}
