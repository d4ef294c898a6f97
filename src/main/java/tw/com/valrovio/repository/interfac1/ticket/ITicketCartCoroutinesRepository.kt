/*
 * Declares one suspending fetch of the ticket cart whose result may be null, unlike the non-null
 * getTicketCart in ITicketCartRepository.
 */
package tw.com.valrovio.repository.interfac1.ticket

import tw.com.valrovio.api.response.TicketCartResponse

interface ITicketCartCoroutinesRepository {
    suspend fun getTicketCart(): TicketCartResponse?
}
