/*
 * Collects introduction data that Gson reads from JSON into one object; link data, promotion text
 * and Q&A are declared nullable, while product info and terms are not.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrIntroduce(
    @SerializedName("LinkData")
    val linkData: LinkData?,
    @SerializedName("ProductInfo")
    val productInfo: ProductInfo,
    @SerializedName("Product_Promotion")
    val productPromotion: String?,
    @SerializedName("QuestionAndAnswer")
    val questionAndAnswer: QuestionAndAnswer?,
    @SerializedName("Terms")
    val terms: Terms
)
