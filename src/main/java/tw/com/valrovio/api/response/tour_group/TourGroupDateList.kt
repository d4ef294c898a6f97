/*
 * Gson wraps departure entries under one Time_Interval value, which may be null.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupDateList(
    @SerializedName("Time_Interval") val yearMonth: String?,
    @SerializedName("Group") val list: List<TourGroupDateDetail>,
)
