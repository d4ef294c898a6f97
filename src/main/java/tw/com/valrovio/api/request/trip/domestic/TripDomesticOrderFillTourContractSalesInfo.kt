/*
 * Holds the sales user and group code that Gson sends under the Sales_Info key of a tour contract
 * request.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillTourContractSalesInfo(
    @SerializedName("Sales_User") val salesUser: String,
    @SerializedName("Group_Code") val groupCode: String
)
