/*
 * Extends BaseResponse with Gson-mapped promo data: an optional note, a list of promo numbers and
 * the available promos. The key AvaliablePromoList must match the JSON spelling exactly for Gson
 * to fill that list.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MemberAvailablePromoResponse(
    @SerializedName("Promo_Note")
    val promoNote: String?,
    @SerializedName("Promo_No_List")
    val promoNoList: List<Int>,
    @SerializedName("AvaliablePromoList")
    val availablePromoList: List<AvailablePromo>
) : BaseResponse()
