/*
 * Gson-mapped room entry: JSON key Price fills lowestPrice, and either field may be absent, hence
 * nullable.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class HotelRoom(
    @SerializedName(value = "Booking_Term")
    val bookingTerm: String?,
    @SerializedName(value = "Price")
    val lowestPrice: Int?
)
