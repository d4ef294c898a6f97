package tw.com.valrovio.ui.ticket.home

/**
 * Which analytics event a ticket-home link click logs: the top carousel banner, an ad module, or
 * the popular-search section.
 */
enum class TicketHomeLinkGaType {
    T_BANNER,
    AD,
    POPULAR_SEARCH,
}
