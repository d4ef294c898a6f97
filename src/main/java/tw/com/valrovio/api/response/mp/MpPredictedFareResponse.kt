/*
 * Gson target for a fare-prediction reply: the Price_List entries map to noteList, and Note and
 * Note_Color give a caption and its color.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.CalendarNote

data class MpPredictedFareResponse(
    @SerializedName("Price_List")
    val noteList: List<CalendarNote>,
    @SerializedName("Note")
    val annotation: String,
    @SerializedName("Note_Color")
    val annotationColor: String,
) : BaseResponse()
