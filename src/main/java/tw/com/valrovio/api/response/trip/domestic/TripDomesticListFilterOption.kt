/*
 * One filter choice read by Gson: an Item_Value key, its text and a selected flag.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticListFilterOption(
    @SerializedName("Item_Value")
    val key: String,
    @SerializedName("Item_Text")
    val value: String,
    @SerializedName("Selected_Mark")
    val isSelected: Boolean,
)
