/*
 * Wraps a titled horizontal RecyclerView of ad items. init inflates the layout, sets a horizontal
 * layout manager and attaches an adapter that reports clicks back to this view. setAd3 fills the
 * title and the adapter from a Module. Each item tap is logged to Firebase Analytics and then
 * passed to the listener given to setListener, which must be set before the first tap.
 */
package tw.com.valrovio.ui.hotel.home.ad.three

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHotelHomeAd3Binding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module

class HotelHomeAdThreeCustomView : LinearLayout, HotelHomeAdThreeAdapter.HotelHomeAdThreeAdapterListener {

    private lateinit var v: CustomViewHotelHomeAd3Binding
    private lateinit var adAdapter: HotelHomeAdThreeAdapter

    /**
     * Set only through setListener; a tap before that call throws, because the property is still
     * uninitialized.
     */
    private lateinit var listener: HotelHomeAdThreeCustomViewListener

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

        // Inflating with this view as the root attaches the layout's views to this LinearLayout,
        // and binding the result gives typed access to title and recyclerView.
        v = CustomViewHotelHomeAd3Binding.bind(
            View.inflate(
                context,
                R.layout.custom_view_hotel_home_ad_3, this
            )
        )
        v.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adAdapter =
            HotelHomeAdThreeAdapter(
                context,
                this
            )
        v.recyclerView.adapter = adAdapter
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String) {
        // Firebase
        val valueBundle = Bundle()
        // The link type is logged as the item id and the link value as the item name, while the
        // item text is not logged.
        valueBundle.putString("item_id", linkType)
        valueBundle.putString("item_name", linkValue)
        valueBundle.putString("item_type", "HomeAd3")
        FirebaseAnalyticManager.setLogEvent(context, valueBundle, OtherEvent.APP_HOTEL_HOME_AD)

        listener.itemClick(linkType, linkValue, itemText)
    }

    fun setAd3(module: Module) {
        // A null or empty module name hides the title rather than showing a blank one.
        if (module.moduleName.isNullOrEmpty()) {
            v.title.gone()
        } else {
            v.title.show()
            v.title.text = module.moduleName
        }
        adAdapter.bindModule(module)
    }

    fun setListener(listener: HotelHomeAdThreeCustomViewListener) {
        this.listener = listener
    }

    interface HotelHomeAdThreeCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
