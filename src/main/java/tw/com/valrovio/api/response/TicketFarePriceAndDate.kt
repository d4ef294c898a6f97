/*
 * Carries a fare's valid period as start and end date strings, a list of forbidden dates, and
 * per-date price notes. Gson keeps all dates as plain strings.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class TicketFarePriceAndDate(
    @SerializedName("Effect_Start_Date")
    val startDate: String,
    @SerializedName("Effect_End_Date")
    val endDate: String,
    @SerializedName("Forbid_Dates")
    val disableDateList: List<String>,
    @SerializedName("CalendarPrice_List")
    val priceAndDate: List<CalendarNote>
)
