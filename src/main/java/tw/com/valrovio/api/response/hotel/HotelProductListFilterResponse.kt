/*
 * Holds a filtered page of hotels from the API: a session id, the hotel list, a total count and a
 * flag for whether a cache exists.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class HotelProductListFilterResponse(
    @SerializedName("SessionId") val sessionId: String,
    @SerializedName("Hotel_List") val hotelList: List<Hotel>,
    @SerializedName("Hotel_Total") val hotelTotal: Int,
    @SerializedName("Is_Cache_Exist") val isCacheExist: Boolean
) : BaseResponse()
