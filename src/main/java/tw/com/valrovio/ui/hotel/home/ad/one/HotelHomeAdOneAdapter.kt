/*
 * Feeds a horizontal list of ad cards. bindAdOneList copies in the module's items that have both a
 * link type and link params, and onCreateViewHolder sizes each card from the screen width before
 * handing the holder this adapter as its click listener. A click travels from the holder to this
 * adapter and on to the listener given at construction.
 */
package tw.com.valrovio.ui.hotel.home.ad.one

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemHotelAd1Binding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem

class HotelHomeAdOneAdapter(private val context: Context,
                            private val listener: HotelHomeAdOneAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HotelHomeAdOneHolder.HotelHomeAdOneHolderListener {
    /**
     * Holds only the filtered items, and is cleared and refilled on each bindAdOneList call.
     */
    private val moduleItemList = mutableListOf<ModuleItem>()

    override fun getItemCount(): Int {
        return moduleItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Two items per screen width, height at 1.2 times the width
        val itemWidth = ((screenWidth - (36.getDp() + 0.5f)) / 2).toInt()
        val params = LinearLayout.LayoutParams(itemWidth, (itemWidth * 1.2).toInt())
        val view = inflater.inflate(R.layout.item_hotel_ad_1, parent, false)
        val v = ItemHotelAd1Binding.bind(view)
        view.layoutParams = params
        // setResource has to run before any bind, because the holder's context and listener are
        // lateinit and setResult uses both.
        return HotelHomeAdOneHolder(v).setResource(context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HotelHomeAdOneHolder -> {
                holder.setResult(moduleItemList[position])
            }
            else -> {
                throw Exception("holder not match:$holder")
            }
        }
    }

    /**
     * Relays the holder's click unchanged to the listener.
     */
    override fun itemClick(linkType: String, linkValue: String, itemText: String) {
        listener.itemClick(linkType, linkValue, itemText)
    }

    fun bindAdOneList(module: Module) {
        moduleItemList.clear()
        module.moduleItemList.forEach {
            // An item is dropped if either link field is the empty string, so getItemCount can be
            // smaller than the module's own list.
            if (it.linkType != "" && it.linkParams != "") {
                moduleItemList.add(it)
            }
        }
        // Refreshes the whole list, because its contents are replaced rather than edited.
        notifyDataSetChanged()
    }

    interface HotelHomeAdOneAdapterListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
