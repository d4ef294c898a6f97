/*
 * Gson model for the domestic trip list filter block: departure-date info plus the filter
 * categories.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticListFilterData(
    @SerializedName("Departure_Date")
    val departureDate: TripDomesticListDepartureDateInfo,
    @SerializedName("Filter_List")
    val filterCategoryList: List<TripDomesticListFilterCategory>
)
