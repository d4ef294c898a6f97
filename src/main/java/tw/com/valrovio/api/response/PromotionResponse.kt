/*
 * Top-level promotion reply: extends BaseResponse and nests one PromotionModule object.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PromotionResponse(
        @SerializedName("PromotionModule") val promotionModule: PromotionModule
) : BaseResponse()
