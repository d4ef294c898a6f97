/*
 * Response for the sales list: Gson reads the Sales_List array into salesList, next to whatever
 * BaseResponse declares.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticOrderFillSalesResponse(
        @SerializedName("Sales_List") val salesList: List<TripDomesticOrderFillSalesData>
) : BaseResponse()
