/*
 * Wraps the order description layout in a LinearLayout whose close controls report through a
 * callback. All three constructors run init, which inflates the layout into this view and binds
 * it. Init then points both the toolbar navigation icon and the close button at the same listener
 * call. The view never hides itself; the owner of the listener decides what closing does.
 */
package tw.com.valrovio.ui.hotel.detail.price

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHotelDetailOrderDescriptionBinding

class HotelDetailStateDescriptionCustomView:LinearLayout {

    private lateinit var v: CustomViewHotelDetailOrderDescriptionBinding
    /**
     * Must be set before either close control is tapped; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener:HotelDetailStateDescriptionCustomViewListener

    interface HotelDetailStateDescriptionCustomViewListener{
        fun stateDescriptionCustomViewClose()
    }

    constructor(context: Context):super(context){
        init(context,null)

    }
    constructor(context: Context, attrs:AttributeSet):super(context,attrs){
        init(context,attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle:Int):super(context, attrs, defStyle){
        init(context,attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        val view = View.inflate(context, R.layout.custom_view_hotel_detail_order_description,this)
        v = CustomViewHotelDetailOrderDescriptionBinding.bind(view)
        v.bar.setOnNavigationClickListener {
            listener.stateDescriptionCustomViewClose()
        }
        v.closeBtn.setOnClickListener {
            listener.stateDescriptionCustomViewClose()
        }
    }
}
