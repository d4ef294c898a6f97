/*
 * Gson model for search result price bounds plus an optional list of filter criteria.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

/**
 * A missing price key leaves that bound at 0.
 */
data class HomeSiteSearchResultFilter(
    @SerializedName("Max_Price") val maxPrice: Int,
    @SerializedName("Min_Price") val minPrice: Int,
    @SerializedName("Filter_Criterion") val filterCriterion: List<HomeSiteSearchResultFilterCriterion>?
)
