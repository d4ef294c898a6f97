/*
 * Offers the ticket cart as one suspend read: getTicketCart calls ticketCartApi.getTicketCart
 * inside withIO and returns what isApiSuccess yields.
 */
package tw.com.valrovio.repository.ticket

import javax.inject.Inject

import tw.com.valrovio.api.response.TicketCartResponse
import tw.com.valrovio.api.service.TicketCartApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.ticket.ITicketCartCoroutinesRepository

class TicketCartCoroutinesRepository @Inject constructor(private var ticketCartApi: TicketCartApi) :
        BaseRepository(), ITicketCartCoroutinesRepository {

    /**
     * This does the same api call as TicketCartRepository.getTicketCart, but through a different
     * interface.
     */
    override suspend fun getTicketCart(): TicketCartResponse = withIO {
        isApiSuccess(ticketCartApi.getTicketCart())
    }

}
