/*
 * Holds one fare line of a ticket cart; every field is nullable, so readers must handle a missing
 * price, quantity or name.
 */
package tw.com.valrovio.ui.ticket.cart

data class TicketFareDetail(
    val fareNo: Int?,
    val ticketName: String?,
    val regionScope: String?,
    val productCategory: String?,
    val destinationCountry: String?,
    val destinationCity: String?,
    val catalog: String?,
    val useDate: String?,
    val fareName: String?,
    val tag: String?,
    val price: Int?,
    val quantity: Int?
)
