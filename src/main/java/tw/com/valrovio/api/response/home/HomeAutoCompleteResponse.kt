/*
 * Groups four kinds of autocomplete suggestions from one reply, each list read by Gson from its
 * own JSON key.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * Every list is nullable, so callers must handle a reply that leaves out a key.
 */
data class HomeAutoCompleteResponse(
    @SerializedName("Sight_List") val sightList: List<HomeAutoCompleteSight>?,
    @SerializedName("City_List") val cityList: List<HomeAutoCompleteCity>?,
    @SerializedName("Location_List") val locationList: List<HomeAutoCompleteLocation>?,
    @SerializedName("Hotel_List") val hotelList: List<HomeAutoCompleteHotel>?,
) : BaseResponse()
