/*
 * Holds one ordered tour product as Gson reads it from the JSON keys named in each SerializedName,
 * with its item list, tour code, date and itinerary link.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupOrderProduct(
    @SerializedName("Product_Name") val name: String,
    @SerializedName("Product_List") val list: List<TourGroupProductItem>,
    @SerializedName("Hotel_List_Mark") val isNeedInstruction: Boolean,
    @SerializedName("Tour_Code") val tourCode: String,
    @SerializedName("Tour_Date") val tourDate: String,
    @SerializedName("Itinerary_URL") val scheduleUrl: String
)
