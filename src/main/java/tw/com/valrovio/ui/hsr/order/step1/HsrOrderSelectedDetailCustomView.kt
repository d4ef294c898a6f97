/*
 * A LinearLayout that inflates its own layout when constructed. Through setData it copies nine
 * text fields of one HsrTicketDetail into matching views: journey type, date, duration, class,
 * train number, start and end time, and both stations.
 */
package tw.com.valrovio.ui.hsr.order.step1

import android.content.Context
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hsr.HsrTicketDetail
import tw.com.valrovio.databinding.CustomViewHsrOrderSelectedDetailBinding

class HsrOrderSelectedDetailCustomView(context: Context) : LinearLayout(context) {
    private var binding: CustomViewHsrOrderSelectedDetailBinding =
        CustomViewHsrOrderSelectedDetailBinding.bind(inflate(context, R.layout.custom_view_hsr_order_selected_detail, this))

    /**
     * Each call overwrites every field, so a reused view shows only the most recent ticket.
     */
    fun setData(ticketData: HsrTicketDetail) {
        binding.journeyType.text = ticketData.journeyType
        binding.date.text = ticketData.startDate
        binding.duration.text = ticketData.duration
        binding.className.text = ticketData.trainClassName
        binding.trainNo.text = ticketData.trainNo
        binding.startTime.text = ticketData.startTime
        binding.endTime.text = ticketData.endTime
        binding.departureStation.text = ticketData.departureStation
        binding.destinationStation.text = ticketData.destinationStation

    }
}
