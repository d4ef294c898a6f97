/*
 * Schedule list reply holding a refresh reminder string, a modify flag and the schedules
 * themselves.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleResponse(@SerializedName("Refresh_Remind")val refreshRemind:String,
                            @SerializedName("Modify_Mark")val isCanModify: Boolean,
                            @SerializedName("Schedule_List") val scheduleList:List<Schedule>): BaseResponse()
