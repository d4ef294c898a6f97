/*
 * Gson parses this as the root of the add-on tree: infoList holds day entries, each day lists
 * products, and each product lists its passenger entries.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillAddOnProductData(
    @SerializedName("Addon_Value") val key: String,
    @SerializedName("Addon_Title") val title: String,
    @SerializedName("Addon_Remark") val remarkList: List<TripDomesticOrderFillRemark>,
    @SerializedName("Addon_List") val infoList: List<TripDomesticOrderFillAddOnProductInfo>
)
