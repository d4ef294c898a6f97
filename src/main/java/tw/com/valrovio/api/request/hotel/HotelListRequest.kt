/*
 * Holds the inputs for a hotel list search (stay dates, city, location, hotel number, room and
 * page size), mapped to JSON names by Gson.
 */
package tw.com.valrovio.api.request.hotel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code so the request can travel in a Bundle; page size
 * defaults to 30.
 */
@Parcelize
data class HotelListRequest(
    @SerializedName("Check_In_Date") var checkInDate: String,
    @SerializedName("Check_Out_Date") var checkOutDate: String,
    @SerializedName("City_Code") var cityCode: String,
    @SerializedName("Coordinates") var coordinates: Coordinates? = null,
    @SerializedName("Hotel_No") var hotelNo: String,
    @SerializedName("Location_No") var locationNo: String,
    @SerializedName("Room") var room: Room,
    @SerializedName("PageSize") var pageSize: Int = 30
): Parcelable
