/*
 * Wraps the promotion list in a BaseResponse; an absent key leaves the list empty rather than
 * null.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class AvailablePromotionListResponse(
    @SerializedName("Promotion_List") val promotionList: List<AvailablePromotionItem> = emptyList()
) : BaseResponse()
