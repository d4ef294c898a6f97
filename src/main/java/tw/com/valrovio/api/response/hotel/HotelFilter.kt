/*
 * Describes one filter group from JSON: a titled key with its selectable Option entries.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class HotelFilter(
    @SerializedName("Key")
    val key: String,
    @SerializedName("Options")
    val optionList: List<Option>,
    @SerializedName("Title")
    val title: String
)
