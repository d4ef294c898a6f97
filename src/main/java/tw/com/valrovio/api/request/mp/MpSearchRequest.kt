package tw.com.valrovio.api.request.mp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A flight search: the journey type (單程 one-way, 來回 round trip, 多點 multi-city), one
 * [MpSearchLocation] per leg in travel order, the passengers and the cabin class value. The server
 * echoes it back as the results' SearchDetail, and the result screens carry it between them.
 */
@Parcelize
data class MpSearchRequest(
    @SerializedName("Journey_Type")
    val journeyType: String,
    @SerializedName("Location_List")
    val locationList: List<MpSearchLocation>,
    @SerializedName("Pax_Nos")
    val paxNos: PaxNos,
    @SerializedName("Service_Class")
    val serviceClass: String,
) : Parcelable
