/*
 * Groups the ScheduleDetailDataItem entries that arrive under one Item_List key inside Data_List.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class ScheduleDetailData(
    @SerializedName("Item_List")
    val detailScheduleDetailDataItemList: List<ScheduleDetailDataItem>,
)
