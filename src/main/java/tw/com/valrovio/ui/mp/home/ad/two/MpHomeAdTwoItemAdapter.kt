/*
 * Adapts a list of GridModuleItem rows to RecyclerView rows, inflating item_mp_ad_two_item and
 * binding each row through MpHomeAdTwoItemHolder. The list comes from setModuleList, which rebinds
 * everything. Clicks go from the holder to this adapter, which implements the holder listener, and
 * on to the listener given at construction.
 */
package tw.com.valrovio.ui.mp.home.ad.two

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMpAdTwoItemBinding

class MpHomeAdTwoItemAdapter(
    private val context: Context,
    private val listener: MpHomeAdTwoItemAdapterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), MpHomeAdTwoItemHolder.MpHomeAdTwoItemHolderListener {
    /**
     * Replaced as a whole by setModuleList; empty until then, so getItemCount returns 0.
     */
    private var gridModuleItemList: List<GridModuleItem> = emptyList()

    interface MpHomeAdTwoItemAdapterListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String) {
        listener.itemClick(linkType, linkValue, itemText)
    }

    /**
     * Every row uses the same holder type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MpHomeAdTwoItemHolder(
            ItemMpAdTwoItemBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_mp_ad_two_item, parent, false)
            ), this
        )
    }

    override fun getItemCount(): Int {
        return gridModuleItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MpHomeAdTwoItemHolder) {
            holder.setGridModuleItem(gridModuleItemList[position])
        }
    }

    fun setModuleList(gridModuleItemList: List<GridModuleItem>) {
        this.gridModuleItemList = gridModuleItemList
        // Full refresh: every visible row is rebound, with no per-item diffing.
        notifyDataSetChanged()
    }
}
