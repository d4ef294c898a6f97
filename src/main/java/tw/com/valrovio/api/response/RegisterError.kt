/*
 * Pairs a field name, read into type, with its error message.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class RegisterError(
    @SerializedName("Field_Name") val type: String,
    @SerializedName("Error_Msg") val msg: String
)
