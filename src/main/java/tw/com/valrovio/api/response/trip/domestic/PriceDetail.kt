/*
 * Groups one room type and its optional note with the Pax entries priced for that room.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class PriceDetail(
    @SerializedName("Room_Type" ) val roomType : String,
    @SerializedName("Room_Note" ) val roomNote : String?,
    @SerializedName("Pax_List"  ) val paxList  : List<Pax>
)
