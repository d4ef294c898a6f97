/*
 * Gson model of one filter category and its option list.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * The value property holds Filter_Type_Text, and the key property holds Filter_Type_Value.
 */
data class TripDomesticListFilterCategory(
    @SerializedName("Filter_Type_Text") val value: String,
    @SerializedName("Filter_Type_Value") val key: String,
    @SerializedName("Filter_Item_List") val optionList: List<TripDomesticListFilterOption>
)
