/*
 * Groups one month's tour departure entries, as decoded by Gson from JSON.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourMonth(
    @SerializedName("Month") val month: String,
    @SerializedName("Tour_Goday_list") val tourDateInfoList: List<TourDateInfo>
)
