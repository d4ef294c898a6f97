/*
 * Parcelable cabin-room choice with allotment, pax and room numbers for the request, plus two
 * fields Gson skips.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CabinNumber(
    @SerializedName("Allotment_No")
    val allotmentNo: String,

    @SerializedName("Room_Pax")
    val paxNumber: Int,

    @SerializedName("Room_No")
    val roomNumber: Int,

    // Local-only fields, excluded from the JSON request
    @Transient
    val cabinType: String,

    @Transient
    val optionText: String,
) : Parcelable
