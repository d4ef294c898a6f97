/*
 * Holds the amount already received for an order with the list of payments behind it.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.hotel.Payment

data class TourGroupOrderDetailIsPaidPrice(
    @SerializedName("OrderReceived_Price") val price: String,
    @SerializedName("Payment_List") val list: List<Payment>
)
