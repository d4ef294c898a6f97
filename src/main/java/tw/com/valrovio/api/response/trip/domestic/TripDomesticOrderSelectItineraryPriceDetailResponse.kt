/*
 * Carries price line items and GA4 data, either of which may be null, plus the total price as a
 * string; BaseResponse supplies shared fields.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticOrderSelectItineraryPriceDetailResponse(
    @SerializedName("Price_Detail")
    val priceDetail: List<PriceDetail>?,

    @SerializedName("Total_Price")
    val totalPrice: String,

    @SerializedName("GA4")
    val tripDomesticGA4Param:TripDomesticGA4Param?
): BaseResponse()
