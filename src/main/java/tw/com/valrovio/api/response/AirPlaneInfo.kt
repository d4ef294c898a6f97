/*
 * Holds one traffic leg that Gson parses from JSON, with start and end blocks, a time span and a
 * center icon, title and description. Every field is nullable, so absent keys read as null.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: Start_Value fills startDate and Start_Desc fills
 * startTime.
 */
data class AirPlaneInfo(
        @SerializedName("Traffic_Type")
        val trafficType: String?,
        @SerializedName("Start_Title")
        val startTitle: String?,
        @SerializedName("Start_Value")
        val startDate: String?,
        @SerializedName("Start_Desc")
        val startTime: String?,
        @SerializedName("End_Title")
        val endTitle: String?,
        @SerializedName("End_Value")
        val endDate: String?,
        @SerializedName("End_Desc")
        val endTime: String?,
        @SerializedName("Time_Span")
        val timeSpan: String?,
        @SerializedName("Center_Icon_Url")
        val iconUrl: String?,
        @SerializedName("Center_Title")
        val centerTitle: String?,
        @SerializedName("Center_Desc")
        val centerValue: String?
)
