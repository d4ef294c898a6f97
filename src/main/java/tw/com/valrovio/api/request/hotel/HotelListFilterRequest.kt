/*
 * Carries the body of a paged, filtered hotel list query, which Gson serializes using the JSON
 * names given in each SerializedName annotation.
 */
package tw.com.valrovio.api.request.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.hotel.HotelFilter

/**
 * Filter, name, sort, paging, price and coordinate fields are var, so a caller can change them
 * between page requests, while the session id and session time are val and fixed at construction;
 * coordinates defaults to null.
 */
data class HotelListFilterRequest(
    @SerializedName("Hotel_Filter")
    var hotelFilter: List<HotelFilter>,
    @SerializedName("Hotel_Name")
    var hotelName: String?,
    @SerializedName("Hotel_Sort")
    var hotelSort: String,
    @SerializedName("PageIndex")
    var pageIndex: Int,
    @SerializedName("PageSize")
    var pageSize: Int,
    @SerializedName("Price_Max")
    var priceMax: Int?,
    @SerializedName("Price_Min")
    var priceMin: Int?,
    @SerializedName("SessionId")
    val sessionId: String,
    @SerializedName("Session_Time")
    val sessionTime: String,
    @SerializedName("Coordinates")
    var coordinates: Coordinates? = null
)
