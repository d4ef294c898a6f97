/*
 * Gson target for the order fill-in reply. Buyer, traveller list, order requirements and price
 * detail are declared non-null, while pax information and the cabin pax list are nullable.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class TourGroupOrderFillDetailResponse(
    @SerializedName("Buyer") val buyer: Buyer,
    @SerializedName("PaxInformation") val paxInformation: PaxInformation?,
    @SerializedName("MyPaxList") val paxList: List<MyPax>,
    @SerializedName("Order_Require") val orderRequire: OrderRequire,
    @SerializedName("PriceDetail") val priceDetail: PriceDetail,
    @SerializedName("CabinPaxDataList") val cabinPaxDataList: List<CabinPaxData>?
) : BaseResponse()
