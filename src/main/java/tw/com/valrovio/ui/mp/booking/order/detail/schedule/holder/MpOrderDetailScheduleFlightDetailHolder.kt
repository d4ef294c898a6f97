/*
 * Binds one flight leg of a booking schedule to a RecyclerView row: departure and destination
 * names, terminals, times, dates and a note, plus one inflated seat line for each seat entry. The
 * caller can change the row's root padding afterwards through setPadding.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.schedule.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingOrderDetailScheduleFlightDetail
import tw.com.valrovio.databinding.ItemMpBookingOrderDetailScheduleFlightDetailBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailScheduleFlightDetailBinding

class MpOrderDetailScheduleFlightDetailHolder(
    private val binding: ItemMpOrderDetailScheduleFlightDetailBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun set(flightDetail: MpBookingOrderDetailScheduleFlightDetail?) {
        flightDetail?.let {
            binding.departureName.text = it.departureName
            binding.destinationName.text = it.destinationName
            binding.departureTerminal.text = it.departureTerminal
            binding.destinationTerminal.text = it.destinationTerminal
            binding.departureTime.text = it.departureTime
            binding.destinationTime.text = it.destinationTime
            binding.departureDate.text = it.departureDate
            binding.destinationDate.text = it.destinationDate
            binding.note.text = it.flightNote

            // Rows are recycled, so seat lines from an earlier bind must be cleared first, or they
            // would pile up next to the new ones.
            binding.seatLayout.removeAllViews()

            // Each seat gets its own newly inflated view, so three seats add three children to
            // seatLayout and an empty list leaves it empty.
            for (item in it.seatList) {
                val itemSeatBinding = ItemMpBookingOrderDetailScheduleFlightDetailBinding.bind(
                    View.inflate(context, R.layout.item_mp_booking_order_detail_schedule_flight_detail, null)
                )
                itemSeatBinding.name.text = item.name
                itemSeatBinding.code.text = item.code

                binding.seatLayout.addView(itemSeatBinding.root)
            }
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.rootLayout.setPadding(left, top, right, bottom)
    }
}
