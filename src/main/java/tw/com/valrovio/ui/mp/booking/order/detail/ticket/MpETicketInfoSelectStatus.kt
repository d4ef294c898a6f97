/*
 * Pairs a ticket's no and name with a selection flag that can be changed.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.ticket

data class MpETicketInfoSelectStatus(
    var isSelected: Boolean,
    val no: String,
    val name: String,
)
