/*
 * Gson model of one traveler entry; roomPaxIndex is transient, so Gson neither reads nor writes
 * it.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PaxData(
    @SerializedName("PaxTitle") val paxTitle: String,
    @SerializedName("PaxType") val paxType: String,
    @SerializedName("Options") val options: List<Option>,
    @Transient val roomPaxIndex: Int // 房間內第N位旅客
)
