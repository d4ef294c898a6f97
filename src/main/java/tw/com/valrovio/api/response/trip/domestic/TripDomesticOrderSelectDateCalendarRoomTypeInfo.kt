package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * 房型列表內的資料
 */
data class TripDomesticOrderSelectDateCalendarRoomTypeInfo(
    @SerializedName("Day_No")
    val dayNo: Int, /* 天數 */

    @SerializedName("Hotel_Type")
    val hotelType: String,

    @SerializedName("Hotel_No")
    val hotelNo: Int, /* 飯店 id */

    @SerializedName("Room_Rate_No")
    val roomRateNo: Int, /* 房間 id */

    @SerializedName("Data_No")
    val dataNo: Int,

    /* 6 = 其它
       8 = 五
       9 = 五加
       A = 四
       C = 三
       D = 三加
       F = 二
       H = 一
     */
    @SerializedName("Hotel_Grade")
    val hotelGrade: String,

    /* 此房型標準住房數 */
    @SerializedName("Room_Pax")
    val roomPax: Int
)
