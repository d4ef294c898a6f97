/*
 * Declares suspending promotion calls: loading a module by moduleNo with an isCheckMark flag, and
 * adding either one promo code or a MemberAddPromoListRequest. Both add calls return BaseResponse.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.MemberAddPromoListRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.PromotionResponse

interface IPromotionRepository {
    suspend fun getPromotionModule(moduleNo: String, isCheckMark: Boolean): PromotionResponse
    suspend fun addPromo(promoCode: String): BaseResponse
    suspend fun addPromoList(memberAddPromoListRequest: MemberAddPromoListRequest): BaseResponse
}
