/*
 * A hotel suggestion that shares HomeAutoCompleteCity's keys and adds Hotel_No, parsed as an Int.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class HomeAutoCompleteHotel(
    @SerializedName("Title")
    val title: String,
    @SerializedName("City_Code")
    val cityCode: String,
    @SerializedName("Hotel_No")
    val hotelNo: Int
)
