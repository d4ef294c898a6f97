/*
 * Reads the details of one ticket item and the price-and-date data of one fare. Each method takes
 * a numeric id as its path segment.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import tw.com.valrovio.api.response.TicketFarePriceAndDateResponse
import tw.com.valrovio.api.response.TicketItemDetailResponse

interface TicketItemDetailApi {
    /**
     * useDate and showTime may be null, and Retrofit omits a query parameter whose value is null.
     * Passing null for both therefore requests plain TicketItem/{Item_No}.
     */
    @GET("https://ticket.api.example/Ticket/Products/TicketItem/{Item_No}")
    suspend fun getTicketItemDetail(@Path("Item_No")itemNo:Int,
        @Query("Use_Date")useDate:String?,
        @Query("Show_Time")showTime:String?): Response<TicketItemDetailResponse>

    @GET("https://ticket.api.example/Ticket/Products/FareDate/{Fare_No}")
    suspend fun getTicketFarePriceAndDate(@Path("Fare_No")fareNo:Int):Response<TicketFarePriceAndDateResponse>
}
