/*
 * Response body that extends BaseResponse and wraps one ScheduleCustomData under the Schedule_Data
 * key.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleCustomResponse(
    @SerializedName("Schedule_Data")
    val scheduleData: ScheduleCustomData,
) : BaseResponse()
