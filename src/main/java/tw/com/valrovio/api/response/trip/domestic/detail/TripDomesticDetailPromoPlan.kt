/*
 * Gson model for one promotion plan, where the Title key fills the field named tag and Detail
 * holds the coupon list.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailPromoPlan(
    @SerializedName("Title")
    val tag: String,
    @SerializedName("Content")
    val content: String,
    @SerializedName("Detail")
    val couponList: List<TripDomesticDetailCoupon>)
