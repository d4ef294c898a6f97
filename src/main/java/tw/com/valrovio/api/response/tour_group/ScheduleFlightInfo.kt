/*
 * Gson maps the JSON keys "tabTitle" and "Remark" onto these two strings.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class ScheduleFlightInfo(
    @SerializedName("tabTitle") val tabTitle: String,
    @SerializedName("Remark") val remark: String,
)
