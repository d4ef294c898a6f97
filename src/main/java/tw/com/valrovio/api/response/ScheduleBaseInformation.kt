/*
 * Gson maps a tour's Tour_Name and its Data_List entries into this holder.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleBaseInformation(
        @SerializedName("Tour_Name") val title: String?,
        @SerializedName("Data_List") val detailDataList: List<ScheduleDetailData>
)
