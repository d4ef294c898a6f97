/*
 * Gson-mapped titled section whose entries are read from the "contentlist" key.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class InfoContent(
    @SerializedName("title") val title: String,
    @SerializedName("contentlist") val content: List<InfoContentList>
)
