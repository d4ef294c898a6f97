/*
 * Single-field Gson body that sends one promo list number as PromoList_No.
 */
package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

class MemberUsePromoRequest(@SerializedName("PromoList_No") val promoListNo: String)
