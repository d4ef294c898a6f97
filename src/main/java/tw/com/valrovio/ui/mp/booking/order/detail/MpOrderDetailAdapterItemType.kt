/*
 * Row kinds of the order detail list. The adapter uses each ordinal as a view type.
 */
package tw.com.valrovio.ui.mp.booking.order.detail

enum class MpOrderDetailAdapterItemType {
    TOP_INFO,
    FLIGHT_DETAIL,
    OTHER,
}
