/*
 * Gson maps one pickup point: its code goes into key, its display name into value, and its remarks
 * into a list that may be null.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPickupInfo(
    /**
     * 上車點代碼
     */
    @SerializedName(value = "Pickup_Value")
    val key: String,
    /**
     * 上車點名稱
     */
    @SerializedName(value = "Pickup_Text")
    val value: String,
    /**
     * 上車點備註
     */
    @SerializedName(value = "Pickup_Remark")
    val remarkList: List<TripDomesticOrderFillRemark>?
)
