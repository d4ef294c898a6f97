/*
 * Pairs one filter title with its list of conditions, both read from JSON keys.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupFilter(
    @SerializedName("Filter_Title") val title: String, // 篩選標題
    @SerializedName("Filter_Content") val condition: List<TourGroupFilterDetail>
)
