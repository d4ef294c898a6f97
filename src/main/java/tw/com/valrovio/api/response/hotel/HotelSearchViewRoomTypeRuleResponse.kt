/*
 * A room-type rule reply with one default setting, a memo text and a list of special rules. Gson
 * fills all three from the JSON keys named below, over BaseResponse.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class HotelSearchViewRoomTypeRuleResponse(
    @SerializedName(value = "Default_Setting")
    val defaultSetting: HotelHomeRoomTypeDefaultSetting,
    @SerializedName(value = "Memo")
    val memo: String,
    @SerializedName(value = "Special_Rules")
    val specialRuleList: List<HotelHomeRoomTypeSpecialRule>
) : BaseResponse()
