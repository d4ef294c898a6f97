/*
 * One add-on item read by Gson: its name, its use date kept as a raw string, and its text detail
 * lines.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderDetailAddOnProduct (
    @SerializedName("Addon_Name") val name: String,
    @SerializedName("Use_Date") val useDate: String,
    @SerializedName("Addon_Detail") val detailList: List<TripDomesticOrderDetailTextInfo>,
)
