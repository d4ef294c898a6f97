/*
 * Gson maps one room's pricing entry: an optional room type and note, plus the passengers listed
 * for that room.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetail(
    /**
     * 房型/床型
     */
    @SerializedName("Room_Type")
    val roomType: String?,
    /**
     * 備註說明
     */
    @SerializedName("Room_Note")
    val roomNote: String?,
    /**
     * 訂單旅客資訊
     */
    @SerializedName("Pax_List")
    val paxList: List<TripDomesticOrderFillPriceDetailPax>
)
