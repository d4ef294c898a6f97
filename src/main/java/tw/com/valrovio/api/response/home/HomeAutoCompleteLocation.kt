/*
 * Holds one location suggestion whose fields Gson fills from the JSON keys named in each
 * annotation.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class HomeAutoCompleteLocation(
    @SerializedName("Title") val title: String,
    @SerializedName("City_Code") val cityCode: String,
    @SerializedName("Location_No") val locationNo: Int,
)
