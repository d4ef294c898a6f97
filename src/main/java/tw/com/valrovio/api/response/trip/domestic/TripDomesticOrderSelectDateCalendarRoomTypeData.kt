/*
 * Gson maps one room type in the calendar from the JSON, with its per-day room entries and a flag
 * for whether it starts selected.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * isSelected is a var, so the selection can change after parsing.
 */
data class TripDomesticOrderSelectDateCalendarRoomTypeData(
    /* 雙人房、單人房... */
    @SerializedName("Room_Type")
    val type: String,

    @SerializedName("Room_Type_Value")
    val infoList: List<TripDomesticOrderSelectDateCalendarRoomTypeInfo>,

    /* 預設選中的 true or false */
    @SerializedName("Selected_Mark")
    var isSelected: Boolean
)
