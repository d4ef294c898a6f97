/*
 * Feeds a RecyclerView with flight rows, one MpFlightListHolder for each MpFlightItem, and passes
 * the holder's three click callbacks unchanged to the MpFlightListAdapterListener. Callers replace
 * the whole list and the advance-mode flag through setMpFlightList, which rebinds every row. The
 * price-difference flag is a separate one-way switch that each bind reads.
 */
package tw.com.valrovio.ui.mp.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMpFlightListBinding

class MpFlightListAdapter(
    private val context: Context,
    private val listener: MpFlightListAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MpFlightListHolder.MpFlightListHolderListener {

    private var flightItemList: MutableList<MpFlightItem> = arrayListOf()
    private var isAdvanceMode = false
    /**
     * This flag is only ever switched on. setNeedToShowPriceDiffer does not notify the adapter, so
     * rows already on screen pick up the flag only when they are next bound.
     */
    private var isNeedToShowPriceDiffer = false

    interface MpFlightListAdapterListener {
        fun onItemClick(item: MpFlightItem)
        fun onAdvanceModeItemClick(flightItem: MpFlightItem)
        fun onFlightDetailClick(segmentIndex: String)
    }

    override fun onItemClick(item: MpFlightItem) {
        listener.onItemClick(item)
    }

    override fun onAdvanceModeItemClick(flightItem: MpFlightItem) {
        listener.onAdvanceModeItemClick(flightItem)
    }

    override fun onFlightDetailClick(segmentIndex: String) {
        listener.onFlightDetailClick(segmentIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val v = layoutInflater.inflate(R.layout.item_mp_flight_list, parent, false)
        return MpFlightListHolder(ItemMpFlightListBinding.bind(v), context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MpFlightListHolder) {
            // Holders are recycled across positions, so the zero branch is needed to undo the 40
            // given to the last row. With three items, only position 2 gets 40.
            if (position == flightItemList.lastIndex) {
                holder.setPadding(0,0,0,40)
            } else {
                holder.setPadding(0,0,0,0)
            }

            holder.setFlightItem(flightItemList[position], isAdvanceMode, isNeedToShowPriceDiffer)
        }
    }

    override fun getItemCount(): Int {
        return flightItemList.size
    }

    fun setNeedToShowPriceDiffer() {
        isNeedToShowPriceDiffer = true
    }

    fun setMpFlightList(flightItemList: List<MpFlightItem>, isAdvanceMode: Boolean) {
        // toMutableList makes a copy, so later changes to the caller's list do not reach the
        // adapter until the next call.
        this.flightItemList = flightItemList.toMutableList()
        this.isAdvanceMode = isAdvanceMode
        notifyDataSetChanged()
    }
}
