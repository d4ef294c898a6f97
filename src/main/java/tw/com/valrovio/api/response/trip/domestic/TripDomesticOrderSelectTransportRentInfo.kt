/*
 * Top of the rent response tree: Gson fills the rent options, each nesting rent items and their
 * choices, plus the location entries.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectTransportRentInfo(
    @SerializedName("Rent_Option_List")
    val rentOptionList: List<TripDomesticOrderSelectTransportRentOption>,
    @SerializedName("Location_Info_List")
    val locationInfoList: List<TripDomesticOrderSelectTransportLocationInfo>
)
