/*
 * Reply listing the Area entries that a hotel search starts from, on top of BaseResponse.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class HotelSearchInitialResponse(
    @SerializedName(value = "Area_List")
    val areaList: List<Area>
) : BaseResponse()
