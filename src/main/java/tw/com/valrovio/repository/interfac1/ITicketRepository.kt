/*
 * Declares the ticket browsing calls, each returning an RxJava Single. Cities and filter catalogs
 * are looked up by country code, and a paged, sorted ticket list by city code and catalog type. A
 * store is fetched by sequence number, and item details, fare price and date, and selectable
 * quantities by item or fare number.
 */
package tw.com.valrovio.repository.interfac1

import io.reactivex.Single

import tw.com.valrovio.api.response.TicketFarePriceAndDate
import tw.com.valrovio.model.ticket.Country
import tw.com.valrovio.model.ticket.Ticket
import tw.com.valrovio.model.ticket.TicketCatalog
import tw.com.valrovio.model.ticket.TicketItemDetail
import tw.com.valrovio.model.ticket.TicketSelectNumber
import tw.com.valrovio.model.ticket.TicketStore

interface ITicketRepository {

    fun getCityList(
        countryCode: String
    ): Single<List<Country>>

    fun getFilterItem(
        countryCode: String
    ): Single<List<TicketCatalog>>

    fun getTicketList(
        cityCode: String,
        catelogType: String,
        pageType: String,
        pageIndex: Int,
        pageSize: Int,
        sortBy: String,
        sortRev: Boolean
    ): Single<Ticket>

    fun getTicketListBySeq(ticketSeq: Int): Single<TicketStore>

    /**
     * getTicketItemDetail and getTicketSelectNumber both key on itemNo plus the useDate and
     * showTime strings, and the latter also takes getType.
     */
    fun getTicketItemDetail(
        itemNo: Int,
        useDate: String,
        showTime: String
    ): Single<TicketItemDetail>

    fun getFarePriceAndDate(
        fareNo: Int
    ): Single<TicketFarePriceAndDate>

    fun getTicketSelectNumber(
        itemNo: Int, getType: String, useDate: String, showTime: String
    ): Single<TicketSelectNumber>

}
