/*
 * Middle level of the filter tree: a Filter_Title grouping its list of
 * HomeSiteSearchResultFilterContent entries.
 */
package tw.com.valrovio.api.request.home

import com.google.gson.annotations.SerializedName

data class HomeSiteSearchResultFilterCriterion(
    @SerializedName("Filter_Title") val filterTitle: String,
    @SerializedName("Filter_Content") val filterContent: List<HomeSiteSearchResultFilterContent>,
)
