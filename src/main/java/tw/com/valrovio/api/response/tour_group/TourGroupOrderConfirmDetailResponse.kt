/*
 * Gson maps an order-confirmation payload onto these properties through SerializedName keys, some
 * of them renamed, such as Transportation to airPlaneInfoList and Notice to notion.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.cola_coin.ColaCoin

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave null even in a
 * non-null property such as tourName. Price and seat count arrive as strings, so callers must
 * parse them.
 */
data class TourGroupOrderConfirmDetailResponse(
    @SerializedName("PassengerType") val passengerType: String,
    @SerializedName("Tour_Name") val tourName: String,
    @SerializedName("Retail_Price") val tourPrice: String,
    @SerializedName("Tour_Code") val tourCode: String,
    @SerializedName("Total_Seat") val tourSeat: String,
    @SerializedName("Departure_Detail") val departureDetail: List<TourGroupInfoList>,
    @SerializedName("Transportation") val airPlaneInfoList: List<AirPlaneInfo>,
    @SerializedName("Illustrate_Detail") val info: List<TourGroupInfoList>,
    @SerializedName("Hotel_Mark") val isNeedHotel: Boolean,
    @SerializedName("Order_Require") val orderRequire: TourGroupOrderRequire?,
    @SerializedName("Payment_Memo") val paymentMemo: String,
    @SerializedName("Check_Content") val checkMemo: String,
    @SerializedName("Check_Content_DetailList") val contract: TourGroupOrderPath,
    @SerializedName("Notice") val notion: TourGroupInfoList,
    @SerializedName("Sales") val sales: PromoSales?,
    @SerializedName("ColaCoin") val colaCoinsDetail: ColaCoin?,
    @SerializedName("GA4") val tourGroupGA4Param: TourGroupGA4Param?
) : BaseResponse()
