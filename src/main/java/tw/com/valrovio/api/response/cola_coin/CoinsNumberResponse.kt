/*
 * Holds a coin count that Gson reads from "Coins_Number", kept as a string rather than a number.
 */
package tw.com.valrovio.api.response.cola_coin

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class CoinsNumberResponse(
    @SerializedName("Coins_Number")
    val coinsNo: String
) : BaseResponse()
