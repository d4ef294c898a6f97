/*
 * Declares the ticket shopping-cart calls: reading the cart, posting a fare selection to Maintain,
 * and listing fares for one item. addTicketCart and both ListFare calls parse into
 * TicketSelectNumberResponse, so the selection screen and the cart update share one reply type.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.api.response.TicketCartResponse
import tw.com.valrovio.api.response.TicketSelectNumberResponse

interface TicketCartApi {
    @GET("https://ticket.api.example/Ticket/ShoppingCart")
    suspend fun getTicketCart(): Response<TicketCartResponse>

    @POST("https://ticket.api.example/Ticket/ShoppingCart/Maintain")
    suspend fun addTicketCart(@Body ticketSelectNumberRequest: TicketSelectNumberRequest):Response<TicketSelectNumberResponse>

    /**
     * itemNo fills {Item_No}, and GetType and UseDate are always sent because both parameters are
     * non-null Strings; this variant sends no ShowTime at all.
     */
    @GET("https://ticket.api.example/Ticket/ShoppingCart/ListFare/{Item_No}")
    suspend fun getTicketSelectNumber(@Path("Item_No")itemNo:Int,
        @Query("GetType")getType:String,
        @Query("UseDate")useDate:String): Response<TicketSelectNumberResponse>

    /**
     * Hits the same ListFare URL as getTicketSelectNumber, but the non-null showTime adds a
     * ShowTime query, e.g. itemNo 5 requests ListFare/5?GetType=…&UseDate=…&ShowTime=….
     */
    @GET("https://ticket.api.example/Ticket/ShoppingCart/ListFare/{Item_No}")
    suspend fun getTicketSelectNumberWithShowTime(@Path("Item_No")itemNo:Int,
        @Query("GetType")getType:String,
        @Query("UseDate")useDate:String,
        @Query("ShowTime")showTime:String): Response<TicketSelectNumberResponse>
}
