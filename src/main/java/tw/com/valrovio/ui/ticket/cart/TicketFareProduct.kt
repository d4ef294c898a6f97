/*
 * Groups a cart's fare lines under one transaction id and currency.
 */
package tw.com.valrovio.ui.ticket.cart

data class TicketFareProduct(
    val transactionId: String?,
    val currency: String?,
    val fareDetailList: List<TicketFareDetail>?
)
