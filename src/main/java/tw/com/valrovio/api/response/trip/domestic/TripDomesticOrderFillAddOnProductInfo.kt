/*
 * Groups add-on products under one day, which is identified by a day number, a date string and a
 * label.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillAddOnProductInfo(
    @SerializedName("Day_No") val dayNo: Int,
    @SerializedName("Addon_Date") val date: String,
    @SerializedName("Day_Title") val dayLabel: String,
    @SerializedName("Addon_Info_List") val productList: List<TripDomesticOrderFillAddOnProduct>
)
