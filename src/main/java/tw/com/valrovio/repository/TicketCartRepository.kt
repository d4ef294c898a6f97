/*
 * Wraps TicketCartApi calls, each subscribed on RxJava's IO scheduler and mapped through the
 * inherited isApiSuccess before any field is taken out. The domestic and foreign getters each send
 * their own getTicketCart request and keep only one cart list, so reading both lists costs two
 * network calls.
 */
package tw.com.valrovio.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.api.response.TicketCartList
import tw.com.valrovio.api.response.TicketCartResponse
import tw.com.valrovio.api.service.TicketCartApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.ITicketCartRepository

class TicketCartRepository(private var ticketCartApi: TicketCartApi) : BaseRepository(),
    ITicketCartRepository {

    override fun getTicketCart(): Single<TicketCartResponse> {
        return ticketCartApi.getTicketCart()
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) }
    }

    override fun addTicketCart(ticketSelectNumberRequest: TicketSelectNumberRequest): Single<String> {
        // Emits only the resultCode of the value returned by isApiSuccess, not the whole response
        // body.
        return ticketCartApi.addTicketCart(ticketSelectNumberRequest)
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) }
            .map { it.resultCode }
    }

    override fun getDomesticTicketCart(): Single<TicketCartList> {
        return ticketCartApi.getTicketCart()
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) }
            .map { it.domesticCart }
    }

    override fun getForeignTicketCart(): Single<TicketCartList> {
        return ticketCartApi.getTicketCart()
            .subscribeOn(Schedulers.io())
            .map { isApiSuccess(it) }
            .map { it.foreignCart }
    }
}
