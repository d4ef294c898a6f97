/*
 * Groups tours under one Tour_Type with a remark; Gson fills one of these per Tour_List entry.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticListTourData(
    @SerializedName("Tour_Type")
    val type: String,
    @SerializedName("Type_Remark")
    val remark: String,
    @SerializedName("TourInfo_List")
    val tourInfoList: List<TripDomesticListTourInfo>
)
