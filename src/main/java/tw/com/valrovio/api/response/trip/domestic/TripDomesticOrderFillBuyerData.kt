/*
 * Groups the buyer section as two mutable lists, buyer fields and remarks, that Gson fills from
 * their JSON keys.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillBuyerData(
    @SerializedName("Buyer_Data_List")
    val buyerInfoList: MutableList<TripDomesticOrderFillBuyerInfo>,
    @SerializedName("Buyer_Remark")
    val remarkList: MutableList<TripDomesticOrderFillRemark>
)
