/*
 * Wraps the TourInfo JSON object in a BaseResponse subtype for Gson.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleBaseInformationResponse(
        @SerializedName("TourInfo") val scheduleBaseInformation: ScheduleBaseInformation
) : BaseResponse()
