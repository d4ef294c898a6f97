package tw.com.valrovio.api.response.domestic

import com.google.gson.annotations.SerializedName

/**
 * Bottom level of the keyword tree: one keyword chip, its search value and the text it shows.
 */
data class TripDomesticKeywordSearchItem(
    @SerializedName("Keyword_Value")
    val key: String,

    @SerializedName("Keyword_Text")
    val value: String
)
