/*
 * Wraps three promotion calls on PromotionApi behind IPromotionRepository: adding one promo code,
 * adding a list of codes, and fetching a promotion module. Each method makes its call inside the
 * withIO block inherited from BaseRepository, then passes the raw reply to the inherited
 * isApiSuccess, whose value ends the block.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.MemberAddPromoListRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.PromotionResponse
import tw.com.valrovio.api.service.PromotionApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IPromotionRepository

class PromotionRepository(
    private val promotionApi: PromotionApi
) : BaseRepository(), IPromotionRepository {

    override suspend fun addPromo(promoCode: String): BaseResponse = withIO {
        // The bare code string is wrapped in a MemberAddPromoRequest, with its promo field set,
        // before it is sent.
        var response = promotionApi.addPromo(promoCode = MemberAddPromoRequest(promo = promoCode))
        isApiSuccess(response)
    }

    override suspend fun addPromoList(memberAddPromoListRequest: MemberAddPromoListRequest): BaseResponse = withIO  {
        val response = promotionApi.addPromoList(
            memberAddPromoListRequest = memberAddPromoListRequest
        )
        isApiSuccess(response)
    }

    override suspend fun getPromotionModule(moduleNo: String, isCheckMark: Boolean): PromotionResponse = withIO  {
        val response = promotionApi.getPromotionModule(
            moduleNo = moduleNo,
            isCheckMark = isCheckMark
        )
        isApiSuccess(response)
    }

}
