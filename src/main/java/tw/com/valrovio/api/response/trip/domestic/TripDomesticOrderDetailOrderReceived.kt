/*
 * The received amount as a string, with the payment entries Gson reads from the Payment_List
 * array.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderDetailOrderReceived (
    @SerializedName("OrderReceived_Price") val receivedPrice: String,
    @SerializedName("Payment_List") val paymentList: List<TripDomesticOrderDetailPayment>,
)
