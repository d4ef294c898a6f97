/*
 * Holds one passenger's baggage weight and price for the OB and IB legs, plus a total. All values
 * stay as JSON strings, so callers must parse them before any arithmetic.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MpOrderDetailBaggage(
  @SerializedName("Pax_Name")
  val paxName: String,
  @SerializedName("OB_Baggage_Weight")
  val outboundBaggageWeight: String,
  @SerializedName("OB_Baggage_Price")
  val outboundBaggagePrice: String,
  @SerializedName("IB_Baggage_Weight")
  val inboundBaggageWeight: String,
  @SerializedName("IB_Baggage_Price")
  val inboundBaggagePrice: String,
  @SerializedName("Total_Baggage_Price")
  val totalBaggagePrice: String
)
