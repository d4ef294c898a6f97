/*
 * A sort option: display text paired with the value it stands for.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class HotelSort(
    @SerializedName(value = "Text")
    val text: String,
    @SerializedName(value = "Value")
    val value: String
)
