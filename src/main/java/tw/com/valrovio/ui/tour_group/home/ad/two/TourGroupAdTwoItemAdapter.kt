/*
 * Displays a list of ModuleItem entries as RecyclerView rows and passes row clicks upward. Each
 * row's holder reports its clicks back to this adapter, which forwards them unchanged to the
 * listener given at construction. setModuleList swaps in a new list and lets DiffUtil send only
 * the change notifications it computes.
 */
package tw.com.valrovio.ui.tour_group.home.ad.two

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTourGroupAdTwoBinding
import tw.com.valrovio.model.ticket.ModuleItem
import tw.com.valrovio.ui.common.DiffUtilCallback

class TourGroupAdTwoItemAdapter(
    private val context: Context,
    private val listener: TourGroupAdTwoItemAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TourGroupAdTwoItemHolder.TourGroupAdTwoItemHolderListener {

    interface TourGroupAdTwoItemAdapterListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?)
    }

    /**
     * Starts empty, so the first setModuleList diff runs against an empty list and reports every
     * new item as an insertion.
     */
    private var moduleItemList: List<ModuleItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        val v = ItemTourGroupAdTwoBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_tour_group_ad_two, parent, false))
        // Passing this as the holder listener routes every row click through itemClick below.
        return TourGroupAdTwoItemHolder(v, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder !is TourGroupAdTwoItemHolder) throw Exception("holder not match:$holder")
            // Position indexes the same list that getItemCount reports, so it stays in range.
            holder.setModule(moduleItemList[position])
        } catch (e: Throwable) {
            throw e
        }
    }

    override fun getItemCount(): Int = moduleItemList.size

    override fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?) {
        listener.itemClick(linkType, linkValue, itemText, itemPrice)
    }

    fun setModuleList(moduleItemList: List<ModuleItem>) {
        // The diff must be calculated while the field still holds the old list.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(this.moduleItemList, moduleItemList))
        this.moduleItemList = moduleItemList
        // Dispatching after the assignment lets getItemCount and binding see the new list when the
        // notifications arrive.
        result.dispatchUpdatesTo(this)
    }
}
