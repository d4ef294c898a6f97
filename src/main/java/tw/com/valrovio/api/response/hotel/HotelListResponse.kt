/*
 * Holds one hotel search result as Gson maps it from JSON: lists of filters, hotels and sort
 * options, a price range, a total count, the search values and session fields, alongside whatever
 * BaseResponse adds.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * Only resultTitle and defaultHotelName are declared nullable, but Gson fills fields by
 * reflection, so a missing key can still leave null in the others.
 */
data class HotelListResponse(
    @SerializedName("Hotel_Filter")
    val hotelFilterList: List<HotelFilter>,
    @SerializedName("Hotel_List")
    val hotelList: List<Hotel>,
    @SerializedName("Hotel_Sort")
    val hotelSortList: List<HotelSort>,
    @SerializedName("Price_Max")
    val priceMax: Int,
    @SerializedName("Price_Min")
    val priceMin: Int,
    @SerializedName("Hotel_Total")
    val hotelTotal: Int,
    @SerializedName("Search_Value")
    val searchValue: SearchValue,
    @SerializedName("Session_Time")
    val sessionTime: String,
    @SerializedName("SessionId")
    val sessionId: String,
    @SerializedName("Result_Title")
    val resultTitle: String?,
    @SerializedName("Default_Hotel_Sort_Value")
    val defaultHotelSortValue: String,
    @SerializedName("Default_HotelName")
    val defaultHotelName: String?
) : BaseResponse()
