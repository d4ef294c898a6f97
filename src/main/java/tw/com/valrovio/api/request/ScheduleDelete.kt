/*
 * Gson body that identifies the schedule to delete by its Schedule_No.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class ScheduleDelete {

    @SerializedName("Schedule_No")
    lateinit var no: String

}
