/*
 * Wraps the booking-init API reply, extending BaseResponse: page id, status code and error
 * message, plus the MpBookingInit payload, start date and GA4 parameters.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MpBookingInitResponse(
    @SerializedName("Page_Id") val pageID: String,
    @SerializedName("Status_Code") val state: String,
    @SerializedName("Error_Message") val errorMessage: String,
    @SerializedName("BookingParam_Init") val bookingInitialData: MpBookingInit,
    @SerializedName("Start_Date") val startDate: String,
    @SerializedName("GA4") val mpGA4Param: MpGA4Param
) : BaseResponse()
