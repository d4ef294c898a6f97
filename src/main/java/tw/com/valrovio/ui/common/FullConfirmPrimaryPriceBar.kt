/*
 * Shows a price bar with a label, a price, a price-detail toggle and a confirm button, all
 * inflated from one view binding attached to this frame. Callers set it up at runtime through the
 * setters. XML attributes, read once in the constructor, go through the same setters, so both
 * paths give the same look. Click handlers are wrapped into View.OnClickListener objects, and
 * passing null removes the handler.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewFullConfirmPrimaryPriceBarBinding
import tw.com.valrovio.extension.setIsShow

class FullConfirmPrimaryPriceBar : FrameLayout {

    /**
     * Property initializers run after the super call but before the constructor body, so the views
     * exist by the time initView calls the setters.
     */
    private val binding: CustomViewFullConfirmPrimaryPriceBarBinding =
        CustomViewFullConfirmPrimaryPriceBarBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Attributes are read only when attrs is non-null, as with XML inflation; a bar built in
        // code keeps the layout's defaults until a setter is called.
        attrs?.let { initView(it) }
    }

    fun setPriceDetailLayoutListener(listener: ((View) -> Unit)?) {
        // A null listener maps to null here, which clears any earlier handler instead of
        // installing a wrapper.
        binding.priceDetailClickableLayout.setOnClickListener(listener?.let { escapingListener ->
            View.OnClickListener { escapingListener.invoke(it) }
        })
    }

    fun setConfirmButtonListener(listener: ((View) -> Unit)?) {
        binding.confirm.setOnClickListener(listener?.let { escapingListener ->
            View.OnClickListener { escapingListener.invoke(it) }
        })
    }

    fun setConfirmButtonEnable(isEnable: Boolean) {
        // The enabled flag and both colours are set together, so the look always matches the
        // state; for example, false gives a gray_500 background with gray_700 text.
        val backgroundResId = if (isEnable) R.color.purple_400 else R.color.gray_500
        val textColorResId = if (isEnable) R.color.white_500 else R.color.gray_700
        binding.confirm.apply {
            this.isEnabled = isEnable
            setBackgroundResource(backgroundResId)
            // ContextCompat.getColor turns the resource id into a colour int, which is what
            // setTextColor expects.
            setTextColor(ContextCompat.getColor(this@FullConfirmPrimaryPriceBar.context, textColorResId))
        }
    }

    fun setPriceDetailViewIsShow(isShow: Boolean) {
        binding.priceDetail.setIsShow(isShow)
    }

    fun setPriceDetailIconPullUp() {
        // Only the right drawable slot is filled; passing 0 for the other slots removes any
        // drawable there.
        binding.priceDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vc_expand_less_purple_with_circle, 0)
    }

    fun setPriceDetailIconPullDown() {
        binding.priceDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vc_expand_more_purple_with_circle, 0)
    }

    fun setLabelText(text: String) {
        binding.label.text = text
    }

    fun setConfirmButtonText(text: String) {
        binding.confirm.text = text
    }

    fun setPrice(price: String?) {
        binding.priceView.apply {
            // A null price is shown as "-". The mode and scale are reapplied on every call, so
            // each update renders with the symbol mode at large scale.
            setPrice(price ?: "-")
            setMode(PriceMode.SYMBOL)
            setTextScale(PriceTextScale.LARGE)
        }
    }

    private fun initView(attrs: AttributeSet) {
        // The TypedArray must be recycled, which the finally block does even if a setter throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FullConfirmPrimaryPriceBar)
        typedArray.apply {
            try {
                getString(R.styleable.FullConfirmPrimaryPriceBar_label)?.let { setLabelText(it) }
                getString(R.styleable.FullConfirmPrimaryPriceBar_buttonText)?.let { setConfirmButtonText(it) }
                getString(R.styleable.FullConfirmPrimaryPriceBar_totalPrice)?.let { setPrice(it) }
                // Both booleans default to false when the attribute is missing, so an XML-declared
                // bar starts with a disabled button and hidden detail unless told otherwise.
                setConfirmButtonEnable(getBoolean(R.styleable.FullConfirmPrimaryPriceBar_isButtonEnabled, false))
                setPriceDetailViewIsShow(getBoolean(R.styleable.FullConfirmPrimaryPriceBar_isShowMoreDetail, false))
            } finally {
                recycle()
            }
        }
    }
}
