package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * Reply of the member OrderDetailNew call for a domestic trip order; the order sits under one
 * object beside the common status fields of BaseResponse.
 */
data class TripDomesticOrderDetailResponse(
    @SerializedName("Order_Detail")
    val orderDetail: TripDomesticOrderDetail,
) : BaseResponse()
