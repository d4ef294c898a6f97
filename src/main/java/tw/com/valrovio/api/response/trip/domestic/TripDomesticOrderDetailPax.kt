/*
 * One traveller on the order, with name, quote type and remark as strings, plus info lines read
 * from the Pax_Info array.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderDetailPax (
    @SerializedName("Pax_Name") val paxName: String,
    @SerializedName("Quote_Type") val quoteType: String,
    @SerializedName("Pax_Remark") val remark: String,
    @SerializedName("Pax_Info") val infoList: List<TripDomesticOrderDetailTextInfo>,
)
