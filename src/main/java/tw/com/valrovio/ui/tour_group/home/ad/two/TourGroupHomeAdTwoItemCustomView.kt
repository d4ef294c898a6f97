/*
 * This view is a titled section that holds a RecyclerView of ad items and hides that content when
 * its module has no items. setModule stores the outer listener and loads the adapter. Item clicks
 * come back from the adapter into itemClick, which logs an analytics event with the device,
 * member, section title and IDs parsed from the link, then forwards the click unchanged. setModule
 * has to run before any click because the listener is lateinit.
 */
package tw.com.valrovio.ui.tour_group.home.ad.two

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.databinding.CustomViewTourGroupAdTwoItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.preference.PreferenceManager
import tw.com.valrovio.R

class TourGroupHomeAdTwoItemCustomView(context: Context) : LinearLayout(context), TourGroupAdTwoItemAdapter.TourGroupAdTwoItemAdapterListener {

    interface TourGroupHomeAdTwoItemCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?)
    }

    private lateinit var listener: TourGroupHomeAdTwoItemCustomViewListener
    private val v = CustomViewTourGroupAdTwoItemBinding.bind(View.inflate(context, R.layout.custom_view_tour_group_ad_two_item, this))
    /**
     * The adapter reports item clicks back to this view's itemClick.
     */
    private var adapter = TourGroupAdTwoItemAdapter(context, this)

    init {
        // The adapter is attached once here, so setModule only has to update its list.
        v.recyclerView.adapter = adapter
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?) {

        val bundle = Bundle()
        bundle.putString("Device_Id", PreferenceManager.getDeviceId())
        bundle.putString("Member_No", PreferenceManager.getMemberNo())

        // The title is read from the view, so the event records whatever setTextOrGone last
        // displayed.
        val moduleText = v.title.text.toString()
        bundle.putString("Module_Text", moduleText)
        bundle.putString("Group_Name", "HomeAd2")

        if (linkValue.contains("PatternNo=")) {
            // Takes everything after the last key, so "x?PatternNo=77" yields "77".
            bundle.putString("Pattern_No", linkValue.substringAfterLast("PatternNo="))
        }
        if (linkValue.contains("TourCode=")) {
            // Only this key is cut at the next "&", so "TourCode=T1&x=2" yields "T1".
            bundle.putString("Tour_Code", linkValue.substringAfterLast("TourCode=").split("&")[0])
        }
        if (linkValue.contains("TourDate=")) {
            // Like Pattern_No, this value keeps the whole remainder after the key.
            bundle.putString("Tour_Date", linkValue.substringAfterLast("TourDate="))
        }

        // The event is logged before the click is forwarded to the outer listener.
        FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_GROUP_HOME_AD)

        listener.itemClick(linkType, linkValue, itemText, itemPrice)
    }

    fun setModule(listener: TourGroupHomeAdTwoItemCustomViewListener, module: Module) {
        this.listener = listener
        // An empty list hides the title and the list but leaves the adapter's previous items in
        // place.
        if (module.moduleItemList.isEmpty()) {
            v.recyclerView.gone()
            v.title.gone()
        } else {
            v.title.setTextOrGone(module.moduleName)
            v.recyclerView.visibility = View.VISIBLE
            adapter.setModuleList(module.moduleItemList)
        }
    }
}
