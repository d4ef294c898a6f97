/*
 * Maps one schedule entry from JSON through Gson, with each property bound to the JSON key named
 * in its SerializedName rather than to its Kotlin name. The nested keys StartEnd_Info,
 * Content_Info and ScheduleNo_List are parsed into AirPlaneInfo, ScheduleDetail and a list of
 * ScheduleNo.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only airPlaneInfoList is declared nullable. Place coordinates arrive as doubles, while date,
 * time and remind values are kept as the raw strings the JSON gives, without parsing.
 */
data class Schedule(
        @SerializedName("Biz_Type") val bizType: String,
        @SerializedName("Schedule_Date") val date: String,
        @SerializedName("Order_No") val orderNo: Int,
        @SerializedName("Schedule_Remark") val remark: String,
        @SerializedName("Edit_Time_Mark") val isCanEditTime: Boolean,
        @SerializedName("Schedule_No") val no: String,
        @SerializedName("Time_Info") val time: String,
        @SerializedName("Schedule_Full_Time") val fullTime: String,
        @SerializedName("Schedule_Type") val type: String,
        @SerializedName("Schedule_Title") val title: String,
        @SerializedName("Pic_Size") val picSize: String,
        @SerializedName("Pic_Url") val picUrl: String,
        @SerializedName("Schedule_Top_Pic") val topPicUrl: String,
        @SerializedName("Remind_Time") val remindTime: String,
        @SerializedName("Place_Longitude") val longitude: Double,
        @SerializedName("Place_Latitude") val latitude: Double,
        @SerializedName("StartEnd_Info") val airPlaneInfoList: AirPlaneInfo?,
        @SerializedName("Content_Info") val scheduleDetail: ScheduleDetail,
        @SerializedName("Schedule_Multi_Mark") val isMultiMark: Boolean,
        @SerializedName("ScheduleNo_List") val scheduleNoList: List<ScheduleNo>
)
