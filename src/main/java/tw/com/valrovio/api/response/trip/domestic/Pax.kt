/*
 * Holds one passenger entry from the response: a title, a passenger count and a price kept as
 * text.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class Pax(
    @SerializedName("Title_Name"  ) val titleName : String,
    @SerializedName("Pax_Nos"     ) val paxNos    : Int,
    @SerializedName("Pax_Price"   ) val paxPrice  : String
)
