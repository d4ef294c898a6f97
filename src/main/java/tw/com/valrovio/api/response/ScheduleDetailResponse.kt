/*
 * Carries one Schedule_Data object parsed by Gson, plus everything it inherits from BaseResponse.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleDetailResponse(@SerializedName("Schedule_Data")val scheduleData: ScheduleData):BaseResponse()
