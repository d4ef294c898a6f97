/*
 * Holds the header row and shows the hotel total as HTML, with the number wrapped in a font color
 * tag inside the total_result string.
 */
package tw.com.valrovio.ui.hotel.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemHotelListFirstViewBinding
import tw.com.valrovio.extension.setHtml

class HotelListFirstViewHolder(private val v: ItemHotelListFirstViewBinding) : RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context

    /**
     * Must run before setResult, since context is lateinit; it returns this so creation can chain.
     */
    fun setResource(context: Context): RecyclerView.ViewHolder = this.apply {
        this.context = context
    }

    fun setResult(hotelTotal: Int) = with(v) {
        resultCount.setHtml(
            context.getString(
                R.string.total_result,
                "<font color='#84329B'>$hotelTotal</font>"
            )
        )
    }
}
