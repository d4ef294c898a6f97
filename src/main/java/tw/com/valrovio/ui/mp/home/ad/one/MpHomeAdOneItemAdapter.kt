/*
 * Feeds a horizontal row of ad cards from a list of ModuleItem values, sizing each card from the
 * screen width. Card clicks travel from each holder up through this adapter, which passes them
 * unchanged to its own listener. A list given to setModuleList replaces the previous one and
 * redraws every row.
 */
package tw.com.valrovio.ui.mp.home.ad.one

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMpAdOneItemBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.model.ticket.ModuleItem
import tw.com.valrovio.ui.mp.home.ad.one.MpHomeAdOneItemHolder.MpHomeAdOneItemHolderListener

class MpHomeAdOneItemAdapter(
    private val context: Context,
    private val listener: MpHomeAdOneItemAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MpHomeAdOneItemHolderListener {

    private var moduleItemList: List<ModuleItem> = listOf()

    override fun itemClick(linkType: String, linkValue: String, itemText: String) =
        listener.itemClick(linkType, linkValue, itemText)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each card gets half of the screen width left after subtracting the spacing. For a 1080
        // px screen with spacings totalling 48 px, a card is (1080 - 48) / 2 = 516 px wide and 608
        // px tall, since 516 * 1.18 = 608.88 is truncated.
        val layoutWidth = (context.resources.displayMetrics.widthPixels - (16.dp + 8.dp)) / 2
        val layoutHeight = (layoutWidth * 1.18).toInt()
        val layoutParams = LinearLayout.LayoutParams(layoutWidth, layoutHeight)
        val view = LayoutInflater.from(context).inflate(R.layout.item_mp_ad_one_item, parent, false)
        view.layoutParams = layoutParams
        return MpHomeAdOneItemHolder(ItemMpAdOneItemBinding.bind(view), context, this)
    }

    override fun getItemCount(): Int {
        return moduleItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates MpHomeAdOneItemHolder, so this check passes for
        // every row here.
        if (holder is MpHomeAdOneItemHolder) {
            holder.setModule(moduleItemList[position])
        }
    }

    fun setModuleList(moduleItemList: List<ModuleItem>) {
        this.moduleItemList = moduleItemList
        notifyDataSetChanged()
    }

    interface MpHomeAdOneItemAdapterListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
