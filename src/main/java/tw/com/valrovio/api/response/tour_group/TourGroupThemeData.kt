/*
 * Maps one theme (Pattern_Subject) to its departure cities (Departure_CityList) as Gson reads
 * them.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupThemeData(
    /** 主題 */
    @SerializedName("Pattern_Subject")
    val theme: String,
    /** 出發城市列表 */
    @SerializedName("Departure_CityList")
    val departureList: List<DepartureList>
)
