/*
 * Shows a list of promotions, each as a short and a long text row, in a panel with a toolbar and a
 * close button. The host sets a listener, and both the toolbar navigation and the close button
 * call its promotionViewClose; setPromotion rebuilds the rows.
 */
package tw.com.valrovio.ui.hotel.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.Promotion
import tw.com.valrovio.databinding.CustomViewHotelDetailPromotionBinding
import tw.com.valrovio.databinding.ItemHotelDetailPopupPromotionBinding

class HotelDetailPromotionCustomView : LinearLayout {

    private lateinit var v: CustomViewHotelDetailPromotionBinding

    /**
     * Must be assigned before either close control is tapped, because both click handlers read it
     * and an unassigned lateinit property throws.
     */
    lateinit var listener: HotelDetailPromotionCustomViewListener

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
        // Every constructor routes here, so the binding exists before setPromotion can run.
        v = CustomViewHotelDetailPromotionBinding.bind(inflate(context, R.layout.custom_view_hotel_detail_promotion, this))
        v.bar.setOnNavigationClickListener { listener.promotionViewClose() }
        v.closeBtn.setOnClickListener { listener.promotionViewClose() }
    }

    fun setPromotion(promotionList: List<Promotion>) {
        // Clearing first makes each call replace the rows rather than append to them; an empty
        // list leaves the panel empty.
        v.promotionLinear.removeAllViews()

        promotionList.forEach {
            val itemBinding = ItemHotelDetailPopupPromotionBinding.bind(inflate(context, R.layout.item_hotel_detail_popup_promotion, null))
            itemBinding.promotionShortText.text = it.shortPromotion
            itemBinding.promotionLongText.text = it.longPromotion
            v.promotionLinear.addView(itemBinding.root)
        }
    }

    interface HotelDetailPromotionCustomViewListener {
        fun promotionViewClose()
    }
}
