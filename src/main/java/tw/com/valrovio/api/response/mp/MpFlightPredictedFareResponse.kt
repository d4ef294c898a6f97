/*
 * Wraps the list of predicted fares that Gson reads from the Price_List key.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MpFlightPredictedFareResponse(
    @SerializedName("Price_List") val fareList: List<MpFlightPredictedFare>
) : BaseResponse()
