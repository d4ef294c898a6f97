package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

/**
 * One remark of the itinerary.
 */
data class MpBookingOrderDetailScheduleNoteDetail(
    @SerializedName("Title") val title: String,
    @SerializedName("Content") val content: String
)
