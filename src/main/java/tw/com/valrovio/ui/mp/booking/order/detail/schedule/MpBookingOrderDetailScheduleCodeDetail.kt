/*
 * Holds a booking's PNR code and order number as non-null strings.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.schedule

data class MpBookingOrderDetailScheduleCodeDetail(
    val pnrCode: String,
    val orderNo: String
)
