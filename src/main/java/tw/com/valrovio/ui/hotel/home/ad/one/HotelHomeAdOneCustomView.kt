/*
 * Compound view that shows one ad module as an optional title above a horizontal RecyclerView of
 * ad cards. Every constructor inflates the layout and attaches an adapter that reports clicks back
 * to this view, and setAd1 fills the title and the list. Each click is logged as an analytics
 * event and then forwarded to the listener from setListener. That listener is lateinit, so it must
 * be set before any card is tapped.
 */
package tw.com.valrovio.ui.hotel.home.ad.one

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHotelHomeAd1Binding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.util.CustomSpacesItemDecoration

class HotelHomeAdOneCustomView : LinearLayout, HotelHomeAdOneAdapter.HotelHomeAdOneAdapterListener {
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private lateinit var listener: HotelHomeAdOneCustomViewListener

    private lateinit var v: CustomViewHotelHomeAd1Binding
    private lateinit var adAdapter: HotelHomeAdOneAdapter

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflate = View.inflate(context, R.layout.custom_view_hotel_home_ad_1, this)
        v = CustomViewHotelHomeAd1Binding.bind(inflate)
        // Cards scroll sideways in layout order.
        v.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adAdapter = HotelHomeAdOneAdapter(context, this)
        v.recyclerView.adapter = adAdapter
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String) {
        // The event bundle carries the link type as item_id, the link value as item_name and a
        // fixed item_type that marks this ad block.
        val bundle = Bundle().apply {
            putString("item_id", linkType) //類型
            putString("item_name", linkValue)
            putString("item_type", "HomeAd1")
        }
        FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_HOTEL_HOME_AD)
        listener.itemClick(linkType, linkValue, itemText)
    }

    fun setAd1(module: Module) {
        // A null or empty module name hides the title with gone, so it takes no space.
        if (module.moduleName.isNullOrEmpty()) {
            v.title.gone()
        } else {
            v.title.show()
            v.title.text = module.moduleName
        }

        adAdapter.bindAdOneList(module)

        // Removes the earlier spacing decoration first, so repeated setAd1 calls don't stack extra
        // spacing. The new decoration is built from the item count after filtering, which is why
        // this step must follow bindAdOneList.
        if (v.recyclerView.itemDecorationCount > 0) {
            v.recyclerView.removeItemDecorationAt(0)
        }
        v.recyclerView.addItemDecoration(CustomSpacesItemDecoration(14.getDp(), adAdapter.itemCount))

        // Clears the shimmer half a second later on the looper of the thread that runs setAd1. The
        // delay is fixed and does not wait for images to load.
        Handler().postDelayed({
            v.recyclerViewShimmer.setShimmer(null)
        }, 500L)
    }

    fun setListener(listener: HotelHomeAdOneCustomViewListener) {
        this.listener = listener
    }

    interface HotelHomeAdOneCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
