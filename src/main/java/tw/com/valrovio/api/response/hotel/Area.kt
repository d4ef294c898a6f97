/*
 * Gson model pairing an area name with its list of area details.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("Area_Detail_List")
    val areaDetailList: List<AreaDetail>,
    @SerializedName("Area_Name")
    val areaName: String
)
