/*
 * Gson-mapped response for selecting a plan: a package type label, room types, and optional
 * extension, hotel, room remark and pax-check data. After parsing, call convertPackageType before
 * reading packageType or isThsr. Until then packageType is lateinit and unset, and isThsr stays
 * false.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticOrderSelectPlanResponse constructor(
    @SerializedName("Package_Type")
    val type: String,
    @SerializedName("Extension_Info")
    val extensionInfo: TripDomesticOrderSelectPlanExtensionInfo?,
    @SerializedName("Hotel_List")
    val hotelList: List<TripDomesticOrderSelectPlanHotel>?,
    @SerializedName("Room_Type_List")
    val roomTypeList: List<TripDomesticOrderSelectPlanRoomType>,
    @SerializedName("Room_Remark_List")
    val roomRemarkList: List<TripDomesticOrderSelectPlanRoomRemark>?,
    @SerializedName("Check_Pax_Info")
    val checkPaxInfo: TripDomesticOrderSelectPlanCheckPaxInfo?,
) : BaseResponse() {

    lateinit var packageType: TripDomesticOrderSelectPlanPackageType
    var isThsr = false

    fun convertPackageType() {
        // Finds the enum whose displayName equals type exactly; for example, "高鐵+飯店" gives
        // HSR_HOTEL. Any other label throws IllegalArgumentException.
        packageType = TripDomesticOrderSelectPlanPackageType.values()
            .firstOrNull { it.displayName == this@TripDomesticOrderSelectPlanResponse.type }
            ?: throw IllegalArgumentException("${this@TripDomesticOrderSelectPlanResponse.type} is not supported")
        // True for the four HSR_ types. ONE_DAY_TOUR and MULTI_DAY_TOUR give false.
        isThsr =
            packageType == TripDomesticOrderSelectPlanPackageType.HSR_CAR_RENTAL
                    || packageType == TripDomesticOrderSelectPlanPackageType.HSR_TICKET
                    || packageType == TripDomesticOrderSelectPlanPackageType.HSR_ITINERARY
                    || packageType == TripDomesticOrderSelectPlanPackageType.HSR_HOTEL
    }
}
