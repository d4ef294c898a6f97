/*
 * Carries a long and a short promotion text, read from JSON by Gson.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class Promotion(
  @SerializedName("Long_Promotion")
  val longPromotion: String,
  @SerializedName("Short_Promotion")
  val shortPromotion: String
)
