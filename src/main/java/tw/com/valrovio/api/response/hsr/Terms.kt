/*
 * Gson maps a terms entry to a title string and a content string.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class Terms(

    @SerializedName("Terms_Title") val termsTitle: String,

    @SerializedName("Terms_Content") val termsContent: String
)
