/*
 * One group from Tour_Option_List, holding its Option_Title, its Selected_Value string and the
 * choices read from Option_List.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectDateTourOptionData(
    @SerializedName("Selected_Value")
    var selectedValue: String,

    @SerializedName("Option_Title")
    var title: String,

    @SerializedName("Option_List")
    var optionsList: List<TripDomesticOrderSelectDateTourOptionInfo>
)
