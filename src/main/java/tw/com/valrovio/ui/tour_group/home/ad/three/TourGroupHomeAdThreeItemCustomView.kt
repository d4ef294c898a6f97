/*
 * Shows a module's title above a two-column grid of its items and is the adapter's listener for
 * taps. On each tap it logs an analytics event that includes identifiers parsed out of the link
 * value, and then forwards the tap to the listener given in setModule. setModule must run before
 * any tap, because it assigns that listener and fills the grid.
 */
package tw.com.valrovio.ui.tour_group.home.ad.three

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTourGroupAdThreeItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.preference.PreferenceManager

class TourGroupHomeAdThreeItemCustomView(context: Context) : LinearLayout(context), TourGroupAdThreeItemAdapter.TourGroupAdThreeItemAdapterListener {

    /**
     * Lazy, but init reads it right away, so inflation still happens at construction.
     */
    private val v by lazy {
        CustomViewTourGroupAdThreeItemBinding.bind(View.inflate(context, R.layout.custom_view_tour_group_ad_three_item, this))
    }
    private val adapter: TourGroupAdThreeItemAdapter by lazy { TourGroupAdThreeItemAdapter(context, this) }

    private lateinit var listener: TourGroupHomeAdThreeItemCustomViewListener

    interface TourGroupHomeAdThreeItemCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?)
    }

    init {
        v.recyclerView.adapter = adapter
        v.recyclerView.layoutManager = GridLayoutManager(context, 2)
    }

    /**
     * Module_Text is read from the title view when the tap happens, so it reflects the title set
     * by the latest setModule.
     */
    override fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?) {
        val bundle = Bundle()
        bundle.putString("Device_Id", PreferenceManager.deviceId)
        bundle.putString("Member_No", PreferenceManager.memberNo)
        bundle.putString("Module_Text", v.title.text.toString())
        bundle.putString("Group_Name", "HomeAd3")
        // substringAfterLast takes the text after the last match. For "x?TourCode=T9&TourDate=D1",
        // Tour_Code becomes "T9" because it is cut at the first "&", and Tour_Date becomes "D1".
        // Pattern_No and Tour_Date are not cut, so any parameters after them stay in the value.
        if (linkValue.contains("PatternNo=")) {
            bundle.putString("Pattern_No", linkValue.substringAfterLast("PatternNo="))
        }
        if (linkValue.contains("TourCode=")) {
            bundle.putString("Tour_Code", linkValue.substringAfterLast("TourCode=").split("&")[0])
        }
        if (linkValue.contains("TourDate=")) {
            bundle.putString("Tour_Date", linkValue.substringAfterLast("TourDate="))
        }
        FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_GROUP_HOME_AD)

        listener.itemClick(linkType, linkValue, itemText, itemPrice)
    }

    fun setModule(listener: TourGroupHomeAdThreeItemCustomViewListener, module: Module) {
        this.listener = listener
        // An empty list hides both the grid and the title. The adapter's earlier list is left as
        // it is.
        if (module.moduleItemList.isEmpty()) {
            v.recyclerView.gone()
            v.title.gone()
        } else {
            v.title.setTextOrGone(module.moduleName)
            v.recyclerView.visibility = View.VISIBLE
            // Removes at most one decoration, the one at index 0, before the new list is loaded.
            if (v.recyclerView.itemDecorationCount > 0) {
                v.recyclerView.removeItemDecorationAt(0)
            }

            adapter.setModuleList(module.moduleItemList)
        }
    }

}
