/*
 * Binds a header row: the text shown is the placeName of the header's HotelPlace, and setPadding
 * adds 12.getDp() above and below, with none at the sides.
 */
package tw.com.valrovio.ui.hotel.search_location.result

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.api.response.hotel.HotelPlace
import tw.com.valrovio.databinding.ItemHotelSearchResultTitleBinding
import tw.com.valrovio.extension.getDp

class HotelSearchResultTitleHolder(
    private val v: ItemHotelSearchResultTitleBinding
) : RecyclerView.ViewHolder(v.root) {
    private lateinit var context: Context

    fun setResource(context: Context): RecyclerView.ViewHolder {
        this.context = context
        return this
    }

    fun setResult(placeItem: HotelPlace) {
        v.title.text = placeItem.placeName
    }

    /**
     * Called by the adapter only for the header at position 0.
     */
    fun setPadding() {
        v.root.setPadding(0, 12.getDp(), 0, 12.getDp())
    }
}
