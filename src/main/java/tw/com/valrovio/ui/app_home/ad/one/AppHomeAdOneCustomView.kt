/*
 * Shows a titled strip of ad cards, backed by AppHomeAdOneAdapter, that pages horizontally one
 * card at a time. Every constructor calls init, which creates the binding, adapter and snap
 * behavior once. setLoadingView fills the strip with a shimmering placeholder title and two
 * placeholder cards, and setModule later puts in the real title, subtitle and items and clears the
 * shimmer. Card clicks arrive here from the adapter, are logged as an analytics event, and are
 * then passed on to the listener from setListener, which must be set before the first click.
 */
package tw.com.valrovio.ui.app_home.ad.one

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.facebook.shimmer.Shimmer
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAppHomeAd1Binding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.util.CustomSpacesItemDecoration

class AppHomeAdOneCustomView : LinearLayout, AppHomeAdOneAdapter.AppHomeAdOneAdapterListener {
    private lateinit var v: CustomViewAppHomeAd1Binding
    private lateinit var adAdapter: AppHomeAdOneAdapter

    private lateinit var listener: AppHomeAdOneCustomViewListener

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
            context,
            attrs,
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With this view as the root, inflate attaches the layout and returns this view, and bind
        // then locates the child views inside it.
        v = CustomViewAppHomeAd1Binding.bind(inflate(context, R.layout.custom_view_app_home_ad_1, this))

        v.recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adAdapter =
            AppHomeAdOneAdapter(context, this@AppHomeAdOneCustomView)
        v.recyclerView.adapter = adAdapter
        // PagerSnapHelper makes a scroll or fling settle on a single card instead of stopping
        // between cards.
        PagerSnapHelper().attachToRecyclerView(v.recyclerView)
    }

    override fun itemClick(linkType: String, linkValue: String) {
        with(Bundle()) {
            // linkType and linkValue are logged as item_id and item_name, and a fixed item_type
            // marks which ad layout was tapped.
            putString("item_id", linkType)
            putString("item_name", linkValue)
            putString("item_type", "HomeAd1")
            FirebaseAnalyticManager.setLogEvent(context, this, OtherEvent.APP_HOME_AD_GENERAL)
        }
        listener.itemClick(linkType, linkValue)
    }

    interface AppHomeAdOneCustomViewListener {
        fun itemClick(linkType: String, linkValue: String)
    }

    fun setListener(listener: AppHomeAdOneCustomViewListener) {
        this.listener = listener
    }

    fun setModule(module: Module) {
        if (module.moduleName.isNullOrEmpty()) v.title.gone()
        else {
            v.title.show()
            v.title.text = module.moduleName
            // Removes the gray background that setLoadingView applies, so the real title no longer
            // looks like a placeholder.
            v.title.background = null
        }
        if (module.moduleSubName.isNullOrEmpty()) v.subTitle.gone()
        else {
            v.subTitle.show()
            v.subTitle.text = module.moduleSubName
        }
        // Removing the earlier decoration before adding a new one keeps spacing from stacking up
        // when setModule or setLoadingView runs more than once.
        if (v.recyclerView.itemDecorationCount > 0) {
            v.recyclerView.removeItemDecorationAt(0)
        }
        val itemCount = module.moduleItemList.size
        val space = 14.getDp()
        v.recyclerView.addItemDecoration(CustomSpacesItemDecoration(space, itemCount))
        adAdapter.bindModule(module)
        v.titleShimmer.setShimmer(null)
    }

    fun setLoadingView() {
        // Space-filled text gives the empty title a width for the gray background and shimmer to
        // cover.
        v.title.text = "                                "
        v.title.setBackgroundResource(R.color.gray_light)
        // The shimmer starts by itself, sweeps over 1400 ms with the highlight tilted 180 degrees,
        // and uses the given base and highlight colors.
        val shimmer = Shimmer.ColorHighlightBuilder()
            .setAutoStart(true)
            .setDuration(1400)
            .setTilt(180f)
            .setBaseColor(Color.parseColor("#aaaaaa"))
            .setHighlightColor(Color.parseColor("#eaeaea"))
            .build()
        v.titleShimmer.setShimmer(shimmer)
        if (v.recyclerView.itemDecorationCount > 0) {
            v.recyclerView.removeItemDecorationAt(0)
        }
        val space = 14.getDp()
        // The count of two matches the two placeholder cards that the adapter's setLoadingView
        // adds.
        v.recyclerView.addItemDecoration(CustomSpacesItemDecoration(space, 2))
        adAdapter.setLoadingView()
    }
}
