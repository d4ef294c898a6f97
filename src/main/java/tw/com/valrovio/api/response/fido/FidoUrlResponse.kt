/*
 * Holds the parsed reply to a FIDO URL request: a UUID, a URL and a numeric return code.
 */
package tw.com.valrovio.api.response.fido

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class FidoUrlResponse(
        @SerializedName("FIDO_UUID") val uuid : String,
        @SerializedName("FIDO_Url") val url : String,
        @SerializedName("Return_Code") val returnCode: Int
) : BaseResponse()
