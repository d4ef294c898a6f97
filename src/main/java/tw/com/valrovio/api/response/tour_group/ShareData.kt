/*
 * Gson-parsed share payload with optional content text and a url string.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class ShareData(
    @SerializedName("content") val content: String?,
    @SerializedName("url") val url: String,
)
