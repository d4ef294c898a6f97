package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One company the buyer can pick in the sales information section.
 */
data class TripDomesticOrderFillSalesInfoCompany(
    @SerializedName("Company_Code") val code: String,
    @SerializedName("Company_Name") val name: String
)
