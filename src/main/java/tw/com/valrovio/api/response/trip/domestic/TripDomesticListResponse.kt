/*
 * Top-level Gson model for a domestic trip list search: it repeats the search inputs, carries the
 * grouped tours and filter data, and extends BaseResponse.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticListResponse(
    @SerializedName("Search_Value")
    val searchValue: String,
    @SerializedName("Departure_City")
    val departureCity: TripDomesticListLocationData,
    @SerializedName("Travel_City")
    val travelCity: TripDomesticListLocationData,
    @SerializedName("Travel_Days")
    val tourDays: TripDomesticListTripDaysData,
    @SerializedName("HSR_Holiday_Attribute")
    val hsrHolidayAttribute: TripDomesticListTripDaysData,
    @SerializedName("Departure_Date")
    val departureDate: String,
    @SerializedName("Keyword")
    val keyword: String,
    @SerializedName("Reset_Filter_Mark")
    val isResetFilter: Boolean,
    @SerializedName("Reset_Key_Word")
    val resetKeyword: String,
    @SerializedName("Reset_Filter_Explain")
    val resetFilterExplain: String,
    @SerializedName("Keyword_Type")
    val keywordType: String,
    @SerializedName("Tour_List")
    val tourList: List<TripDomesticListTourData>,
    @SerializedName("Filter_Data")
    val filterData: TripDomesticListFilterData,
) : BaseResponse()
