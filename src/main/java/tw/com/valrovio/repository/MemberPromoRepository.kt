/*
 * Adapts the member promotion endpoints of MemberPromoApi to IMemberPromoRepository: each method
 * builds a request object from its arguments where needed, calls one matching API method inside
 * the inherited withIO block, and returns that response after passing it through isApiSuccess. The
 * class holds no field besides the injected API, so its methods can be called in any order.
 */
package tw.com.valrovio.repository

import javax.inject.Inject
import tw.com.valrovio.api.request.member.AvailablePromotionListRequest
import tw.com.valrovio.api.request.member.MemberAddAvaliablePromoListRequest
import tw.com.valrovio.api.request.member.MemberAddItineraryListRequest
import tw.com.valrovio.api.request.member.MemberAddPromoListRequest
import tw.com.valrovio.api.request.member.MemberUsePromoRequest
import tw.com.valrovio.api.response.MemberPromoNewResponse
import tw.com.valrovio.api.response.MemberPromoResponse
import tw.com.valrovio.api.response.member.AvailablePromotionListResponse
import tw.com.valrovio.api.response.member.MemberAddAvaliablePromoListResponse
import tw.com.valrovio.api.response.member.MemberAddItineraryListResponse
import tw.com.valrovio.api.response.member.MemberAddPromoListResponse
import tw.com.valrovio.api.response.member.MemberAvailablePromoResponse
import tw.com.valrovio.api.response.member.MemberUsePromoResponse
import tw.com.valrovio.api.service.MemberPromoApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IMemberPromoRepository

class MemberPromoRepository @Inject constructor(
    private val memberPromoApi: MemberPromoApi
) : BaseRepository(), IMemberPromoRepository {

    override suspend fun getPromoList(): MemberPromoResponse = withIO {
        memberPromoApi.getPromoList().isApiSuccess()
    }

    override suspend fun getPromoNewList(): MemberPromoNewResponse = withIO {
        memberPromoApi.getPromoNewList().isApiSuccess()
    }

    /**
     * One promo code is wrapped in a request body; addPromoList sends several codes in one request
     * instead.
     */
    override suspend fun addPromo(promo: String): MemberPromoResponse = withIO {
        memberPromoApi.addPromo(MemberAddPromoRequest(promo)).isApiSuccess()

    }

    override suspend fun usePromo(promoListNo: String): MemberUsePromoResponse = withIO {
        memberPromoApi.usePromo(MemberUsePromoRequest(promoListNo)).isApiSuccess()
    }

    /**
     * Takes the same kind of promo string as addPromo, but sends it to the itinerary endpoint and
     * returns MemberAddItineraryListResponse.
     */
    override suspend fun addItinerary(promo: String): MemberAddItineraryListResponse = withIO {
        memberPromoApi.addItinerary(MemberAddItineraryListRequest(promo)).isApiSuccess()
    }

    override suspend fun getAvailablePromo() : MemberAvailablePromoResponse = withIO {
        memberPromoApi.getAvailablePromo().isApiSuccess()
    }

    override suspend fun addPromoList(promoCodeList: List<String>): MemberAddPromoListResponse =
        withIO {
            memberPromoApi.addPromoList(MemberAddPromoListRequest(promoCodeList)).isApiSuccess()
        }

    /**
     * The list is wrapped whole, with no filtering here, so an empty list still goes to the API.
     */
    override suspend fun addPromoAvaliableList(promoCodeList: List<String>): MemberAddAvaliablePromoListResponse =
        withIO {
            memberPromoApi.addAvaliablePromoList(MemberAddAvaliablePromoListRequest(promoCodeList)).isApiSuccess()
        }

    /**
     * Unlike the other calls, the caller builds the request object, and it is forwarded unchanged.
     */
    override suspend fun getAvailablePromotionList(request: AvailablePromotionListRequest): AvailablePromotionListResponse =
        withIO {
            memberPromoApi.getAvailablePromotionList(request).isApiSuccess()
        }
}
