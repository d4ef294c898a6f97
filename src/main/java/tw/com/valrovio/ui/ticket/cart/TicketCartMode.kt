/*
 * Three cart categories that are passed along when a cart item is deleted.
 */
package tw.com.valrovio.ui.ticket.cart

enum class TicketCartMode {
    DOMESTIC,
    FOREIGN,
    CREATIVE
}
