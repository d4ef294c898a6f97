/*
 * Links one filter category key to the item keys listed under it, read by Gson from JSON.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticListFilterInfo(
    @SerializedName("Filter_Type_Value")
    val categoryKey: String,
    @SerializedName("Filter_Item_List")
    val optionKeyList: List<TripDomesticListFilterItemKey>
)
