/*
 * A custom LinearLayout that shows a horizontally scrolling carousel of ad cards, which snaps to
 * one card per swipe, with an optional heading. A caller passes a Module to setAd2, which sets the
 * heading, replaces the spacing decoration and hands the module to HomeAdTwoAdapter. Card clicks
 * travel from the holder through the adapter to this view, which forwards them to its
 * HomeAdTwoListener with an empty source. setListener must be called before any card is clicked,
 * because listener is lateinit.
 */
package tw.com.valrovio.ui.ticket.home.adTwo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHomeAd2Binding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.ui.ticket.home.adOne.SpacesItemDecoration

class HomeAdTwo: LinearLayout, HomeAdTwoAdapter.HomeAdTwoAdapterListener {
    private lateinit var v: CustomViewHomeAd2Binding
    private lateinit var adAdapter: HomeAdTwoAdapter
    private lateinit var listener: HomeAdTwoListener

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * All three constructors route here, and attrs is accepted but never read. Inflating and
     * binding here ensures v exists before setAd2 runs.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        v = CustomViewHomeAd2Binding.bind(inflate(context, R.layout.custom_view_home_ad_2, this))

        adAdapter = HomeAdTwoAdapter(context)
        v.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        v.recyclerView.adapter = adAdapter
        // PagerSnapHelper makes each fling settle on a single card.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(v.recyclerView)
    }

    /**
     * This is the adapter's callback, and it adds an empty third argument as the source.
     */
    override fun itemClick(type: String, value: String) {
        listener.itemClick(type, value, "")
    }

    /**
     * The heading comes from module.moduleName, while the moduleName parameter goes only to the
     * adapter, which uses it for analytics.
     */
    fun setAd2(module: Module, moduleName: String?) {
        if (module.moduleName.isNullOrEmpty()) {
            gone(v.title)
        } else {
            v.title.text = module.moduleName
            v.title.visibility = View.VISIBLE
        }

        // Removing the earlier decoration first stops repeated setAd2 calls from stacking extra
        // spacing.
        if (v.recyclerView.itemDecorationCount > 0) v.recyclerView.removeItemDecorationAt(0)
        val offset = 26
        // The count passed here is the module's full item list, taken before the adapter filters
        // it.
        val spaceItemDecoration = SpacesItemDecoration(offset, module.moduleItemList.size)
        v.recyclerView.addItemDecoration(spaceItemDecoration)

        adAdapter.setResource(module, moduleName)
        adAdapter.setListener(this)
    }

    fun setListener(listener: HomeAdTwoListener) {
        this.listener = listener
    }

    interface HomeAdTwoListener {
        fun itemClick(type: String, value: String, source: String)
    }
}
