/*
 * Fills a RecyclerView row with a booking's PNR code and order number taken from a schedule code
 * detail.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.schedule.holder

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.databinding.ItemMpOrderDetailScheduleCodeBinding
import tw.com.valrovio.ui.mp.booking.order.detail.schedule.MpBookingOrderDetailScheduleCodeDetail

class MpOrderDetailScheduleCodeDetailHolder(private val binding: ItemMpOrderDetailScheduleCodeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun set(codeDetail: MpBookingOrderDetailScheduleCodeDetail?) {
        // A null detail sets nothing, so a recycled row keeps its previous text.
        codeDetail?.let {
            binding.pnrCode.text = it.pnrCode
            binding.orderNo.text = it.orderNo
        }
    }
}
