/*
 * Wraps TicketCartApi for reading the cart and adding to it. Every method runs its api call inside
 * withIO and passes the response through isApiSuccess before picking what to return. The domestic
 * and foreign getters each fetch the whole cart again, because nothing is cached between calls.
 */
package tw.com.valrovio.repository.ticket

import javax.inject.Inject

import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.api.response.TicketCartList
import tw.com.valrovio.api.response.TicketCartResponse
import tw.com.valrovio.api.service.TicketCartApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.ticket.ITicketCartRepository

class TicketCartRepository @Inject constructor(private var ticketCartApi: TicketCartApi) : BaseRepository(),
    ITicketCartRepository {

    override suspend fun getTicketCart(): TicketCartResponse = withIO {
        isApiSuccess(ticketCartApi.getTicketCart())
    }

    /**
     * Only the resultCode of the checked response reaches the caller.
     */
    override suspend fun addTicketCart(ticketSelectNumberRequest: TicketSelectNumberRequest): String = withIO {
        isApiSuccess(ticketCartApi.addTicketCart(ticketSelectNumberRequest)).resultCode
    }

    /**
     * With !!, a response without domesticCart throws NullPointerException instead of returning
     * null.
     */
    override suspend fun getDomesticTicketCart(): TicketCartList = withIO {
        isApiSuccess(ticketCartApi.getTicketCart()).domesticCart!!
    }

    /**
     * This is the same as the domestic case, but it fails when foreignCart is null.
     */
    override suspend fun getForeignTicketCart(): TicketCartList = withIO {
        isApiSuccess(ticketCartApi.getTicketCart()).foreignCart!!
    }
}
