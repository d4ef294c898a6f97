/*
 * Gson request model for one cabin, giving its type, passenger count, allotment key and
 * per-passenger data.
 */
package tw.com.valrovio.api.request.tour_group

import com.google.gson.annotations.SerializedName

data class Cabin(
    @SerializedName("Cabin_Type")
    val cabinType: String,

    @SerializedName("Room_Pax")
    val cabinPaxCount: Int,

    @SerializedName("Allotment_No")
    val cabinKey: Int,

    @SerializedName("CruisePaxList")
    val cabinPaxData: List<PaxInsertData>
)
