/*
 * Gson fills these fields from the JSON keys named in each SerializedName, and the
 * Departure_Place_List array goes into optionList.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectDateDeparturePlace(

    @SerializedName("Selected_Value")
    var selectedValue: String,

    @SerializedName("Display_Type")
    var displayType: String,

    @SerializedName("Departure_Place_List")
    var optionList: List<TripDomesticOrderSelectDateDepartureOption>
)
