/*
 * Gson fills the company and remark lists of this sales info from the JSON keys Company_List and
 * Sales_Remark.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillSalesInfo(
        @SerializedName("Company_List") val companyList: List<TripDomesticOrderFillSalesInfoCompany>,
        @SerializedName("Sales_Remark") val remarkList: List<TripDomesticOrderFillSalesInfoRemark>
)
