/*
 * Request body for a domestic tour contract order, built from plain properties and nested info
 * objects. Gson maps each property to the JSON key in its SerializedName annotation. It also
 * extends BaseResponse.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * The hotel and add-on lists are the only nullable lists, so a caller may pass null for them. The
 * tour option list and the nested person, sales and vehicle objects must always be supplied.
 */
data class TripDomesticOrderFillTourContractRequest(
    @SerializedName("Tour_No") val tourNo: Int,
    @SerializedName("Departure_Date") val departureDate: String,
    @SerializedName("Return_Date") val returnDate: String,
    @SerializedName("Person_Info") val personInfo: TripDomesticOrderFillTourContractPersonInfo,
    @SerializedName("Sales_Info") val salesInfo: TripDomesticOrderFillTourContractSalesInfo,
    @SerializedName("Extension_Days") val extensionDays: Int,
    @SerializedName("Vehicle_Selected") val vehicleData: TripDomesticOrderFillVehicleSelect,
    @SerializedName("Hotel_List") val hotelList: List<TripDomesticOrderFillHotelInfo>?,
    @SerializedName("Tour_Option_List") val tourOptionList: List<TripDomesticOrderFillTourOption>,
    @SerializedName("Addon_Info") val addonInfo: List<TripDomesticOrderFillAddonDetail>?
) : BaseResponse()
