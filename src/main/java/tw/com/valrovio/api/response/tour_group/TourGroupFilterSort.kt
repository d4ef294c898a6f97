/*
 * Gson model pairing a sort type string with the list of sort entries read from the "Sort" key.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupFilterSort(
    @SerializedName("Type") val type: String,
    @SerializedName("Sort") val list: List<TourGroupSort>
)
