/*
 * Hosts the second hotel home ad block: a title, a subtitle and a horizontally paging list driven
 * by HotelHomeAdTwoAdapter. setAd2 fills the texts, rebinds the adapter and resets the spacing
 * decoration. A card click reaches itemClick here and is logged to Firebase Analytics. It is then
 * forwarded to the listener given to setListener, which must be set before any click happens.
 */
package tw.com.valrovio.ui.hotel.home.ad.two

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHotelHomeAd2Binding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.util.CustomSpacesItemDecoration

class HotelHomeAdTwoCustomView : LinearLayout, HotelHomeAdTwoAdapter.HotelHomeAdTwoAdapterListener {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private lateinit var v: CustomViewHotelHomeAd2Binding
    private lateinit var adAdapter: HotelHomeAdTwoAdapter

    /**
     * Inflates the layout with this view as root, then wires in a horizontal layout manager and a
     * PagerSnapHelper so scrolling settles on one card at a time.
     */
    private fun init(context: Context, attrs: AttributeSet? = null) {
        v = CustomViewHotelHomeAd2Binding.bind(View.inflate(context, R.layout.custom_view_hotel_home_ad_2, this))
        adAdapter = HotelHomeAdTwoAdapter(context, this)
        v.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        v.recyclerView.adapter = adAdapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(v.recyclerView)
    }

    /**
     * This is lateinit, so a click before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: HotelHomeAdTwoCustomViewListener
    override fun itemClick(linkType: String, linkValue: String, itemText: String) {
        val params = Bundle()
        // The analytics event stores the link type as item_id and the link value as item_name,
        // with a fixed item_type.
        params.putString("item_id", linkType)
        params.putString("item_name", linkValue)
        params.putString("item_type", "HomeAd2")
        FirebaseAnalyticManager.setLogEvent(context, params, OtherEvent.APP_HOTEL_HOME_AD)
        listener.itemClick(linkType, linkValue, itemText)
    }

    fun setAd2(module: Module) {
        if (module.moduleName.isNullOrEmpty()) {
            v.title.gone()
        } else {
            v.title.show()
            v.title.text = module.moduleName
        }
        if (module.moduleSubName.isNullOrEmpty()) {
            v.subTitle.gone()
        } else {
            v.subTitle.show()
            v.subTitle.text = module.moduleSubName
        }
        // The data is rebound before the decoration is updated and redrawn.
        adAdapter.bindModule(module)

        // Only one decoration is kept: the one at index 0 is dropped before a new one is added, so
        // repeated setAd2 calls don't stack spacing.
        if (v.recyclerView.itemDecorationCount > 0) v.recyclerView.removeItemDecorationAt(0)
        // itemCount is read after bindModule, so the decoration gets the filtered count, not the
        // module's raw item count.
        val totalCount = adAdapter.itemCount
        v.recyclerView.addItemDecoration(CustomSpacesItemDecoration(14.getDp(), totalCount))
    }

    fun setListener(listener: HotelHomeAdTwoCustomViewListener) {
        this.listener = listener
    }

    interface HotelHomeAdTwoCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
