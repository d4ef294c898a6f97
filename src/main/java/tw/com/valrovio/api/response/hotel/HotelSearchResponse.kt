/*
 * Gson decodes Search_AutoComplete_Result into searchResultList, the autocomplete matches,
 * alongside the BaseResponse fields.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class HotelSearchResponse(
    @SerializedName(value = "Search_AutoComplete_Result")
    val searchResultList: List<SearchResult>
) : BaseResponse()
