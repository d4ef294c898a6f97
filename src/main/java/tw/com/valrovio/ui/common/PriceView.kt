/*
 * Price label view that combines an optional currency symbol, a thousands-grouped amount and an
 * optional suffix. The init block reads XML attributes and applies them through the same public
 * setters that callers use later. setMode hides the parts that the chosen PriceMode omits, and
 * setPrice formats the amount.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.icu.text.DecimalFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.PriceViewBinding
import tw.com.valrovio.extension.forceToInt
import tw.com.valrovio.extension.gone

/**
 * 設定字體大小
 * 設定顏色
 * 設定貨幣符號
 * 設定後綴文字
 */
class PriceView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: PriceViewBinding
    private var mode: PriceMode = PriceMode.NORMAL

    init {
        val inflater = LayoutInflater.from(context)
        binding = PriceViewBinding.inflate(inflater, this, true)

        // 初始化屬性
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PriceView
        )
        try {
            // Enum attributes arrive as ints and are used as indexes into entries, so their XML
            // values must follow the enum order or the lookup throws IndexOutOfBoundsException.
            // priceMode defaults to -1, which skips setMode and leaves the layout's own visibility
            // unchanged.
            val priceMode = typedArray.getInt(R.styleable.PriceView_priceMode, -1)
            val textScale = typedArray.getInt(R.styleable.PriceView_priceTextScale, PriceTextScale.MEDIUM.ordinal)
            val priceColor = typedArray.getInt(R.styleable.PriceView_priceColor, PriceColor.ORANGE.ordinal)
            val suffixColor = typedArray.getInt(R.styleable.PriceView_suffixColor, PriceColor.ORANGE.ordinal)

            if (priceMode != -1) {
                setMode(PriceMode.entries[priceMode])
            }
            setTextScale(PriceTextScale.entries[textScale])
            setPriceColor(PriceColor.entries[priceColor])
            setSuffixColor(PriceColor.entries[suffixColor])

        } finally {
            // Sits in finally so the TypedArray is recycled even when an index lookup throws.
            typedArray.recycle()
        }
    }
    fun setMode(priceMode: PriceMode) {
        this.mode = priceMode
        updateLayout()
    }
    /**
     * "-" is shown as it is. Any other input goes through forceToInt and is grouped by thousands,
     * so 1234567 becomes 1,234,567.
     */
    fun setPrice(price: String) {
        if (price != "-") {
            val finalPriceAniNumber = DecimalFormat("#,###").format(price.forceToInt())
            binding.priceAmount.text = finalPriceAniNumber
        } else {
            binding.priceAmount.text = price
        }
    }
    /**
     * Only the amount is resized, and the float textSize setter reads the value as scaled pixels
     * (sp).
     */
    fun setTextScale(priceTextScale: PriceTextScale = PriceTextScale.MEDIUM) {
        val textSize = when(priceTextScale) {
            PriceTextScale.SMALL -> 14f
            PriceTextScale.MEDIUM -> 16f
            PriceTextScale.LARGE -> 18f
            PriceTextScale.EXTRA_LARGE -> 20f
        }
        binding.priceAmount.textSize = textSize
    }
    /**
     * Symbol and amount share one colour; setSuffixColor colours the suffix separately.
     */
    fun setPriceColor(priceColor: PriceColor) {
        val colorResId = when(priceColor) {
            PriceColor.ORANGE -> R.color.orange_500
            PriceColor.GRAY -> R.color.gray_800
        }
        binding.currencySymbol.setTextColor(context.getColor(colorResId))
        binding.priceAmount.setTextColor(context.getColor(colorResId))
    }
    fun setSuffixColor(suffixColor: PriceColor) {
        val colorResId = when(suffixColor) {
            PriceColor.ORANGE -> R.color.orange_500
            PriceColor.GRAY -> R.color.gray_800
        }
        binding.priceSuffix.setTextColor(context.getColor(colorResId))
    }
    /**
     * Each branch only hides views, and SYMBOL_AND_SUFFIX hides none.
     */
    private fun updateLayout() {
        when (mode) {
            PriceMode.NORMAL -> {
                binding.currencySymbol.gone()
                binding.priceSuffix.gone()
            }
            PriceMode.SYMBOL -> {
                binding.priceSuffix.gone()
            }
            PriceMode.SUFFIX -> {
                binding.currencySymbol.gone()
            }
            PriceMode.SYMBOL_AND_SUFFIX -> {
            }
        }
    }
}
