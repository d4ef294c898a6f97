/*
 * Carries the API token, plus the alert, error and message fields inherited from BaseResponse.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ApiTokenResponse(
        @SerializedName("Api_Token")
        val apiToken: String
) : BaseResponse()
