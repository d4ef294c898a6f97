/*
 * Shows the items of one ad module as a RecyclerView list of TripDomesticAdItemHolder rows, and
 * passes their clicks to the constructor's listener. setModule swaps in a new item list, and
 * DiffUtil updates only the rows that changed.
 */
package tw.com.valrovio.ui.trip.domestic.home.ad

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.databinding.ItemTripDomesticAdBinding
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem
import tw.com.valrovio.ui.common.DiffUtilCallback

class TripDomesticAdItemAdapter(private val listener: TripDomesticAdItemHolder.Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var moduleItemList: List<ModuleItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutBinding =
            ItemTripDomesticAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TripDomesticAdItemHolder(layoutBinding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only TripDomesticAdItemHolder is ever created above, so any other holder type is treated
        // as an error.
        if (holder is TripDomesticAdItemHolder)
            holder.setModule(moduleItemList[position])
        else
            throw Exception("holder not match:$holder")
    }

    override fun getItemCount(): Int {
        return moduleItemList.size
    }

    fun setModule(module: Module) {
        // The diff is computed against the old list before the field is replaced and dispatched
        // after it, so the adapter's size already matches the updates the RecyclerView applies.
        val diffCallback = DiffUtilCallback(this.moduleItemList, module.moduleItemList)

        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.moduleItemList = module.moduleItemList

        diffResult.dispatchUpdatesTo(this)
    }
}
