/*
 * Wraps four injected ticket API services behind the ticket repository interface, so callers
 * receive model objects instead of raw responses. Each method makes one service call inside
 * withIO, passes the response through isApiSuccess, and reads a single field from the result. The
 * class keeps no state of its own apart from the injected services, and its methods can be called
 * in any order.
 */
package tw.com.valrovio.repository.ticket

import javax.inject.Inject

import tw.com.valrovio.api.response.TicketFarePriceAndDate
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
import tw.com.valrovio.repository.interfac1.ticket.ITicketRepository

class TicketRepository @Inject constructor(
    var ticketApi: TicketApi,
    var detailApi: TicketItemDetailApi,
    var filterApi: TicketCatalogApi,
    var ticketCartApi: TicketCartApi) : BaseRepository(), ITicketRepository {

    /**
     * Fare price and date come from the item-detail service rather than the general ticket
     * service.
     */
    override suspend fun getFarePriceAndDate(fareNo: Int): TicketFarePriceAndDate =
        withIO {
            isApiSuccess(detailApi.getTicketFarePriceAndDate(fareNo)).ticketFarePriceAndDate
        }

    override suspend fun getCityList(countryCode: String): List<Country> = withIO {
        isApiSuccess(ticketApi.getCityList(countryCode)).countryList
    }

    override suspend fun getTicketList(
        cityCode: String,
        catelogType: String,
        pageType: String,
        pageIndex: Int,
        pageSize: Int,
        sortBy: String,
        sortRev: Boolean
    ): Ticket = withIO {
        isApiSuccess(ticketApi.getTicketList(cityCode, catelogType, pageType, pageIndex, pageSize, sortBy, sortRev)).ticketResult
    }

    /**
     * A null useDate or showTime is passed through to the detail service unchanged, with no
     * defaulting here.
     */
    override suspend fun getTicketItemDetail(
        itemNo: Int,
        useDate: String?,
        showTime: String?
    ): TicketItemDetail = withIO {
        isApiSuccess(detailApi.getTicketItemDetail(
            itemNo,
            useDate,
            showTime)).ticketItemDetail
    }

    override suspend fun getTicketListBySeq(ticketSeq: Int): TicketStore = withIO {
        isApiSuccess(ticketApi.getTicketListBySeq(ticketSeq)).ticketStore
    }

    /**
     * Filter categories come from the catalog service, keyed by the same country code used for the
     * city list.
     */
    override suspend fun getFilterItem(countryCode: String): List<TicketCatalog> = withIO {
        isApiSuccess(filterApi.getFilterItem(countryCode)).catelogList
    }

    /**
     * A showTime that is non-null and non-empty, such as "14:00", selects the show-time endpoint.
     * A null or empty showTime uses the plain endpoint with only itemNo, getType and useDate.
     */
    override suspend fun getTicketSelectNumber(itemNo: Int, getType: String, useDate: String, showTime: String?): TicketSelectNumber = withIO {
        showTime?.let { showTimeWithExchange ->
            if (showTimeWithExchange.isNotEmpty()) {
                isApiSuccess(ticketCartApi.getTicketSelectNumberWithShowTime(itemNo, getType, useDate, showTimeWithExchange)).ticketSelectNumber
            } else {
                isApiSuccess(ticketCartApi.getTicketSelectNumber(itemNo, getType, useDate)).ticketSelectNumber
            }
        } ?: run {
            isApiSuccess(ticketCartApi.getTicketSelectNumber(itemNo, getType, useDate)).ticketSelectNumber
        }
    }
}
