/*
 * Emergency contact entry with a driver name and a quote type as strings, plus contact details as
 * text-info lines.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderDetailEmergencyContact (
    @SerializedName("Driver_Name") val driverName: String,
    @SerializedName("Quote_Type") val quoteType: String,
    @SerializedName("Contact_Info") val infoList: List<TripDomesticOrderDetailTextInfo>,
)
