/*
 * Holds one booking order's schedule as Gson maps it from JSON: the order and PNR codes, one
 * passenger block, the flight and remark lists, and an error message.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave these non-null
 * properties null.
 */
data class MpBookingOrderDetailScheduleResponse(
    @SerializedName("Error_Message")
    val errorMessage: String,
    /*
     * 訂單號碼
     */
    @SerializedName("Order_No")
    val orderNo: String,
    /*
     * PNR編號
     */
    @SerializedName("Pnr_Code")
    val pnrCode: String,
    /*
     * 旅客姓名
     */
    @SerializedName("Pax_Detail")
    val passengerDetail: MpBookingOrderDetailSchedulePassengerDetail,
    /*
     * 航班資訊
     */
    @SerializedName("Flight_List")
    val flightDetailList: List<MpBookingOrderDetailScheduleFlightDetail>,
    /*
     * 備註
     */
    @SerializedName("Remark_List")
    val noteList: List<MpBookingOrderDetailScheduleNoteDetail>
) : BaseResponse()
