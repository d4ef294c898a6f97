/*
 * Fills a RecyclerView row with a schedule's passengers, one inflated name-and-code view per
 * passenger, followed by a passenger note.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.schedule.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingOrderDetailSchedulePassengerDetail
import tw.com.valrovio.databinding.ItemMpBookingOrderDetailSchedulePassengerBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailSchedulePassengerDetailBinding

class MpOrderDetailSchedulePassengerDetailHolder(
    private val binding: ItemMpOrderDetailSchedulePassengerDetailBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun set(passengerDetail: MpBookingOrderDetailSchedulePassengerDetail?) {
        // When the detail is null, nothing is cleared or set, so a recycled row still shows its
        // old passengers.
        passengerDetail?.let {
            // Clearing first stops passenger views from an earlier bind of this recycled row from
            // staying next to the new ones.
            binding.passengerLayout.removeAllViews()

            for (item in it.passengerList) {
                val itemPassengerBinding =
                    ItemMpBookingOrderDetailSchedulePassengerBinding.bind(
                        View.inflate(
                            context,
                            R.layout.item_mp_booking_order_detail_schedule_passenger,
                            null
                        )
                    )
                itemPassengerBinding.name.text = item.name
                itemPassengerBinding.code.text = item.code

                binding.passengerLayout.addView(itemPassengerBinding.root)
            }

            // The note is set after the list is rebuilt, and it is still updated when the
            // passenger list is empty.
            binding.note.text = it.passengerNote
        }
    }
}
