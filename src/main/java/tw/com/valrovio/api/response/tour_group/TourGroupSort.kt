/*
 * One sort option: display text from SortContent and a Boolean flag from SortKey.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupSort(
    @SerializedName("SortContent")
    val content: String,
    @SerializedName("SortKey")
    val key: Boolean
)
