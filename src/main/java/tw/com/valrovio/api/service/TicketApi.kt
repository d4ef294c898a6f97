/*
 * Declares ticket listing lookups on the ticket host. getCountryList and getCityList request the
 * same Common/City/{code} URL and parse into the same type. getTicketListBySeq and getTicketList
 * share the Products/{segment} path; they differ in the segment's type and in the query parameters
 * getTicketList adds.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import tw.com.valrovio.api.response.CountryResponse
import tw.com.valrovio.api.response.TicketResponse
import tw.com.valrovio.api.response.TicketStoreResponse

interface TicketApi {
    @GET("https://ticket.api.example/Ticket/Common/City/{City}")
    suspend fun getCountryList(@Path("City")countryCode:String):Response<CountryResponse>

    @GET("https://ticket.api.example/Ticket/Common/City/{CityCode}")
    suspend fun getCityList(@Path("CityCode")countryCode: String):Response<CountryResponse>

    @GET("https://ticket.api.example/Ticket/Products/{TicketSeq}")
    suspend fun getTicketListBySeq(@Path("TicketSeq")ticketSeq:Int):Response<TicketStoreResponse>

    /**
     * Builds a paged, sorted listing, e.g. cityCode "C1", pageIndex 1, pageSize 20 and sortRev
     * false request
     * Products/C1?CatalogType=…&PageType=…&PageIndex=1&PageSize=20&SortBy=…&SortRev=false.
     */
    @GET("https://ticket.api.example/Ticket/Products/{CityCode}")
    suspend fun getTicketList(@Path("CityCode")cityCode:String,
        @Query("CatalogType")catelogType:String,
        @Query("PageType")pageType:String,
        @Query("PageIndex")pageIndex:Int,
        @Query("PageSize")pageSize:Int,
        @Query("SortBy")sortBy:String,
        @Query("SortRev")sortRev:Boolean
    ):Response<TicketResponse>
}
