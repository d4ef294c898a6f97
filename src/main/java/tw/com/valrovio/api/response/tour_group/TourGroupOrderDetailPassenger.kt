/*
 * A titled passenger section whose entries reuse the TourGroupProductItem type.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupOrderDetailPassenger(
    @SerializedName("Title") val title: String,
    @SerializedName("Passenger") val list: List<TourGroupProductItem>
)
