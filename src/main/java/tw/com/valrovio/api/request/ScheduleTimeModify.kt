/*
 * Gson body that changes only the start time of the schedule named by Schedule_No.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class ScheduleTimeModify {
    @SerializedName("Schedule_No")
    lateinit var scheduleNo: String

    @SerializedName("Start_Time")
    lateinit var time : String

}
