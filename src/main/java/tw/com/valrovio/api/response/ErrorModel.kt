/*
 * Gson maps one error entry from its Error_Key and Error_Value JSON strings.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ErrorModel(
    @SerializedName("Error_Key")
    val errorKey: String,
    @SerializedName("Error_Value")
    val errorValue: String
)
