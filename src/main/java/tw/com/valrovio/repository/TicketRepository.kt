/*
 * Wraps four ticket API services behind ITicketRepository and turns each network response into the
 * model object the caller needs. Every method builds the same chain: call one API, subscribe on
 * the RxJava IO scheduler, pass the response through isApiSuccess from BaseRepository, then map it
 * to a single payload field. No observeOn is applied, so callers decide which thread receives the
 * result. The methods share no state beyond the injected API services and can be called in any
 * order.
 */
package tw.com.valrovio.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import tw.com.valrovio.api.response.CountryResponse
import tw.com.valrovio.api.response.TicketFarePriceAndDate
import tw.com.valrovio.api.response.TicketFarePriceAndDateResponse
import tw.com.valrovio.api.response.TicketFilterResponse
import tw.com.valrovio.api.response.TicketItemDetailResponse
import tw.com.valrovio.api.response.TicketResponse
import tw.com.valrovio.api.response.TicketSelectNumberResponse
import tw.com.valrovio.api.response.TicketStoreResponse
import tw.com.valrovio.api.service.TicketApi
import tw.com.valrovio.api.service.TicketCartApi
import tw.com.valrovio.api.service.TicketCatalogApi
import tw.com.valrovio.api.service.TicketItemDetailApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.model.ticket.Country
import tw.com.valrovio.model.ticket.Ticket
import tw.com.valrovio.model.ticket.TicketCatalog
import tw.com.valrovio.model.ticket.TicketItemDetail
import tw.com.valrovio.model.ticket.TicketSelectNumber
import tw.com.valrovio.model.ticket.TicketStore
import tw.com.valrovio.repository.interfac1.ITicketRepository

/**
 * The API properties are var, so a replacement assigned later is used by every call made after it,
 * because each method reads the property when it builds its Single.
 */
class TicketRepository(var ticketApi: TicketApi, var detailApi: TicketItemDetailApi,
                       var filterApi: TicketCatalogApi, var ticketCartApi: TicketCartApi) : BaseRepository(), ITicketRepository {

    override fun getFarePriceAndDate(fareNo: Int): Single<TicketFarePriceAndDate> {
        return detailApi.getTicketFarePriceAndDate(fareNo)
                .subscribeOn(Schedulers.io())
                .map { isApiSuccess(it) }
                .map { it.ticketFarePriceAndDate }
    }

    override fun getCityList(countryCode: String): Single<List<Country>> {
        return ticketApi.getCityList(countryCode)
                .subscribeOn(Schedulers.io())
                .map { isApiSuccess(it) }
                .map { it.countryList }
    }

    /**
     * All seven paging and sorting arguments go to the API unchanged, and only the ticketResult
     * field of the response reaches the caller.
     */
    override fun getTicketList(cityCode: String, catelogType: String, pageType: String, pageIndex: Int, pageSize: Int, sortBy: String, sortRev: Boolean): Single<Ticket> {
        return ticketApi.getTicketList(cityCode, catelogType, pageType, pageIndex, pageSize, sortBy, sortRev)
                .subscribeOn(Schedulers.io()).map { isApiSuccess(it) }.map { it.ticketResult }
    }

    /**
     * useDate and showTime may be null and are forwarded as they are; unlike
     * getTicketSelectNumber, no endpoint choice depends on them here.
     */
    override fun getTicketItemDetail(itemNo: Int, useDate: String?, showTime: String?): Single<TicketItemDetail> {
        return detailApi.getTicketItemDetail(itemNo, useDate, showTime)
                .subscribeOn(Schedulers.io())
                .map { isApiSuccess(it) }
                .map { it.ticketItemDetail }
    }

    override fun getTicketListBySeq(ticketSeq: Int): Single<TicketStore> {
        return ticketApi.getTicketListBySeq(ticketSeq)
                .subscribeOn(Schedulers.io()).map { isApiSuccess(it) }.map { it.ticketStore }
    }

    override fun getFilterItem(countryCode: String): Single<List<TicketCatalog>> {
        return filterApi.getFilterItem(countryCode)
                .subscribeOn(Schedulers.io())
                .map { isApiSuccess(it) }
                .map { it.catelogList }
    }

    override fun getTicketSelectNumber(itemNo: Int, getType: String, useDate: String, showTime: String): Single<TicketSelectNumber> {
        // An empty showTime picks the three-argument endpoint, so showTime "" calls
        // getTicketSelectNumber(itemNo, getType, useDate) while any non-empty value calls the
        // show-time variant; both branches then extract ticketSelectNumber the same way.
        return if (showTime.isEmpty())
            ticketCartApi.getTicketSelectNumber(itemNo, getType, useDate)
                    .subscribeOn(Schedulers.io()).map { isApiSuccess(it) }
                    .map { it.ticketSelectNumber }
        else
            ticketCartApi.getTicketSelectNumberWithShowTime(itemNo, getType, useDate, showTime)
                    .subscribeOn(Schedulers.io()).map { isApiSuccess(it) }
                    .map { it.ticketSelectNumber }
    }
}
