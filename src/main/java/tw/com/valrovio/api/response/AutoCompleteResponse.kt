/*
 * Parsed reply that holds the entries read from the JSON "predictions" array.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class AutoCompleteResponse(
    @SerializedName("predictions")
    val predictionList: List<PredictionItem>
) : BaseResponse()
