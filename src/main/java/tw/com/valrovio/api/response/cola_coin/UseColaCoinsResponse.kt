/*
 * Gson fills a nullable discount value and a nullable error message from the response JSON.
 */
package tw.com.valrovio.api.response.cola_coin

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class UseColaCoinsResponse(
    @SerializedName("ColaCoin_Discount")
    val colaCoinDiscount: Int?,

    @SerializedName("Error_Message")
    val errorMessage: String?
) : BaseResponse()
