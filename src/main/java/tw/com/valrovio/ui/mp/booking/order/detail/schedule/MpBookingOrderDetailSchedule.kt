/*
 * Groups the four parts of a booking's schedule (code block, passenger, flight and notes) so that
 * any one of them can be missing.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.schedule

import tw.com.valrovio.api.response.mp.MpBookingOrderDetailScheduleFlightDetail
import tw.com.valrovio.api.response.mp.MpBookingOrderDetailScheduleNoteDetail
import tw.com.valrovio.api.response.mp.MpBookingOrderDetailSchedulePassengerDetail

/**
 * noteList itself may be null, not merely empty.
 */
data class MpBookingOrderDetailSchedule(
    val codeDetail: MpBookingOrderDetailScheduleCodeDetail?,
    val passengerDetail: MpBookingOrderDetailSchedulePassengerDetail?,
    val flightDetail: MpBookingOrderDetailScheduleFlightDetail?,
    val noteList: List<MpBookingOrderDetailScheduleNoteDetail>?
)
