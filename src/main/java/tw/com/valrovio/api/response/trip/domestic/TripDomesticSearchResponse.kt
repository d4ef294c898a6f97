/*
 * Models the domestic trip search response, inheriting the BaseResponse fields. It pairs the
 * preselected choices in searchInit with the option lists the form offers: departure cities,
 * travel cities grouped by zone, a date range, trip lengths and HSR attributes.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticSearchResponse(
    @SerializedName("Search_Init")
    val searchInit: TripDomesticSearchInit,
    @SerializedName("Departure_City_List")
    val departureCityList: List<TripDomesticOption>,
    @SerializedName("Travel_City_List")
    val travelCityList: List<TripDomesticTravelZone>,
    @SerializedName("Departure_Date_Range")
    val departureDateRange: TripDomesticDateRange,
    @SerializedName("Travel_Days_List")
    val travelDaysList: List<TripDomesticOption>,
    @SerializedName("HSR_Attribute_List")
    val hsrAttributeList: List<TripDomesticOption>
) : BaseResponse()
