/*
 * Declares two ticket-search calls that both decode into SearchResultResponse. searchInit fetches
 * an initial result with no input, and search posts a Search body to the KeyWord endpoint.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tw.com.valrovio.api.request.Search
import tw.com.valrovio.api.response.SearchResultResponse

interface SearchApi {

    @GET("https://ticket.api.example/Ticket/Search/Init")
    suspend fun searchInit(): Response<SearchResultResponse>

    @POST("https://ticket.api.example/Ticket/Search/KeyWord")
    suspend fun search(@Body search: Search): Response<SearchResultResponse>
}
