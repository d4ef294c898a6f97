/*
 * Ties a fare number and use date to a TextView, with a selected session that can be replaced.
 */
package tw.com.valrovio.ui.ticket.order.travelers

import android.widget.TextView
import tw.com.valrovio.api.response.ticket.TicketOrderSession

data class TicketOrderSessionBinding(
    val fareNo: Int,
    val useDate: String,
    var selectedSession: TicketOrderSession?,
    val view: TextView
)
