/*
 * Describes one zone by its code and name, along with a town list that Gson fills with
 * HsrOrderTown elements.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrOrderCityDetail(
    @SerializedName("Zone_Code")
    val code: String,
    @SerializedName("Zone_Name")
    val name: String,
    @SerializedName("Town_List")
    val cityList: List<HsrOrderTown>
)
