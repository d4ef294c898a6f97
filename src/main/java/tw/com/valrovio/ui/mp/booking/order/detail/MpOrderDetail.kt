package tw.com.valrovio.ui.mp.booking.order.detail

/**
 * One title/content row of the order-detail section of a flight order.
 */
data class MpOrderDetail(
    val title: String,
    val content: String
)
