/*
 * Holds one tag from a JSON response; Gson maps each capitalized key onto a property.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class ColaLongsTag(
    @SerializedName("Tag_Title")
    val title: String,
    @SerializedName("Tag_Link_Type")
    val linkType: String,
    @SerializedName("Tag_Link_Value")
    val linkValue: String
)
