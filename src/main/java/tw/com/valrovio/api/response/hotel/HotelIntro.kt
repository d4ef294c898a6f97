/*
 * One intro entry of the hotel detail JSON; only key may be null.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class HotelIntro(
    @SerializedName("Key")
    val key: String?,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Value")
    val value: String
)
