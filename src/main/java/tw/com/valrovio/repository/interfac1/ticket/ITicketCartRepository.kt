/*
 * Declares suspending ticket-cart calls: adding a selection and reading the whole cart, its
 * domestic list or its foreign list.
 */
package tw.com.valrovio.repository.interfac1.ticket

import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.api.response.TicketCartList
import tw.com.valrovio.api.response.TicketCartResponse

interface ITicketCartRepository {
    /**
     * Adding to the cart returns a bare String rather than a response object, so callers must
     * interpret that String themselves.
     */
    suspend fun addTicketCart(ticketSelectNumberRequest: TicketSelectNumberRequest): String
    suspend fun getTicketCart(): TicketCartResponse
    suspend fun getDomesticTicketCart(): TicketCartList
    suspend fun getForeignTicketCart(): TicketCartList
}
