/*
 * A Gson-parsed option; checked is a var so selection can change in place, while text, value and
 * icon stay fixed.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("Checked") var checked: Boolean,
    @SerializedName("Text") val text: String,
    @SerializedName("Value") val value: String,
    @SerializedName("Icon") val icon: String?
)
