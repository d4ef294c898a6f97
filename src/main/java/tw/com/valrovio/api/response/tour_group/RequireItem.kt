/*
 * Gson model of a titled requirement whose content arrives as a string list.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class RequireItem(

        @SerializedName("Title") val title: String,

        @SerializedName("Content") val contentList: List<String>

)
