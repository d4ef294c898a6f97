/*
 * Gson model holding a keyword string; isRecent defaults to false.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class Keyword(
    @SerializedName("Keyword")
    val keyword: String,
    val isRecent: Boolean = false
)
