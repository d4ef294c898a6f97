package tw.com.valrovio.api.request.mp

import com.google.gson.annotations.SerializedName

/** Forwards the chosen e-tickets of a flight order to the given e-mail addresses. */
data class MpOrderDetailSendEmailRequest(
    @SerializedName("Order_No") val orderNo: String,
    @SerializedName("ETicket_No_List") val eTicketNoList: List<String>,
    @SerializedName("Email_List") val emailList: List<String>,
)
