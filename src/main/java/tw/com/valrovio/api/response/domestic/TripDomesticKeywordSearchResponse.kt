/*
 * Top level of the keyword-search response: Gson fills a list of categories, each holding
 * subcategories and their items.
 */
package tw.com.valrovio.api.response.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticKeywordSearchResponse(
    @SerializedName("Keyword_Search_List")
    val searchCategoryList: List<TripDomesticKeywordSearchCategory>
) : BaseResponse()
