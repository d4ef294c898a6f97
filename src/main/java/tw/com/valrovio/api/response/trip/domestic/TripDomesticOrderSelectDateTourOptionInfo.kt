/*
 * Gson builds one tour option from a JSON object, binding each property to the key named in
 * SerializedName.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * Properties are mutable; key holds Option_Value and value holds Option_Text.
 */
data class TripDomesticOrderSelectDateTourOptionInfo(
    @SerializedName("Option_Value")
    var key: String,

    @SerializedName("Option_Text")
    var value: String,

    @SerializedName("Day_No")
    var dayNo: Int,

    @SerializedName("Hotel_Type")
    var hotelType: String,

    @SerializedName("Hotel_No")
    var hotelNo: Int,

    @SerializedName("Data_No")
    var dataNo: Int,

    @SerializedName("Hotel_Grade")
    var hotelGrade:String,

    @SerializedName("THSR_Room_Id")
    var thsrRoomId: String
)
