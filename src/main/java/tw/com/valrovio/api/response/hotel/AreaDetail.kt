/*
 * Gson model grouping a place category name with the places listed under it.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class AreaDetail(
    @SerializedName("Place_Category")
    val placeCategory: String,
    @SerializedName("Place_List")
    val placeList: List<Place>
)
