/*
 * Holds the share text and share link, which Gson reads from the lowercase "content" and "url"
 * keys.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailShare(
    @SerializedName("content")
    val content: String,
    @SerializedName("url")
    val url: String
)
