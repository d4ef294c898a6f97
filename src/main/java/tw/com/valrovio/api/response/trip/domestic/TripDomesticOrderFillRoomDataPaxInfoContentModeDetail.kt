/*
 * Sets how a traveller field is entered: its mode string, placeholder, group type, and isDisable,
 * read from Disable_Mark, plus optionList and otherList from Option_List and Other_List.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillRoomDataPaxInfoContentModeDetail(
    @SerializedName("Data_Mode") val mode: String,
    @SerializedName("Place_Holder") val placeHolder: String,
    @SerializedName("Group_Type") val groupType: String,
    @SerializedName("Disable_Mark") val isDisable: Boolean,
    @SerializedName("Option_List") val optionList: List<TripDomesticOrderFillModeDetailOption>,
    @SerializedName("Other_List") val otherList: List<TripDomesticOrderFillOther>,
)
