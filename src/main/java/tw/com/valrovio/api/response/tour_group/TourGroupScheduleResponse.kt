/*
 * Holds the full detail of one group tour as Gson decodes it from a JSON response, with each
 * @SerializedName giving the wire key a property is read from. Several properties are named unlike
 * their keys: "Selling_Point" fills tourIntroduce, "Retail_Price" fills price, "Tour_Goday" fills
 * departureDateInfo and "Itinerary_Info" fills scheduleOutline. Nested objects such as Promotion,
 * BankInfo, RouteInfo and ShareData are decoded into their own types, and the class inherits
 * whatever BaseResponse declares.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * As a data class, equality, hashCode and copy cover every constructor property. The price and
 * date fields are kept as String rather than numeric or date types. The Boolean properties come
 * from keys that end in "Mark", so "Hotel_Price_Mark" sets isNeedHotel, "Guarantee_Mark" sets
 * isGuaranteed and "TraceMark" sets traceMark.
 */
data class TourGroupScheduleResponse(
    // 團體行程基本資料
    @SerializedName(value = "Tour_Name")
    val tourName: String,
    @SerializedName(value = "Pattern_No")
    val patternNo: String?,
    @SerializedName(value = "Picture")
    val picture: String,
    @SerializedName(value = "Promotion")
    val promotion: Promotion,
    @SerializedName(value = "Tour_Code")
    val tourCode: String?,
    @SerializedName(value = "Tour_Date")
    val tourDate: String?,

    @SerializedName(value = "Advantage_List")
    val advantageList: List<String>,

    // 團體行程介紹
    @SerializedName(value = "Selling_Point")
    val tourIntroduce: String?,

    // 團體行程資訊
    @SerializedName(value = "PriceInfo")
    val priceInfo: String?,
    @SerializedName(value = "TourDayInfo")
    val tourDayInfo: String?,
    @SerializedName(value = "SeatInfo")
    val seatInfo: String?,

    // 團體行程訂購資訊
    @SerializedName(value = "Retail_Price")
    val price: String,
    @SerializedName(value = "Sales_Text")
    val priceTitle: String?,
    @SerializedName(value = "BankInfo")
    val bankInfo: BankInfo?,

    // 團體行程概要
    @SerializedName(value = "Itinerary_Info")
    val scheduleOutline: ScheduleOutline?,

    @SerializedName(value = "Hotel_Price_Mark")
    val isNeedHotel: Boolean,
    @SerializedName(value = "Tour_Goday")
    val departureDateInfo: DepartureDateInfo?,

    // 航班資訊
    @SerializedName(value = "Flight_Info")
    val flightInfo: ScheduleFlightInfo?,

    // 行程資訊
    @SerializedName(value = "RouteContent")
    val routeInfo: RouteInfo?,

    // 每日行程詳情
    @SerializedName(value = "DayRoute")
    val dailyRoute: DailyRouteInfo?,

    // 訂單資訊
    @SerializedName(value = "InfoObject")
    val orderInfo: OrderInfo?,

    // 自費行程資訊
    @SerializedName(value = "OptionTour")
    val ownExpense: OwnExpenseEvent?,

    // 帳號類型
    @SerializedName(value = "Account_Type")
    val accountType: String,

    // 追蹤資訊
    @SerializedName(value = "TraceNo")
    val traceNo: String?,
    @SerializedName(value = "TraceMark")
    val traceMark: Boolean,

    // 分享資訊
    @SerializedName(value = "Share")
    val shareData: ShareData,

    // 按鈕文字
    @SerializedName(value = "ButtonText")
    val buttonText: String?,

    @SerializedName(value = "PromoDetail")
    val promoDetail: PromoDetail?,

    @SerializedName(value = "GA4")
    val tourGroupGA4Param: TourGroupGA4Param?,

    @SerializedName(value = "Guarantee_Mark")
    val isGuaranteed: Boolean,

    @SerializedName(value = "Guarantee_Memo")
    val guaranteeMemo: String

) : BaseResponse()
