/*
 * Names the salesperson for the order, with Sales_User and Sales_Name as Gson reads them.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillSalesData(
    @SerializedName("Sales_User") val salesUser: String,
    @SerializedName("Sales_Name") val salesName: String,
)
