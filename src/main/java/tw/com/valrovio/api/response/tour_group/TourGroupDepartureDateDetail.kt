/*
 * Holds one departure date's detail as parsed by Gson, with each property bound to the server's
 * JSON key through SerializedName rather than by its Kotlin name.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

/**
 * Price and seat counts are kept as strings while RQ_Pax is an Int; only the app mark, the memo
 * and the three icon fields are declared nullable.
 */
data class TourGroupDepartureDateDetail(
    @SerializedName("Tour_Code") val tourCode: String,
    @SerializedName("Tour_Date") val tourDate: String,
    @SerializedName("Departure_Date") val departureDate: String,
    @SerializedName("Retail_Price") val price: String,
    @SerializedName("Total_Seat") val totalSeat: String,
    @SerializedName("Available_Pax") val salableSeats: String,
    @SerializedName("RQ_Pax") val standbySeats: Int,
    @SerializedName("Sign_Up") val state: String,
    @SerializedName("App_Product_Mark") val appProductMark: Boolean?,
    @SerializedName("App_Product_Memo") val appProductMemo: String?,
    @SerializedName("Item_Icon") val itemIcon: String?,
    @SerializedName("Button_Icon") val buttonIcon: String?,
    @SerializedName("Icon_Text") val iconText: String?,
    @SerializedName("Guarantee_Mark") val isGuaranteed: Boolean,
    @SerializedName("Guarantee_Memo") val guaranteeMemo: String
)
