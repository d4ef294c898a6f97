package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * A remark block; the id ("Payment", "Order_Summary", "Addon_Price", "Order_No") says which
 * section of the screen it belongs to.
 */
data class TripDomesticOrderDetailRemarkInfo(
    @SerializedName("Remark_Id") val id: String,
    @SerializedName("Remark_Text") val remarkList: List<TripDomesticOrderDetailRemark>,
)
