/*
 * Holds one sight suggestion, which, unlike a location, carries a list of sight numbers.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class HomeAutoCompleteSight(
    @SerializedName("Title") val title: String,
    @SerializedName("Sight_No") val sightNo: List<String>,
    @SerializedName("City_Code") val cityCode: String,
)
