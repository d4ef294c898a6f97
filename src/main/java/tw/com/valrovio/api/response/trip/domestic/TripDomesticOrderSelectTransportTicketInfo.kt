package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * High-speed-rail ticket choice: the car class (trainClass is the Option_Value of the default) and
 * the ticket kinds, whose counts together must stay within minNum..maxNum.
 */
data class TripDomesticOrderSelectTransportTicketInfo(
    @SerializedName("Ticket_Title")
    val ticketTitle: String,
    @SerializedName("Train_Class")
    val trainClass: String,
    @SerializedName("Train_Class_List")
    val trainClassList: List<TripDomesticOrderSelectTransportOptionItem>,
    @SerializedName("Max_Num")
    val maxNum: Int,
    @SerializedName("Min_Num")
    val minNum: Int,
    @SerializedName("Ticket_List")
    val ticketList: List<TripDomesticOrderSelectTransportTicket>
)
