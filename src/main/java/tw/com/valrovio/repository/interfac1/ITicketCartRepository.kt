/*
 * Declares cart queries and one add operation, each returning an RxJava Single that emits once or
 * fails.
 */
package tw.com.valrovio.repository.interfac1

import io.reactivex.Single

import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.api.response.TicketCartList
import tw.com.valrovio.api.response.TicketCartResponse

interface ITicketCartRepository {

    fun getTicketCart(): Single<TicketCartResponse>
    /**
     * The foreign and domestic variants both emit TicketCartList, whereas getTicketCart emits a
     * TicketCartResponse.
     */
    fun getForeignTicketCart(): Single<TicketCartList>
    fun getDomesticTicketCart(): Single<TicketCartList>
    fun addTicketCart(ticketSelectNumberRequest: TicketSelectNumberRequest): Single<String>

}
