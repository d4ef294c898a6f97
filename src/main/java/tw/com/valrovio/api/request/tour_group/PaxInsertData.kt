/*
 * Passenger entry for a tour group request, with extra attributes as PaxOption title-value pairs.
 */
package tw.com.valrovio.api.request.tour_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin generates a no-arg constructor.
 */
@Keep
data class PaxInsertData(
    @SerializedName("Pax_Type") var paxType: String = "",
    @SerializedName("Pax_Title") var paxTitle: String = "",
    @SerializedName("RoomPax_Index") var roomPaxIndex: Int? = null,
    @SerializedName("PaxOptions") var paxOptionList: List<PaxOption> = emptyList()
)
