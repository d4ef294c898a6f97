/*
 * Groups buy-info content pairs under a single detail type string read from Detail_Type.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillBuyInfoOrderDetail(
    @SerializedName("Detail_Type") val type: String,
    @SerializedName("Content_List") val contentList: List<TripDomesticOrderFillBuyInfoContent>
)
