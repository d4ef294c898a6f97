package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One payment received for the order.
 */
data class TripDomesticOrderDetailPayment(
    @SerializedName("Pay_Time") val time: String,
    @SerializedName("Pay_Amount") val amount: String,
    @SerializedName("Pay_Method") val method: String,
    @SerializedName("Pay_Memo") val memo: String,
    @SerializedName("Authority_Code") val authorityCode: String,
    @SerializedName("Invoice_Title") val invoiceTitle: String,
)
