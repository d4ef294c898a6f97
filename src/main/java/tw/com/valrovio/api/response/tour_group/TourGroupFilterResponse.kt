/*
 * Gson maps the tour-group filter payload here: a minimum and maximum price plus optional filter
 * criteria and sort options.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * Both lists are nullable, so callers must handle a missing filter-criterion or sort list; the
 * type extends BaseResponse.
 */
data class TourGroupFilterResponse(
    @SerializedName("Max_Price") val maxPrice: Int,
    @SerializedName("Min_Price") val minPrice: Int,
    @SerializedName("Filter_Criterion") val conditionList: List<TourGroupFilter>?,
    @SerializedName("SortList") val sortList: List<TourGroupFilterSort>?
) : BaseResponse()
