/*
 * Maps one filter group of a site search result from JSON, with Gson binding each property to its
 * SerializedName key.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class HomeSiteSearchResultFilterCriterion(
    @SerializedName("Filter_Title")
    val filterTitle: String,
    @SerializedName("Filter_Content")
    val filterContent: List<HomeSiteSearchResultFilterContent>,
    @SerializedName("Single_Mark")
    val isSingle: Boolean
)
