/*
 * Search reply: a Search_Result string, the matching SearchList entries, and the popular tickets
 * read from PopularTicket_List, all on top of BaseResponse.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.ticket.PopularListItem
import tw.com.valrovio.model.ticket.SearchList

data class SearchResultResponse(@SerializedName("Search_Result")val searchResult: String,
                                @SerializedName("Search_List")val searchList: List<SearchList>,
                                @SerializedName("PopularTicket_List")val popularItem:List<PopularListItem>):BaseResponse()
