/*
 * Shows a module's items as a horizontal row of ad cards. bindModule keeps only the items that
 * have both a link type and link parameters, then redraws. onCreateViewHolder sizes each card to
 * nearly the screen width, and onBindViewHolder hands the item to HotelHomeAdTwoHolder. Card
 * clicks come back from the holder through this adapter's itemClick and are passed to the listener
 * unchanged.
 */
package tw.com.valrovio.ui.hotel.home.ad.two

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemHotelAd2Binding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.model.ticket.Module
import tw.com.valrovio.model.ticket.ModuleItem

class HotelHomeAdTwoAdapter(private val context: Context, private val listener: HotelHomeAdTwoAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HotelHomeAdTwoHolder.HotelHomeAdTwoHolderListener {

    private val moduleItemList = mutableListOf<ModuleItem>()

    override fun getItemCount(): Int {
        return moduleItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Card width is the screen width minus getDp of 36 plus 0.5, truncated; with a width of
        // 1080 and getDp returning 108, that is 1080 - 108.5 = 971.5, so 971.
        val width = (context.resources?.displayMetrics?.widthPixels!! - ((16 + 20).getDp() + 0.5f)).toInt()
        val imageParams = LinearLayout.LayoutParams(width, parent.layoutParams.height)
        val v = ItemHotelAd2Binding.inflate(LayoutInflater.from(context), parent, false)
        v.root.layoutParams = imageParams
        // setResource must run here because the holder's context and listener are lateinit and
        // setResult reads both.
        return HotelHomeAdTwoHolder(v).setResource(context, this)
    }

    override fun itemClick(linkType: String, linkValue: String, itemText: String) {
        listener.itemClick(linkType, linkValue, itemText)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HotelHomeAdTwoHolder -> {
                holder.setResult(moduleItemList[position])
            }
            else -> {
                throw Exception("holder not match:$holder")
            }
        }
    }

    interface HotelHomeAdTwoAdapterListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String)
    }

    fun bindModule(module: Module) {
        moduleItemList.clear()
        module.moduleItemList.forEach {
            if (it.linkType != "" && it.linkParams != "") moduleItemList.add(it)
        }
        notifyDataSetChanged()
    }
}
