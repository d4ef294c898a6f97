package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/* 日期、行程選擇 */
data class TripDomesticOrderSelectDateResponse(
    /* 行程編號 */
    @SerializedName("Tour_No")
    var tourNo: Int,

    /* 出發地 */
    @SerializedName("Departure_Place")
    var departurePlace: TripDomesticOrderSelectDateDeparturePlace,

    /* 行程選擇 */
    @SerializedName("Tour_Option_List")
    var tourOptionDataList: List<TripDomesticOrderSelectDateTourOptionData>?,

    /* 出發日期 */
    @SerializedName("Departure_Date")
    var departureDate: TripDomesticOrderSelectDateDepartureDate
) : BaseResponse()
