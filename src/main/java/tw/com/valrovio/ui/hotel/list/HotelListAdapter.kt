/*
 * Feeds a RecyclerView with a header row for the result total, followed by one row per hotel.
 * bindHotelList replaces the list and the total together and redraws every row. getItemViewType
 * sends position 0 to the header holder and every other position to a hotel holder, whose list
 * index is the position minus one. Clicks go from each hotel holder back through this adapter to
 * the outer listener.
 */
package tw.com.valrovio.ui.hotel.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.api.response.hotel.Hotel
import tw.com.valrovio.databinding.ItemHotelListBinding
import tw.com.valrovio.databinding.ItemHotelListFirstViewBinding

class HotelListAdapter(
    private val context: Context,
    private val listener: HotelListAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HotelListHolder.HolderListHolderListener {
    /**
     * Total shown in the header; it is passed in separately from hotelList, so it need not equal
     * hotelList.size.
     */
    private var hotelTotal: Int = 0
    private var hotelList: List<Hotel> = listOf()

    interface HotelListAdapterListener {
        fun onHotelListItemClick(hotelNo: Int, hotelPrice: Double? = null)
    }

    companion object {
        const val HOTEL_FIRST_ITEM = 0
        const val HOTEL_LIST_ITEM = 1
    }

    // The first row is the result count header
    override fun getItemCount() = hotelList.size + 1

    /**
     * View types come only from getItemViewType, so the else branch is reached only if that
     * mapping changes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HOTEL_FIRST_ITEM -> {
            val binding = ItemHotelListFirstViewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            HotelListFirstViewHolder(binding).setResource(context)
        }

        HOTEL_LIST_ITEM -> {
            val binding = ItemHotelListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            HotelListHolder(binding).setResource(context, this)
        }

        else -> throw Exception("viewType not match:$viewType")
    }

    /**
     * Hotel rows are offset by one for the header, so position 3 binds hotelList[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HotelListHolder -> holder.setResult(hotelList[position - 1])
            is HotelListFirstViewHolder -> holder.setResult(hotelTotal)
            else -> throw Exception("HolderPositionError position::: $position ")
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, including the header, because both the list and the
     * total may have changed.
     */
    fun bindHotelList(hotelList: List<Hotel>, hotelTotal: Int) {
        this.hotelList = hotelList
        this.hotelTotal = hotelTotal
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = when (position) {
        HOTEL_FIRST_ITEM -> HOTEL_FIRST_ITEM
        else -> HOTEL_LIST_ITEM
    }

    /**
     * Forwards a holder's click; the price is always non-null here, although the outer listener
     * also accepts null.
     */
    override fun onHotelListItemClick(hotelNo: Int, hotelPrice: Double) {
        listener.onHotelListItemClick(hotelNo, hotelPrice)
    }
}
