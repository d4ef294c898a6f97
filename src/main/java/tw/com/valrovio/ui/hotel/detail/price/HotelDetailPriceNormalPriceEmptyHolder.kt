/*
 * ViewHolder for the empty row of the normal price list; set writes the given message into the
 * row's message view.
 */
package tw.com.valrovio.ui.hotel.detail.price

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.databinding.ItemHotelDetailPriceNormalPriceEmptyBinding

internal class HotelDetailPriceNormalPriceEmptyHolder(
    private val v: ItemHotelDetailPriceNormalPriceEmptyBinding
) : RecyclerView.ViewHolder(v.root) {

    fun set(emptyMsg: String) {
        v.emptyViewMsg.apply {
            text = emptyMsg
        }
    }

}
