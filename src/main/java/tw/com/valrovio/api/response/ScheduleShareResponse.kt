/*
 * Wraps the SendSchedule_Data object that carries a schedule sharing URL, on top of BaseResponse.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleShareResponse(@SerializedName("SendSchedule_Data")val scheduleShareResponseData: ScheduleShareResponseData):BaseResponse()
