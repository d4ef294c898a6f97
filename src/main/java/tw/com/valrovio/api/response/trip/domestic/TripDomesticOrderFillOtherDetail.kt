/*
 * Gson maps a JSON object holding placeholder text and a remark list into this immutable value.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillOtherDetail(
    @SerializedName("Place_Holder")
    val placeHolder: String,
    @SerializedName("Remark")
    val remarkList: List<TripDomesticOrderFillRemark>
)
