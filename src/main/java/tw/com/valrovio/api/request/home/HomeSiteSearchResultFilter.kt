/*
 * Top of a three-level filter tree: price bounds, then titled criteria, then filter/key pairs.
 */
package tw.com.valrovio.api.request.home

import com.google.gson.annotations.SerializedName

/**
 * The price bounds are Ints, and nothing here checks that minPrice is at most maxPrice.
 */
data class HomeSiteSearchResultFilter(
    @SerializedName("Max_Price") val maxPrice: Int,
    @SerializedName("Min_Price") val minPrice: Int,
    @SerializedName("Filter_Criterion") val filterCriterion: List<HomeSiteSearchResultFilterCriterion>,
)
