/*
 * Binds one ModuleItem to a row: its title, a thousands-separated price shown only when the price
 * is positive, and a click handler. On click, the holder passes the item's link type, link params,
 * text and price as a string (null when there is no price) to its listener.
 */
package tw.com.valrovio.ui.tour_group.home.ad.two

import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import tw.com.valrovio.databinding.ItemTourGroupAdTwoBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.ModuleItem

class TourGroupAdTwoItemHolder(
    private val v: ItemTourGroupAdTwoBinding,
    private val listener: TourGroupAdTwoItemHolderListener
) : RecyclerView.ViewHolder(v.root) {

    interface TourGroupAdTwoItemHolderListener {
        fun itemClick(linkType: String, linkValue: String, itemText: String?, itemPrice: String?)
    }

    fun setModule(module: ModuleItem) {
        v.title.text = module.itemText
        // A null or zero price hides the price layout instead of showing 0.
        if (module.itemPrice != null && module.itemPrice!! > 0) {
            v.priceLayout.show()
            v.priceTextView.text = createDecimalPrice(module.itemPrice.toString())
        } else {
            v.priceLayout.invisible()
        }
        // Set again on every bind, so a recycled row always reports the item it currently shows.
        v.root.setOnClickListener { listener.itemClick(module.linkType, module.linkParams, module.itemText, module.itemPrice?.toString()) }
    }

    private fun createDecimalPrice(price: String): String {
        val df = DecimalFormat("#,###")
        // For example, "12500" becomes "12,500".
        return if (price.isEmpty()) "" else df.format(price.toInt())
    }
}
