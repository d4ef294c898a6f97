/*
 * Gson model with a title, content text and a list of Detail items read from "Detail".
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class NormalPromo(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Content")
    val content: String,
    @SerializedName("Detail")
    val detail: List<Detail>
)
