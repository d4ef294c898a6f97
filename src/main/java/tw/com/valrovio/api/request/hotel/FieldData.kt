/*
 * Pairs a field key with its hint and content, each sent under its own JSON key.
 */
package tw.com.valrovio.api.request.hotel

import com.google.gson.annotations.SerializedName

data class FieldData(
    @SerializedName("Field_Key") val fieldKey: String,
    @SerializedName("Field_Hint") val fieldHint: String,
    @SerializedName("Field_Content") val fieldContent: String
)
