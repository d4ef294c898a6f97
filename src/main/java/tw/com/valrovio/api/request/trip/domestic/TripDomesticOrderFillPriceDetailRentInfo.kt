/*
 * Groups a rent type with its chosen options, which Gson writes as a list under Selected_Info.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailRentInfo(
    @SerializedName("Rent_Type") val rentType: String,
    @SerializedName("Selected_Info") val selectedInfo: List<TripDomesticOrderFillPriceDetailRentOption>
)
