/*
 * Declares promotion calls across two hosts: the module fetch goes to the portal host and both add
 * calls post to the member host. addPromo takes a single MemberAddPromoRequest from the repository
 * package, and addPromoList takes a list request from api.request. Both add calls return only
 * BaseResponse.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tw.com.valrovio.api.request.MemberAddPromoListRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.PromotionResponse
import tw.com.valrovio.repository.MemberAddPromoRequest

interface PromotionApi {
    /**
     * isCheckMark is sent as the text Check_Mark=true or Check_Mark=false.
     */
    @GET("https://portal.api.example/Portal/Promotion/Module/{ModuleNo}")
    suspend fun getPromotionModule(@Path("ModuleNo") moduleNo: String, @Query("Check_Mark") isCheckMark: Boolean): Response<PromotionResponse>

    @POST("https://member.api.example/Member/Promo/Add")
    suspend fun addPromo(@Body promoCode: MemberAddPromoRequest): Response<BaseResponse>

    @POST("https://member.api.example/Member/Promo/List/Add")
    suspend fun addPromoList(@Body memberAddPromoListRequest: MemberAddPromoListRequest): Response<BaseResponse>
}
