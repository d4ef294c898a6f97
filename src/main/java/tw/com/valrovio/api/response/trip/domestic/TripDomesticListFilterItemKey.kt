package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One filter option a tour belongs to, by the same Item_Value key the filter options carry.
 */
data class TripDomesticListFilterItemKey(
    @SerializedName("Item_Value")
    val key: String
)
