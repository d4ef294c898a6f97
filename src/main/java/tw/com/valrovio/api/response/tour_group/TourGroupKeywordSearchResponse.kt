/*
 * Gson model for a keyword search reply, mapping the JSON "SearchLists" array onto searchList.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TourGroupKeywordSearchResponse(@SerializedName("SearchLists") val searchList: List<SearchList>) :
        BaseResponse()
