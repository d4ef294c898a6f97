/*
 * Wraps the Price_Detail object of a price reply, along with the fields inherited from
 * BaseResponse.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticOrderSelectDatePriceDetailResponse(
    @SerializedName("Price_Detail")
    val priceDetail: TripDomesticOrderSelectDatePriceDetail
) : BaseResponse()
