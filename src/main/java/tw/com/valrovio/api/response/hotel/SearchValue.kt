package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * The search a hotel list answers ("Search_Value"), as the server understood the request.
 */
data class SearchValue(
    @SerializedName("Check_In_Date")
    val checkInDate: String?,
    @SerializedName("Check_Out_Date")
    val checkOutDate: String?,
    @SerializedName("City_Code")
    val cityCode: String?,
    @SerializedName("Location_No")
    val locationNo: String?,
    @SerializedName("Hotel_No")
    val hotelNo: String?
)
