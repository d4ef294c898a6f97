/*
 * Wraps the single error message string that a service reply returns under Error_Message.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MpErrorMessageResponse(
    @SerializedName("Error_Message") val errorMessage: String
) : BaseResponse()
