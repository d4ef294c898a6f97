/*
 * Turns a list of Country into one row per country, each backed by a TicketAllPlaceListHolder. The
 * adapter acts as every holder's listener and passes city clicks on, unchanged, to the listener
 * given by the fragment.
 */
package tw.com.valrovio.ui.ticket.city.all

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ViewAllPlaceBinding
import tw.com.valrovio.model.ticket.Country

class TicketAllPlaceListAdapter (
    private val context: Context,
    private val listener: PlaceListAdapterListener,
    private val placeList: List<Country>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TicketAllPlaceListHolder.PlaceListAdapterListener
{
    override fun itemClick(value: String, type: String) {
        listener.itemClick(value, type)
    }

    // One row per country, so an empty list shows no rows.
    override fun getItemCount() : Int = placeList.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_all_place, parent, false)
        val v = ViewAllPlaceBinding.bind(view)
        // setResource returns the same holder, so its context and listener are set once, at
        // creation, before any bind.
        val viewHolder = TicketAllPlaceListHolder(v).setResource(context, this)

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketAllPlaceListHolder -> {
                // Each bind rebuilds the holder's city views, so a recycled row shows only the
                // cities of the country now at this position.
                holder.setGuestData(placeList[position])
            }
            else -> throw Exception("holder not match:$holder")
        }
    }

    interface PlaceListAdapterListener {
        fun itemClick(value: String, type:String)
    }
}
