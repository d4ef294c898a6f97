/*
 * Shows a horizontally paged strip of ad cards with an optional title and subtitle, using a
 * RecyclerView fed by HomeAdThreeAdapter. Callers show placeholder cards with setLoadingAd3, then
 * pass real data to setAd3, which updates the titles and clears the shimmer half a second later. A
 * card tap travels from the holder through the adapter to this view, and then on to the listener
 * given to setListener with an empty third argument.
 */
package tw.com.valrovio.ui.ticket.home.adThree

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHomeAd3Binding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem
import tw.com.valrovio.ui.ticket.home.adOne.SpacesItemDecoration

class HomeAdThree : LinearLayout, HomeAdThreeAdapter.HomeAdThreeAdapterListener {

    private lateinit var v: CustomViewHomeAd3Binding
    private lateinit var adAdapter: HomeAdThreeAdapter
    /**
     * Only setListener sets this, so a card click before that throws because the property is
     * lateinit.
     */
    private lateinit var listener: HomeAdThreeListener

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
        // Passing this as the root attaches the inflated layout to this view, and the returned
        // view is then bound.
        val view: View = View.inflate(context, R.layout.custom_view_home_ad_3, this)
        v = CustomViewHomeAd3Binding.bind(view)
        adAdapter = HomeAdThreeAdapter(context)
        v.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        v.recyclerView.adapter = adAdapter

        // Makes each fling settle on a single card, like a pager.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(v.recyclerView)
    }

    override fun itemClick(type: String, value: String) {
        listener.itemClick(type, value, "")
    }

    fun setListener(listener: HomeAdThreeListener) {
        this.listener = listener
    }

    fun setLoadingAd3() {
        v.recyclerView.addItemDecoration(SpacesItemDecoration(26, 2))

        gone(v.title)
        gone(v.subTitle)

        // The same placeholder item is used twice so that two cards show while loading.
        val moduleItem = ModuleItem("","", "", "", "0", "0",null, null, "")
        val module = Module("", "",2, 2, listOf(moduleItem,moduleItem))

        adAdapter.setResource(module, "")
        adAdapter.setListener(this)
    }

    fun setAd3(module: Module) {
        // Drops the decoration added by setLoadingAd3 or an earlier setAd3, so the spacing does
        // not pile up across calls.
        if (v.recyclerView.itemDecorationCount > 0) v.recyclerView.removeItemDecorationAt(0)

        val itemCount: Int = module.moduleItemList.size
        v.recyclerView.addItemDecoration(SpacesItemDecoration(26, itemCount))

        // A null moduleName is passed on as an empty string, as in setLoadingAd3.
        adAdapter.setResource(module, module.moduleName ?: "")
        adAdapter.setListener(this)

        // Update the titles and stop the shimmer after a short delay
        Handler().postDelayed({
            // A null or empty name hides the title instead of showing blank text, and the subtitle
            // below follows the same rule.
            if (module.moduleName.isNullOrEmpty()) {
                gone(v.title)
            } else {
                show(v.title)
                v.title.text = module.moduleName
            }

            if (module.moduleSubName.isNullOrEmpty()) {
                gone(v.subTitle)
            } else {
                show(v.subTitle)
                v.subTitle.text = module.moduleSubName
            }

            v.recyclerViewShimmer.setShimmer(null)
        }, 500)
    }

    interface HomeAdThreeListener {
        fun itemClick(type: String, value: String, source:String)
    }
}
