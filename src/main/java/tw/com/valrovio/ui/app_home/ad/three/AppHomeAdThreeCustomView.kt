/*
 * Shows a horizontally scrolling strip of ads by placing an AppHomeAdThreeAdapter in its
 * RecyclerView and acting as that adapter's listener. Data goes down through setModule into the
 * adapter. A tap comes back up through itemClick, which forwards it to the
 * AppHomeAdThreeCustomViewListener and then logs an analytics event. setListener must be called
 * before the first tap, since listener is lateinit.
 */
package tw.com.valrovio.ui.app_home.ad.three

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAppHomeAd3Binding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module

class AppHomeAdThreeCustomView :
    LinearLayout, AppHomeAdThreeAdapter.AppHomeAdThreeAdapterListener {
    /**
     * Every constructor runs init, so the binding and adapter exist whichever way the view is
     * created.
     */
    constructor(context: Context) : super(context) { init(context, null) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init(context, attrs) }

    private lateinit var v: CustomViewAppHomeAd3Binding

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflating with this as root attaches the layout's views to this LinearLayout, and the
        // binding is built from that returned root.
        v = CustomViewAppHomeAd3Binding.bind(inflate(context, R.layout.custom_view_app_home_ad_3, this))
        adAdapter = AppHomeAdThreeAdapter(context, this)
        v.recyclerView.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        v.recyclerView.setAdapter(adAdapter)
    }


    interface AppHomeAdThreeCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, secondValue: String)
    }

    override fun itemClick(linkType: String, linkValue: String, secondValue: String) {
        // The outer listener is told first and the event is logged afterwards. The link type is
        // logged as item_id, the link value as item_name, and HomeAd3 as a fixed type; secondValue
        // is only forwarded.
        listener.itemClick(linkType, linkValue, secondValue)
        val bundle = Bundle()
        bundle.putString("item_id", linkType)
        bundle.putString("item_name", linkValue)
        bundle.putString("item_type", "HomeAd3")
        FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_HOME_AD_GENERAL)
    }

    fun setListener(listener: AppHomeAdThreeCustomViewListener) {
        this.listener = listener
    }

    private lateinit var listener: AppHomeAdThreeCustomViewListener

    /**
     * Created in init, so setModule can be called any time after construction.
     */
    private lateinit var adAdapter: AppHomeAdThreeAdapter

    fun setModule(module: Module) {
        // Calling this again replaces the items shown and rebinds all rows.
        adAdapter.bindModule(module)
    }
}
