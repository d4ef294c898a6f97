/*
 * Shows the empty state of the hotel list map, with an edit-filter button. The layout is inflated
 * into the view when it is built. setListener ties the button to the given listener, so the button
 * does nothing until setListener has been called.
 */
package tw.com.valrovio.ui.hotel.list.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHotelListEmptyViewBinding

class HotelListMapEmptyView : LinearLayout {
    
    private lateinit var binding: CustomViewHotelListEmptyViewBinding
    private var listener: HotelListMapEmptyViewListener? = null

    constructor(context: Context) : super(context) { init(context, null) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) { init(context, attrs) }

    private fun init(context: Context, attrs: AttributeSet?) {
        binding = CustomViewHotelListEmptyViewBinding.bind(
            View.inflate(
                context, R.layout.custom_view_hotel_list_empty_view, this
            )
        )
    }

    /**
     * A later call replaces the button's click handler, so only the newest listener is called.
     */
    fun setListener(listener: HotelListMapEmptyViewListener){
        this.listener = listener
        
        binding.editFilter.setOnClickListener {
            listener.onEditFilterButtonClick()
        }
    }

    interface HotelListMapEmptyViewListener {
        fun onEditFilterButtonClick()
    }

}
