/*
 * A LinearLayout that inflates a title and price pair into itself; setText fills both, and a price
 * of exactly "-" gets one text color while any other value, null included, gets another.
 */
package tw.com.valrovio.ui.tour_group.order.step1.passenger

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import tw.com.valrovio.databinding.CustomViewTourGroupShipPriceBinding

class TourGroupShipRoomPriceCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var v = CustomViewTourGroupShipPriceBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(title: String, price: String?) {
        v.title.text = title
        v.price.text = price
        if (price == "-") {
            v.price.setTextColor(Color.parseColor("#6E6E6E"))
        } else {
            v.price.setTextColor(Color.parseColor("#FC4C02"))
        }
    }

}
