/*
 * Gson model for the booking order check response, where only statusCode is non-null and the error
 * message and both order detail objects may come back null.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MpBookingCheckOrderDataResponse(
    @SerializedName("Status_Code") val statusCode: String,
    @SerializedName("Error_Message") val errorMessage: String?,

    @SerializedName("ErrorOrder_Detail") val errorOrderDetail: ErrorOrderDetail?,

    @SerializedName("ConfirmOrder_Detail") val confirmOrderDetail: ConfirmOrderDetail?

) : BaseResponse()
