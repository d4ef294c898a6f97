/*
 * The tour name with the order's summary lines, each one a text-info entry read from
 * Order_Summary_Info.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderDetailOrderSummary (
    @SerializedName("Tour_Name") val tourName: String,
    @SerializedName("Order_Summary_Info") val detailList: List<TripDomesticOrderDetailTextInfo>,
)
