/*
 * Shows a title and a horizontally scrolling list of ad cards, and hides both when a module has no
 * items. setModule stores the click listener, installs spacing for the current item count and
 * hands the items to the adapter. Card clicks reach this view through the adapter and are passed
 * on to the stored listener.
 */
package tw.com.valrovio.ui.mp.home.ad.one

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMpAdOneItemBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.ui.mp.home.ad.one.MpHomeAdOneItemAdapter.MpHomeAdOneItemAdapterListener
import tw.com.valrovio.util.CustomSpacesItemDecoration

class MpHomeAdOneItemCustomView(context: Context) :
    LinearLayout(context),
    MpHomeAdOneItemAdapterListener {

    /**
     * Only setModule assigns this. A click arriving before the first setModule call would throw,
     * because the property is still uninitialized.
     */
    private lateinit var listener: MpHomeAdOneItemCustomViewListener
    private val v = CustomViewMpAdOneItemBinding.bind(
        View.inflate(context, R.layout.custom_view_mp_ad_one_item, this)
    )
    private val adapter = MpHomeAdOneItemAdapter(context, this)

    init {
        with(v.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@MpHomeAdOneItemCustomView.adapter
        }
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String) =
        listener.itemClick(linkType, linkValue, itemText)

    fun setModule(listener: MpHomeAdOneItemCustomViewListener, module: Module) {
        this.listener = listener
        if (module.moduleItemList.isEmpty()) {
            v.recyclerView.gone()
            v.title.gone()
        } else {
            v.title.setTextOrGone(module.moduleName)
            v.recyclerView.visibility = View.VISIBLE

            // setModule can run again on the same view, so the decoration added by the previous
            // call is removed first. Without this, spacing would stack up on every call.
            if (v.recyclerView.itemDecorationCount > 0) {
                v.recyclerView.removeItemDecorationAt(0)
            }
            v.recyclerView.addItemDecoration(
                CustomSpacesItemDecoration(12.dp, module.moduleItemList.size)
            )
            adapter.setModuleList(module.moduleItemList)
            v.recyclerViewShimmer.shimmer = null
        }
    }

    interface MpHomeAdOneItemCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
