package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One ticket kind (adult, child, …); ticketValue is its key, selectedNum the preset count.
 */
data class TripDomesticOrderSelectTransportTicket(
    @SerializedName("Ticket_Value")
    val ticketValue: String,
    @SerializedName("Quote_Type")
    val quoteType: String,
    @SerializedName("Ticket_Name")
    val ticketName: String,
    @SerializedName("Ticket_Remark")
    val ticketRemark: String,
    @SerializedName("Selected_Num")
    val selectedNum: Int
)
