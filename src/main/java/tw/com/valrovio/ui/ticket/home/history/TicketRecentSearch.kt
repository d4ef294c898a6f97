/*
 * Holds one recent-search entry: ticket name, image URLs and link fields.
 */
package tw.com.valrovio.ui.ticket.home.history

data class TicketRecentSearch(
    var ticketName: String?,
    var imageUrl: String?,
    var smallImageUrl: String?,
    var linkType: String?,
    var linkValue: String?,
)
