/*
 * Describes the detail payload for one domestic trip, which Gson fills from JSON by matching each
 * SerializedName key to a constructor property. It extends BaseResponse. Nested objects such as
 * the share data, itinerary, day routes, order info and bank instalment info are parsed into their
 * own types. Price, sale time and button text are kept as raw strings, so nothing here parses
 * numbers or dates.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.tour_group.OrderInfo
import tw.com.valrovio.api.response.tour_group.TourGroupInstalmentCreditResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticGA4Param

/**
 * Property names often differ from their JSON keys; for example "Picture" fills topImageUrl and
 * "TraceMark" fills isTraced. Renaming a property therefore keeps parsing intact, while editing a
 * SerializedName string changes which key is read. Seven properties are nullable: traceNo,
 * promoData, additionalTicketData, bankInfo, buttonText, saleTime and tripDomesticGA4Param.
 */
data class TripDomesticDetailResponse(
    @SerializedName("Account_Type")
    val accountType: String,
    @SerializedName("Picture")
    val topImageUrl: String,
    @SerializedName("Tour_Name")
    val title: String,
    @SerializedName("Retail_Price")
    val price: String,
    @SerializedName("Departure_Place")
    val departurePlace: String,
    @SerializedName("Selling_Point")
    val sellingPoint: String,
    @SerializedName("Tour_Code")
    val tourCode: String,
    @SerializedName("TraceNo")
    val traceNo: String?,
    @SerializedName("TraceMark")
    val isTraced: Boolean,
    @SerializedName("Tour_Info_List")
    val tripSummaryList: List<TripDomesticDetailSummary>,
    @SerializedName("Share")
    val shareObject:TripDomesticDetailShare,
    @SerializedName("PromoDetail")
    val promoData: TripDomesticDetailPromoData?,
    @SerializedName("RouteContent")
    val itineraryFeatureData: TripDomesticDetailItineraryFeatureData,
    @SerializedName("DayRoute")
    val travelItineraryData: TripDomesticDetailTravelItineraryData,
    @SerializedName("Ticket_Addon_List")
    val additionalTicketData: TripDomesticDetailAdditionalTicketData?,
    @SerializedName("InfoObject")
    val informationData: OrderInfo,
    @SerializedName("BankInfo")
    val bankInfo: TourGroupInstalmentCreditResponse?,
    @SerializedName("Advantage_List")
    val advantageList: List<String>,
    @SerializedName("ButtonText")
    val buttonText: String?,
    @SerializedName("Button_Sell_Time")
    val saleTime: String?,
    @SerializedName("GA4")
    val tripDomesticGA4Param: TripDomesticGA4Param?,
) : BaseResponse()
