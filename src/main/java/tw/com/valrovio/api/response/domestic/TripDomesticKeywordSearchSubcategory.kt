/*
 * One subcategory within a search category, with its name and the items Gson reads from
 * "Keyword_List".
 */
package tw.com.valrovio.api.response.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticKeywordSearchSubcategory(
    @SerializedName("Keyword_Type")
    val subcategoryName: String,

    @SerializedName("Keyword_List")
    val itemList: List<TripDomesticKeywordSearchItem>
)
