/*
 * Declares suspending ticket catalogue lookups: cities, ticket lists, filters, fare prices and
 * dates, item details, quantity selection and a lookup by sequence number.
 */
package tw.com.valrovio.repository.interfac1.ticket

import tw.com.valrovio.api.response.TicketFarePriceAndDate
import tw.com.valrovio.model.ticket.Country
import tw.com.valrovio.model.ticket.Ticket
import tw.com.valrovio.model.ticket.TicketCatalog
import tw.com.valrovio.model.ticket.TicketItemDetail
import tw.com.valrovio.model.ticket.TicketSelectNumber
import tw.com.valrovio.model.ticket.TicketStore

interface ITicketRepository {
    suspend fun getCityList(countryCode: String): List<Country>
    /**
     * Paging and sorting are passed explicitly. pageIndex and pageSize choose the page, and sortBy
     * with sortRev control the order.
     */
    suspend fun getTicketList(
        cityCode: String,
        catelogType: String,
        pageType: String,
        pageIndex: Int,
        pageSize: Int,
        sortBy: String,
        sortRev: Boolean
    ): Ticket
    suspend fun getFilterItem(countryCode: String): List<TicketCatalog>
    suspend fun getFarePriceAndDate(fareNo: Int): TicketFarePriceAndDate
    /**
     * useDate and showTime may be null here. getTicketSelectNumber, however, requires a non-null
     * useDate, so a date must be known before quantities are fetched.
     */
    suspend fun getTicketItemDetail(
        itemNo: Int,
        useDate: String?,
        showTime: String?
    ): TicketItemDetail
    suspend fun getTicketSelectNumber(
        itemNo: Int,
        getType: String,
        useDate: String,
        showTime: String?
    ): TicketSelectNumber

    suspend fun getTicketListBySeq(ticketSeq: Int): TicketStore
}
