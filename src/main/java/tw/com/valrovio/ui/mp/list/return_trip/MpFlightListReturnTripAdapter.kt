/*
 * Feeds pages of return-trip flights to a RecyclerView, one page per row item, each drawn by
 * MpFlightListReturnTripHolder. Clicks travel from the holder through this adapter's itemClick to
 * the listener passed in, and setFlightList replaces the whole list and redraws every page.
 */
package tw.com.valrovio.ui.mp.list.return_trip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMpFlightListReturnTripBinding
import tw.com.valrovio.ui.mp.list.MpFlightItem

class MpFlightListReturnTripAdapter(
    private val context: Context,
    private val listener: MpFlightListReturnTripAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MpFlightListReturnTripHolder.MpFlightListReturnTripHolderListener {
    /**
     * Each inner list is one page of flights; it starts empty, so nothing is shown until
     * setFlightList is called.
     */
    private var flightList: List<List<MpFlightItem>> = emptyList()

    override fun itemClick(flightItem: MpFlightItem) {
        listener.itemClick(flightItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = MpFlightListReturnTripHolder(
            ItemMpFlightListReturnTripBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_mp_flight_list_return_trip, parent, false)
            ),
            this,
            context
        )

        return viewHolder
    }

    override fun getItemCount(): Int {
        return flightList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MpFlightListReturnTripHolder -> {
                holder.setFlightList(flightList[position])
            }
        }
    }

    fun setFlightList(flightList: List<List<MpFlightItem>>) {
        this.flightList = flightList
        notifyDataSetChanged()
    }

    interface MpFlightListReturnTripAdapterListener {
        fun itemClick(flightItem: MpFlightItem)
    }
}
