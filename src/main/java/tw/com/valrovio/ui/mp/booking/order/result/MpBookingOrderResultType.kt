/*
 * These are the booking-order outcomes, and each one picks a status-screen mode.
 */
package tw.com.valrovio.ui.mp.booking.order.result

enum class MpBookingOrderResultType {
  OVER_TIME,
  MANUAL_PRICING,
  ISSUE_SUCCESS,
  MANUAL_ISSUE_TICKET,
  ISSUING_TICKET,
  TIME_OUT
}
