/*
 * Groups transport cities under one rent type, and each city in turn holds its own location list.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectTransportLocationInfo(
    @SerializedName("Rent_Type")
    val rentType: String,
    @SerializedName("City_List")
    val cityList: List<TripDomesticOrderSelectTransportCityInfo>,
)
