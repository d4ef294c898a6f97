/*
 * Gson-deserialized city entry that pairs a city value with the transport locations listed under
 * it.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectTransportCityInfo(
    @SerializedName("City_Value")
    val cityValue: String,
    @SerializedName("Location_List")
    val locationList: List<TripDomesticOrderSelectTransportLocationItem>,
)
