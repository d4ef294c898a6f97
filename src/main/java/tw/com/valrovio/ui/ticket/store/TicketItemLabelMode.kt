/*
 * Holds the label text, colors, icon and integer text style for one ticket item.
 */
package tw.com.valrovio.ui.ticket.store

data class TicketItemLabelMode(val labelText: String?,
                               val backgroundColor: String?,
                               val icon :String?,
                               val textViewColor :String?,
                               val textViewStyle: Int)
