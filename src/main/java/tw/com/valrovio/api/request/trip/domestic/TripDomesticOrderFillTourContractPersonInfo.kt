/*
 * Pairs a buyer name with a list of name strings, each mapped to its JSON key by Gson.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillTourContractPersonInfo(
    @SerializedName("Buyer_Name")
    val buyerName: String,
    @SerializedName("Pax_Name_List")
    val paxNameList: List<String>
)
