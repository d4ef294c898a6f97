/*
 * Gson-parsed group of a title string and its list of Keyword entries.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class SearchList(
    @SerializedName("Title") val title: String,
    @SerializedName("KeywordLists") val keywordList: List<Keyword>
)
