/*
 * Declares the suspending promo operations: reading owned, available and new promo lists, adding
 * codes one at a time or in bulk, using one promo, and querying which promotions apply to a
 * request. Each call has its own response type, so result shapes differ by method.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.member.AvailablePromotionListRequest
import tw.com.valrovio.api.response.MemberPromoNewResponse
import tw.com.valrovio.api.response.MemberPromoResponse
import tw.com.valrovio.api.response.member.AvailablePromotionListResponse
import tw.com.valrovio.api.response.member.MemberAddAvaliablePromoListResponse
import tw.com.valrovio.api.response.member.MemberAddItineraryListResponse
import tw.com.valrovio.api.response.member.MemberAddPromoListResponse
import tw.com.valrovio.api.response.member.MemberAvailablePromoResponse
import tw.com.valrovio.api.response.member.MemberUsePromoResponse

interface IMemberPromoRepository {

    suspend fun getPromoList(): MemberPromoResponse

    suspend fun getAvailablePromo(): MemberAvailablePromoResponse

    suspend fun getPromoNewList(): MemberPromoNewResponse

    /**
     * addPromo returns MemberPromoResponse, the same type as getPromoList, while the two bulk
     * methods below return their own types.
     */
    suspend fun addPromo(promo: String): MemberPromoResponse

    suspend fun usePromo(promoListNo: String): MemberUsePromoResponse

    suspend fun addItinerary(promo: String): MemberAddItineraryListResponse

    /**
     * Both bulk methods take raw promo code strings and differ only in their response type.
     */
    suspend fun addPromoList(promoCodeList: List<String>): MemberAddPromoListResponse

    suspend fun addPromoAvaliableList(promoCodeList: List<String>): MemberAddAvaliablePromoListResponse

    suspend fun getAvailablePromotionList(request: AvailablePromotionListRequest): AvailablePromotionListResponse
}
