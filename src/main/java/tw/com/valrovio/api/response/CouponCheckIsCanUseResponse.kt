/*
 * Gson response saying whether a coupon can be used, with a flag and message.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class CouponCheckIsCanUseResponse(
    @SerializedName("Error_Mark")
    val errorMark: Boolean,
    @SerializedName("Error_Message")
    val errorMessage: String
) : BaseResponse()
