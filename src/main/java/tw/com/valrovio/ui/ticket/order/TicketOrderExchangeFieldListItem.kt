/*
 * Pairs a field's display name with the InputItem that shows it.
 */
package tw.com.valrovio.ui.ticket.order

import tw.com.valrovio.ui.common.InputItem

data class TicketOrderExchangeFieldListItem(val name: String, var inputItem: InputItem)
