/*
 * Describes one custom schedule entry as Gson reads it from JSON, with each property bound to its
 * API key through SerializedName. Besides the schedule fields it shares with ScheduleData, it
 * carries a start place with latitude and longitude, and it keeps Title_Info and StartEnd_Info as
 * nullable strings.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleCustomData(
    @SerializedName("Schedule_Type")
    val scheduleType: String,

    @SerializedName("Biz_Type")
    val bizType: String,

    @SerializedName("Schedule_Title")
    val title: String,

    @SerializedName("Pic_Size")
    val picSize: String,

    @SerializedName("Pic_Url")
    val picurl: String,

    @SerializedName("Schedule_Memo")
    val memo: String,

    @SerializedName("Start_Place")
    val address: String,

    @SerializedName("Place_Latitude")
    val latitude: Double,

    @SerializedName("Place_Longitude")
    val longitude: Double,

    @SerializedName("Schedule_Full_Time")
    val time: String,

    @SerializedName("Edit_Time_Mark")
    val editTimeMark: Boolean,

    @SerializedName("Title_Info")
    val titleInfo: String?,

    @SerializedName("StartEnd_Info")
    val startEndInfo: String?,
)
