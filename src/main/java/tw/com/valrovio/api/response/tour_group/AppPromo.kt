/*
 * Gson-mapped promotion with a title, text content and a list of Detail entries.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class AppPromo(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Content")
    val content: String,
    @SerializedName("Detail")
    val detail: List<Detail>
)
