/*
 * A LinearLayout that inflates its own layout into itself, keeps a binding to the children, and
 * lets callers set the title text.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewPromoStatusBinding

@SuppressLint("InflateParams")
class PromoStatusCustomView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private val v: CustomViewPromoStatusBinding

    init {
        View.inflate(context, R.layout.custom_view_promo_status, this)
        // The binding is made against this, because View.inflate attached the inflated children to
        // this view.
        v = CustomViewPromoStatusBinding.bind(this)
    }

    fun setTitle(title: String) {
        v.title.text = title
    }
}
