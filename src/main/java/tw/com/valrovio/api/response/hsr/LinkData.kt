/*
 * Gson reads a link as a type string plus an optional value.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class LinkData(

    @SerializedName("Link_Type") val linkType: String,

    @SerializedName("Link_Value") val linkValue: String?
)
