/*
 * Gson fills this pair from JSON Title and Content, either possibly null.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class RuleList(
        @SerializedName("Title") val title: String?,
        @SerializedName("Content") val content: String?
)
