/*
 * Shows a list of module items through TourGroupAdThreeItemHolder and passes their clicks upward.
 * Each holder reports a tap to this adapter, which acts as the holder's listener, and the adapter
 * forwards the same four values to its own listener. New lists arrive only through setModuleList,
 * which compares them with the current list using DiffUtil so RecyclerView gets fine-grained
 * change notifications.
 */
package tw.com.valrovio.ui.tour_group.home.ad.three

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTourGroupAdThreeBinding
import tw.com.valrovio.model.ticket.ModuleItem
import tw.com.valrovio.ui.common.DiffUtilCallback

class TourGroupAdThreeItemAdapter(private val context: Context, private val listener: TourGroupAdThreeItemAdapterListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TourGroupAdThreeItemHolder.TourGroupAdThreeItemHolderListener {

    /**
     * Starts empty, so the first setModuleList produces only insertions.
     */
    private var moduleItemList: List<ModuleItem> = emptyList()

    interface TourGroupAdThreeItemAdapterListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tour_group_ad_three, parent, false)
        val binding = ItemTourGroupAdThreeBinding.bind(view)
        return TourGroupAdThreeItemHolder(binding, context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only this holder type, so the throwing branch is reached only
        // if some other holder is bound here.
        when (holder) {
            is TourGroupAdThreeItemHolder -> holder.setModule(moduleItemList[position])
            else -> throw Exception("holder not match:$holder")
        }
    }

    override fun getItemCount(): Int = moduleItemList.size

    /**
     * Passes the values through unchanged, so the adapter's listener sees exactly what the holder
     * sent.
     */
    override fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?) {
        listener.itemClick(linkType, linkValue, itemText, itemPrice)
    }

    fun setModuleList(moduleItemList: List<ModuleItem>) {
        // The order of steps matters here. The diff is worked out against the old list before the
        // field is swapped. The field is replaced before dispatch, so rebinds triggered by the
        // notifications read the new list. The diff runs on the calling thread.
        val result = DiffUtil.calculateDiff(DiffUtilCallback(this.moduleItemList, moduleItemList))
        this.moduleItemList = moduleItemList
        result.dispatchUpdatesTo(this)
    }

}
