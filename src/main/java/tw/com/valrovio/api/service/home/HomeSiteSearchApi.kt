/*
 * Declares two GET calls for site search. One sends the typed text as the Search_Text query and
 * returns keyword completions; the other takes no input and fetches popular searches.
 */
package tw.com.valrovio.api.service.home

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tw.com.valrovio.api.response.home.HomeAutoCompleteResponse
import tw.com.valrovio.api.response.home.HomeSiteSearchResponse

interface HomeSiteSearchApi {

    @GET("https://portal.tourapi.example/Home/AutoCompleteForKeyword")
    suspend fun autoCompleteForKeyword(
        @Query("Search_Text") query: String
    ): Response<HomeAutoCompleteResponse>

    @GET("https://portal.tourapi.example/Home/GetPopularSearchForSite")
    suspend fun getPopularSearchForSite(): Response<HomeSiteSearchResponse>

}
