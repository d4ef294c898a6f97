/*
 * Shows a horizontal row of ad items taken from a Module and passes item taps on to its listener.
 * bindModule filters and stores the items, and onCreateViewHolder builds each holder wired back to
 * this adapter. onBindViewHolder then hands each item to its holder, and clicks return through
 * itemClick.
 */
package tw.com.valrovio.ui.hotel.home.ad.three

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.databinding.ItemHotelAd3Binding
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem

class HotelHomeAdThreeAdapter(private val context: Context, private val listener: HotelHomeAdThreeAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), HotelHomeAdThreeHolder.HotelHomeAdThreeHolderListener {

    /**
     * Holds only the items kept by bindModule, and each call to it replaces the whole list.
     */
    private val moduleItemList: MutableList<ModuleItem> = ArrayList()

    override fun getItemCount(): Int {
        return moduleItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each item is a quarter of the screen width, so on a 1080-pixel display it is 270 pixels
        // and four items fit across; the height of -2 is wrap content.
        val width = context.resources.displayMetrics.widthPixels/4
        val params = LinearLayout.LayoutParams(width, -2)
        val binding =
            ItemHotelAd3Binding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.layoutParams = params

        return HotelHomeAdThreeHolder(binding).setResource(context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HotelHomeAdThreeHolder) {
            holder.setResult(moduleItemList[position])
        } else {
            throw Exception("holder not match:$holder")
        }
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String) {
        listener.itemClick(linkType, linkValue, itemText)
    }

    fun bindModule(module: Module) {
        moduleItemList.clear()
        for (item in module.moduleItemList) {
            // Items with an empty linkType or linkParams are dropped, so every item shown has both
            // link values to report on click.
            if (item.linkType != "" && item.linkParams != "") {
                moduleItemList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    interface HotelHomeAdThreeAdapterListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }
}
