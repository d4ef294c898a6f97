/*
 * Binds one MpOrderFlightDetail to a RecyclerView row. Departure, destination and flight fields
 * are copied straight into text views. Order status falls back to a placeholder, and four optional
 * fields hide their views when empty.
 */
package tw.com.valrovio.ui.mp.booking.order.detail

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.MpOrderFlightDetail
import tw.com.valrovio.databinding.ItemMpOrderDetailFlightDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class MpOderDetailFlightDetailHolder(
    private val binding: ItemMpOrderDetailFlightDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each of the four optional sections is set to either shown or gone, so a recycled row does
     * not keep the visibility it had for a previous flight.
     */
    fun setData(mpOrderFlightDetail: MpOrderFlightDetail) {

        // 起飛機場
        binding.run {
            departureAirport.text = mpOrderFlightDetail.departureAirport
            departureTerminal.text = mpOrderFlightDetail.departureTerminal
            departureTime.text = mpOrderFlightDetail.departureTime
            departureDate.text = mpOrderFlightDetail.departureDate
            destinationAirport.text = mpOrderFlightDetail.destinationAirport
            destinationTerminal.text = mpOrderFlightDetail.destinationTerminal
            destinationTime.text = mpOrderFlightDetail.destinationTime
            destinationDate.text = mpOrderFlightDetail.destinationDate
            flightCode.text = mpOrderFlightDetail.flightName
            // An empty status shows "- -" instead of a blank label.
            orderStatus.text = if (mpOrderFlightDetail.orderStatus.isEmpty()) "- -" else mpOrderFlightDetail.orderStatus
            // An empty stop city hides the whole layout. For example, "" makes it gone, while
            // "Taipei" shows it with that text.
            if (mpOrderFlightDetail.stopCity.isEmpty()) {
                stopCityLayout.gone()
            } else {
                stopCityLayout.show()
                stopCity.text = mpOrderFlightDetail.stopCity
            }
            if (mpOrderFlightDetail.cabin.isEmpty()) {
                cabinLayout.gone()
            } else {
                cabinLayout.show()
                cabin.text = mpOrderFlightDetail.cabin
            }
            if (mpOrderFlightDetail.transitCity.isEmpty()) {
                transitionLocationLayout.gone()
            } else {
                transitionLocationLayout.show()
                transitionLocation.text = mpOrderFlightDetail.transitCity
            }

            // Here the text view itself is hidden, not a wrapping layout.
            if (mpOrderFlightDetail.operateAirline.isEmpty()) {
                operateAirline.gone()
            } else {
                operateAirline.show()
                operateAirline.text = mpOrderFlightDetail.operateAirline
            }
        }
    }
}
