/*
 * One titled choice group inside a rent option: Gson maps its type, its title, the currently
 * selected value and the option items offered.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectTransportRentItem(
    @SerializedName("Option_Type")
    val optionType: String,
    @SerializedName("Option_Title")
    val optionTitle: String,
    @SerializedName("Option_Selected")
    val optionSelected: String,
    @SerializedName("Option_List")
    val optionList: List<TripDomesticOrderSelectTransportOptionItem>
)
