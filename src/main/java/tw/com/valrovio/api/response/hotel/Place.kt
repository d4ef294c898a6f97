/*
 * Pairs a place name with its search value, read from JSON by Gson.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class Place constructor(
    @SerializedName(value = "Place_Name")
    val placeName: String,
    @SerializedName(value = "Search_Value")
    val searchValue: String
)
