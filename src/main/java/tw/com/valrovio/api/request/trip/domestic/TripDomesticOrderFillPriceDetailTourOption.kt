/*
 * Request model for one tour option in a domestic order price fill; Gson writes each property
 * under the underscore JSON key named in its annotation.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * The JSON key comes from the annotation, not the property name, so renaming a property leaves the
 * request unchanged.
 */
data class TripDomesticOrderFillPriceDetailTourOption(
    @SerializedName("Rent_Mark") val isCarRental: Boolean,
    @SerializedName("Room_Type_Value") val roomTypeKey: String,
    @SerializedName("Room_Pax") val roomPax: Int,
    @SerializedName("THSR_Room_Id") val thsrRoomId: String,
    @SerializedName("Pax_List") val paxList: List<TripDomesticOrderFillPriceDetailPax>,
)
