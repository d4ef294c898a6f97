/*
 * Holds a full schedule as parsed by Gson. It uses the same Title_Info and StartEnd_Info keys as
 * ScheduleCustomData, but here they are read into TitleInfo and AirPlaneInfo objects. Detail rows
 * nest two levels: Data_List gives ScheduleDetailData groups, and each group holds its own item
 * list.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleData(
    @SerializedName("Schedule_Type")
    val scheduleType: String,

    @SerializedName("Biz_Type")
    val bizType: String,

    @SerializedName("Schedule_Title")
    val title: String,

    @SerializedName("Pic_Size")
    val picSize: String,

    @SerializedName("Pic_Url")
    val picUrl: String,

    @SerializedName("Schedule_Memo")
    val memo: String,

    @SerializedName("Title_Info")
    val titleInfo: TitleInfo?,

    @SerializedName("StartEnd_Info")
    val startEndInfoList: AirPlaneInfo?,

    @SerializedName("Data_List")
    val detailDataList: List<ScheduleDetailData>,

    @SerializedName("Edit_Time_Mark")
    val editTimeMark: Boolean,

    @SerializedName("Edit_FullTime_Mark")
    val isDateCanPick: Boolean,

    @SerializedName("Schedule_Full_Time")
    val time: String,
)
