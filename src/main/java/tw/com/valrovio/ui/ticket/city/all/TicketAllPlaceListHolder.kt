/*
 * Binds one country row: its name, a nested layout filled with one inflated view per city, and a
 * tap handler that shows or hides that layout and swaps the expand icon. setResource must run
 * before setGuestData, because both context and listener are lateinit and are read while binding.
 */
package tw.com.valrovio.ui.ticket.city.all

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemAllPlaceCityBinding
import tw.com.valrovio.databinding.ViewAllPlaceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.Country

class TicketAllPlaceListHolder(private val v: ViewAllPlaceBinding) :
    RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context

    interface PlaceListAdapterListener {
        fun itemClick(value: String, type: String)
    }

    private lateinit var listener: PlaceListAdapterListener

    fun setResource(context: Context, listener: PlaceListAdapterListener): TicketAllPlaceListHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setGuestData(country: Country) {
        v.country.text = country.countryName
        // Clears the previous city views first; otherwise a recycled holder would keep adding
        // cities onto the last country's.
        v.cityLayout.removeAllViews()

        country.cityList.forEach { city ->
            val cv = ItemAllPlaceCityBinding.bind(View.inflate(context, R.layout.item_all_place_city, null))
            cv.cityText.text = city.cityName
            cv.cityAllPlaceView.setOnClickListener {
                // Sends the city code with the fixed type string "22"; the adapter relays both
                // unchanged.
                listener.itemClick(city.cityCode!!, "22")
            }
            v.cityLayout.addView(cv.root)
        }
        v.root.setOnClickListener {
            itemClickEvent()
        }
    }

    private fun itemClickEvent() {
        // The state is read from the layout's own visibility, so each tap flips it: visible
        // becomes gone with the expand-more icon, and anything else becomes shown with the
        // expand-less icon.
        if (v.cityLayout.visibility == View.VISIBLE) {
            v.cityLayout.gone()
            v.placeOpenOrCloseImage.setImageResource(R.drawable.vc_expand_more)
        } else {
            v.cityLayout.show()
            v.placeOpenOrCloseImage.setImageResource(R.drawable.vc_expand_less)
        }
    }
}
