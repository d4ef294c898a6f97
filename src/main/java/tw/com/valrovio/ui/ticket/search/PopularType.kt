/*
 * Distinguishes the two kinds of popular entries: cities and tickets.
 */
package tw.com.valrovio.ui.ticket.search

enum class PopularType {
    CITY,
    TICKET;
}
