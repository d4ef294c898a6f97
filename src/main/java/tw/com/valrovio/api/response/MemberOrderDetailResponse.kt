/*
 * Groups an order's ticket detail, its other detail and the tour partner setting, each read from
 * its own JSON key.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.member.Order
import tw.com.valrovio.model.member.OrderDetailForOther
import tw.com.valrovio.model.member.OrderDetailForTicket

/**
 * The property tourPartnerSetting has a different name from its JSON key AllowPax, so only the
 * annotation links them.
 */
data class MemberOrderDetailResponse(
    @SerializedName("OrderDetailforTicket") val orderDetailForTicket: OrderDetailForTicket,
    @SerializedName("OrderDetailforOther") val orderDetailForOther: OrderDetailForOther,
    @SerializedName("AllowPax") val tourPartnerSetting: Order.TourPartnerSetting,
) : BaseResponse()
