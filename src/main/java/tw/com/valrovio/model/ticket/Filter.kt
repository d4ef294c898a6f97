/*
 * Plain Gson model of a filter option: a name, a value and a URL, each from its own JSON key.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName(value = "Filter_Name")
    val name: String,
    @SerializedName(value = "Filter_Value")
    val value: String,
    @SerializedName(value = "Filter_Url")
    val url: String
)
