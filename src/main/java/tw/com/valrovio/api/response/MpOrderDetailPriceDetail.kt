/*
 * Holds one price line: Pax_Desc becomes name, Price_Desc becomes detail, and Retail_Price becomes
 * price, all as strings.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MpOrderDetailPriceDetail(
  @SerializedName("Pax_Desc")
  val name: String,
  @SerializedName("Price_Desc")
  val detail: String,
  @SerializedName("Retail_Price")
  val price: String
)
