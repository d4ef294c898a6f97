/*
 * Pairs the JSON Content string, exposed as title, with its Price string.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class ContentPrice(
    @SerializedName("Content")
    val title: String,

    @SerializedName("Price")
    val price: String
)
