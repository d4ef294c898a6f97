/*
 * Gson fills each field of one passenger-in-room entry from its annotated JSON key, including a
 * nested list of Option objects.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from their keys, for example Room_No feeds cabinGroup, so parsing depends
 * on the annotation strings, not the Kotlin names.
 */
data class CabinPaxData(
        @SerializedName("Allotment_No")
        val cabinKey: Int,
        @SerializedName("Room_No")
        val cabinGroup: Int,
        @SerializedName("RoomPax_Index")
        val cabinRoomPaxIndex: Int,
        @SerializedName("Pax_No")
        val cabinPaxIndex: Int,
        @SerializedName("Room_Pax")
        val cabinPaxCount: Int,
        @SerializedName("Room_Type")
        val cabinType: String,
        @SerializedName("Pax_Title")
        val cabinPaxTitle: String,
        @SerializedName("Options")
        val options: List<Option>
)
