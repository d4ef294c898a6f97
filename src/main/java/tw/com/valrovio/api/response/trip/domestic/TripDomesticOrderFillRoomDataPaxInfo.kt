/*
 * Holds one traveller slot in a room, read by Gson, with the fields to fill for that traveller
 * listed in contentDataList.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * The mapping is crossed: ticketKey is read from the JSON key Ticket_Value, and ticketValue is
 * read from Ticket_Text.
 */
data class TripDomesticOrderFillRoomDataPaxInfo(
    @SerializedName("Temp_Pax_Name") val tempPaxName: String,
    @SerializedName("Pax_Line_No") val paxLineNo: Int,
    @SerializedName("Quote_Type") val quoteType: String,
    @SerializedName("Pax_Key") val paxKey: String,
    @SerializedName("Ticket_Value") val ticketKey: String,
    @SerializedName("Ticket_Text") val ticketValue: String,
    @SerializedName("Pax_Data") val contentDataList: List<TripDomesticOrderFillRoomDataPaxInfoContent>,
)
