package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * Init data of the transport page. A train/high-speed-rail tour fills vehicleInfo, a car-rental
 * tour fills rentInfo; the one not offered is absent.
 */
data class TripDomesticOrderSelectTransportResponse(
    /**
     * 交通工具類別，高鐵為 Thsr
     */
    @SerializedName("Vehicle_Type")
    val vehicleType: String,
    @SerializedName("Page_Title")
    val pageTitle: String,
    @SerializedName("Tour_Name")
    val tourName: String,
    @SerializedName("Tips_List")
    val tipsList: List<TripDomesticOrderSelectTransportTip>,
    @SerializedName("Vehicle_Info")
    val vehicleInfo: TripDomesticOrderSelectTransportVehicleInfo?,
    @SerializedName("Rent_Info")
    val rentInfo: TripDomesticOrderSelectTransportRentInfo?
) : BaseResponse()
