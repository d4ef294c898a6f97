/*
 * One sales remark parsed by Gson, with its text and color both kept as raw strings.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillSalesInfoRemark(
        @SerializedName("Content_Text") val text: String,
        @SerializedName("Content_Color") val color: String
)
