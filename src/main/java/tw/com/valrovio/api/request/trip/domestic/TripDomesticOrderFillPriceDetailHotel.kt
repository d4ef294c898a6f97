/*
 * Records one day's hotel choice, with option text, day number, hotel type, number, data number
 * and grade, under Gson JSON names.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailHotel(
  @SerializedName("Option_Text")
  val optionText: String,
  @SerializedName("Day_No")
  val dayNo: Int,
  @SerializedName("Hotel_Type")
  val hotelType: String,
  @SerializedName("Hotel_No")
  val hotelNo: Int,
  @SerializedName("Data_No")
  val dataNo: Int,
  @SerializedName("Hotel_Grade")
  val hotelGrade: String
)
