/*
 * Covers promotion codes on the member host. Three GETs read the promo list, the newer promo list
 * and the available promos. POSTs add a single code, use a code, add lists of codes or
 * itineraries, and ask for available promotions. Each call returns a Response, leaving status
 * checks to the caller. Path casing varies (member versus Member), and since URL paths are
 * case-sensitive, each stays as written.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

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
import tw.com.valrovio.repository.MemberAddPromoRequest

interface MemberPromoApi {

  @GET("https://member-api.travel.example/member/Promo")
  suspend fun getPromoList(): Response<MemberPromoResponse>

  @GET("https://member-api.travel.example/member/PromoNew")
  suspend fun getPromoNewList(): Response<MemberPromoNewResponse>

  @GET("https://member-api.travel.example/Member/AvaliablePromo")
  suspend fun getAvailablePromo(): Response<MemberAvailablePromoResponse>

  /**
   * The body type is imported from the repository package, not the api.request packages used by
   * the other calls. The reply is the same MemberPromoResponse that getPromoList returns.
   */
  @POST("https://member-api.travel.example/member/Promo/Add")
  suspend fun addPromo(@Body promo: MemberAddPromoRequest): Response<MemberPromoResponse>

  @POST("https://member-api.travel.example/Member/UsePromoCode")
  suspend fun usePromo(@Body promo: MemberUsePromoRequest): Response<MemberUsePromoResponse>

  /**
   * This call and addPromoList post to different paths (AvaliablePromo/List/Add versus
   * Promo/List/Add), each with its own request and response types.
   */
  @POST("https://member-api.travel.example/Member/AvaliablePromo/List/Add")
  suspend fun addAvaliablePromoList(@Body promo: MemberAddAvaliablePromoListRequest): Response<MemberAddAvaliablePromoListResponse>

  @POST("https://member-api.travel.example/Member/Promo/ItineraryAdd")
  suspend fun addItinerary(@Body promo: MemberAddItineraryListRequest): Response<MemberAddItineraryListResponse>

  @POST("https://member-api.travel.example/Member/Promo/List/Add")
  suspend fun addPromoList(@Body promo: MemberAddPromoListRequest): Response<MemberAddPromoListResponse>


  /**
   * Unlike the other calls here, this path sits under MemberWeb rather than Member, and it sends
   * its query as a POST body.
   */
  @POST("https://member-api.travel.example/MemberWeb/AvailablePromotionList")
  suspend fun getAvailablePromotionList(@Body request : AvailablePromotionListRequest) : Response<AvailablePromotionListResponse>
}
