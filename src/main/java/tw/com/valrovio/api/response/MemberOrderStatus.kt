/*
 * One filter choice, pairing display text with the value that identifies that status.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MemberOrderStatus(@SerializedName("Status_Text") val statusText: String,
                             @SerializedName("Status_Value") val statusValue: String)
