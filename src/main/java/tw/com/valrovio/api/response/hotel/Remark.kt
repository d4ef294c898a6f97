/*
 * Carries a remark, its title and its display type, read from JSON by Gson.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class Remark(
  @SerializedName("Display_Type")
  val displayType: String,
  @SerializedName("Remark")
  val remark: String,
  @SerializedName("Remark_Title")
  val remarkTitle: String
)
