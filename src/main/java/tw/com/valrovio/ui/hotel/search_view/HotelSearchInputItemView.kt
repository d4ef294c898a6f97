/*
 * A compound search bar that inflates the custom_view_search_view_bar layout into this
 * RelativeLayout in every constructor and binds it, after which each setter writes text, a hint or
 * a typeface straight into one bound child view. Callers fill the left and right input texts and
 * their sub-texts independently. setLocationText writes the same left input as setLeftInputText
 * but also switches it to bold.
 */
package tw.com.valrovio.ui.hotel.search_view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewSearchViewBarBinding
import tw.com.valrovio.extension.show

class HotelSearchInputItemView : RelativeLayout {
    /**
     * Assigned by init, which every constructor calls, so any setter used after construction finds
     * it initialized.
     */
    private lateinit var v: CustomViewSearchViewBarBinding

    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }
    private fun init(context: Context, attrs: AttributeSet?) {
        // The layout is attached with this view as its parent, and the returned root is what gets
        // bound.
        View.inflate(context, R.layout.custom_view_search_view_bar, this).apply {
            v = CustomViewSearchViewBarBinding.bind(this)
        }
    }

    fun setLeftInputText(text: String) {
        v.leftInputText.text = text
    }

    fun setRightInputText(text: String) {
        v.rightInputText.text = text
    }

    fun setRightSubText(text: String) {
        v.rightSubText.text = text
    }

    fun setLeftSubText(text: String) {
        v.leftSubText.text = text
    }

    /**
     * Setting a hint also makes the left input bold, the same styling that setLocationText
     * applies.
     */
    fun setHintText(text: String) {
        v.leftInputText.hint = text
        v.leftInputText.typeface = Typeface.DEFAULT_BOLD
    }

    fun setDayNightText(text: String) {
        v.dayNight.text = text
    }

    fun setLocationText(text: String){
        v.leftInputText.text = text
        v.leftInputText.typeface = Typeface.DEFAULT_BOLD
    }

    fun showDayNightText() {
        v.dayNight.show()
    }
}
