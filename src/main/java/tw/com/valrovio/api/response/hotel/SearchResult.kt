package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * One group of the hotel destination autocomplete: the place category (城市, 地區, 地標, 飯店...)
 * and the places found in it.
 */
data class SearchResult(
    @SerializedName("Place_Category")
    val placeCategory: String,
    @SerializedName("Place_List")
    val placeList: List<HotelPlace>
)
