/*
 * Shows a titled two-column grid of a Module's items in a RecyclerView. setModule stores the click
 * listener, then hides the title and list when there are no items. Otherwise it pairs the items
 * into GridModuleItem rows and hands them to the adapter. Clicks come back from the holder through
 * the adapter to this view, and then to the stored listener.
 */
package tw.com.valrovio.ui.mp.home.ad.two

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMpAdTwoItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setTextOrGone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem

class MpHomeAdTwoItemCustomView(context: Context) : LinearLayout(context),
    MpHomeAdTwoItemAdapter.MpHomeAdTwoItemAdapterListener {
    private val v = CustomViewMpAdTwoItemBinding.bind(
        View.inflate(context, R.layout.custom_view_mp_ad_two_item, this)
    )
    private val adapter = MpHomeAdTwoItemAdapter(context, this)
    /**
     * Set only by setModule; a click reaching itemClick before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: MpHomeAdTwoItemCustomViewViewListener

    interface MpHomeAdTwoItemCustomViewViewListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }

    init {
        v.recyclerView.adapter = adapter
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String) {
        listener.itemClick(linkType, linkValue, itemText)
    }

    fun setModule(
        listener: MpHomeAdTwoItemCustomViewViewListener,
        module: Module
    ) {
        this.listener = listener
        val moduleItemList = module.moduleItemList
        if (moduleItemList.isEmpty()) {
            v.recyclerView.gone()
            v.title.gone()
        } else {
            v.title.setTextOrGone(module.moduleName)
            v.recyclerView.show()

            // Pair items two per row; an odd last item gets an empty right side
            val list: MutableList<GridModuleItem> = ArrayList()
            var leftModel: ModuleItem? = null
            for ((index, model) in moduleItemList.withIndex()) {
                if (index % 2 == 0) {
                    leftModel = model
                } else {
                    // Odd indices close a pair with the item stored at the preceding even index.
                    leftModel?.let { list.add(GridModuleItem(it, model)) }
                }
            }
            // An even lastIndex means an odd item count, so the last item is still unpaired. For
            // example, items A, B, C give (A,B) then (C,null); with A, B the lastIndex is 1 and
            // nothing is added.
            if (moduleItemList.lastIndex % 2 == 0) {
                leftModel?.let { list.add(GridModuleItem(it, null)) }
            }

            adapter.setModuleList(list)
        }
    }
}
