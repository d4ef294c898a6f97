/*
 * Main and secondary text of a prediction; both are nullable, so either may be absent.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class StructuredFormatting(
    @SerializedName("main_text")
    val locationText: String?,
    @SerializedName("secondary_text")
    val addressText: String?
)
