/*
 * Holds one theme listing's tour product as decoded by Gson, whose SerializedName keys map the
 * response's JSON fields onto these properties. The nullable types let the later fields be absent
 * from the response.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupThemeProduct(
    @SerializedName("Pattern_Name") val tourName:String,
    @SerializedName("Pattern_URL") val pictureURL:String,
    @SerializedName("Min_Price") val price: String,
    @SerializedName("Tour_Days") val tourDays: Int,
    @SerializedName("Pattern_No") val patternNo: Int,
    @SerializedName("TraceMark") var isTraced: Boolean?,
    @SerializedName("TraceNo") var traceNo: String?,
    @SerializedName("Departure_Memo") val departureMemo: List<String>,
    @SerializedName("Context") val introduction: String,
    @SerializedName("subtitle") val subtitle: List<String>?,
    @SerializedName("Region_CodeAndName") val regionCodeAndName: String?,
    @SerializedName("Line_CodeAndName") val lineCodeAndName: String?,
    @SerializedName("Pattern_Code") val patternCode: String?,
    @SerializedName("Departure_City") val departureCity: String?,
    @SerializedName("Pattern_Name_NoColor") val patternNameNoColor: String?
)
