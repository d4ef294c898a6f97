/*
 * Holds one tour option selection that both the calendar-info and price-by-date requests send in
 * Tour_Option_List, with each JSON key fixed by SerializedName.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves the JSON unchanged, because every key comes from its annotation.
 */
data class TripDomesticOrderSelectDateCalendarTourOptionData(
    @SerializedName("Day_No")val dayNo: Int,
    @SerializedName("Hotel_Type")val hotelType: String,
    @SerializedName("Hotel_No")val hotelNo: Int,
    @SerializedName("Room_Rate_No")val roomRateNo: Int,
    @SerializedName("Data_No")val dataNo: Int,
    @SerializedName("Hotel_Grade")val hotelGrade: String,
    @SerializedName("Room_Pax")val roomPax: Int,
    @SerializedName("THSR_Room_Id")val thsrRoomId: String
)
