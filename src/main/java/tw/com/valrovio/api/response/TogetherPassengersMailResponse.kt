/*
 * Holds a mail reply whose success and error parts are both nullable, so either may be absent.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class TogetherPassengersMailResponse(
        @SerializedName("SuccessMessage")
        val successMessage: TogetherPassengersMailSuccessMessage?,
        @SerializedName("ErrorData")
        val errorData: List<TogetherPassengersMailError>?
) : BaseResponse()
