/*
 * Holds one passenger row read by Gson. Note that sex is filled from the "Pax_Title" key, and
 * every value stays a string.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MpOrderDetailPassenger(
  @SerializedName("Pax_Type")
  val type: String,
  @SerializedName("Pax_Name")
  val name: String,
  @SerializedName("PassPort_Name")
  val passPortName: String,
  @SerializedName("Pax_Title")
  val sex: String
)
