/*
 * Gson-mapped single entry of a section: a content title and its text.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class InfoContentList(
    @SerializedName("contenttitle") val contentTitle: String,
    @SerializedName("content") val content: String
)
