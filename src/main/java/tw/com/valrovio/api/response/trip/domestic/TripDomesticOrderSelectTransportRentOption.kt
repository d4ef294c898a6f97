/*
 * Gson-mapped rent category from the rent info list, carrying a type, a title and the rent items
 * grouped under it.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectTransportRentOption(
    @SerializedName("Rent_Type")
    val rentType: String,
    @SerializedName("Rent_Title")
    val rentTitle: String,
    @SerializedName("Rent_List")
    val rentList: List<TripDomesticOrderSelectTransportRentItem>
)
