package tw.com.valrovio.ui.ticket.home

import tw.com.valrovio.ui.ticket.home.history.TicketRecentSearch

/**
 * One recently viewed ticket as the home's history section and the detail page name it; the
 * stored record is [TicketRecentSearch].
 */
typealias TicketHistory = TicketRecentSearch
