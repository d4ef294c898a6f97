/*
 * Gson fills one add-on product from JSON, mapping each @SerializedName key onto its field.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillAddOnProduct(
    @SerializedName("Addon_No") val productNo: Int,
    @SerializedName("Addon_Type") val type: String,
    @SerializedName("Addon_Name") val name: String,
    @SerializedName("Addon_Content") val contentList: List<TripDomesticOrderFillAddOnProductContent>,
    @SerializedName("Addon_Pax_List") val paxList: List<TripDomesticOrderFillAddOnProductPax>
)
