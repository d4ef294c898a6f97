/*
 * Holds the criteria for a site search, each property mapped by Gson to the capitalized JSON key
 * in its annotation.
 */
package tw.com.valrovio.api.request.home

import com.google.gson.annotations.SerializedName

/**
 * Sight_No and Sort go out as JSON arrays, and Sort entries are objects carrying Sort_Title.
 */
data class HomeSiteSearchResultRequest(
        @SerializedName("Keyword") val keyword: String,
        @SerializedName("Hotel_No") val hotelNo: Int,
        @SerializedName("City_Code") val cityCode: String,
        @SerializedName("Location_No") val locationNo: Int,
        @SerializedName("Sight_No") val sightNo: List<String>,
        @SerializedName("Product_Type") val productType: String,
        @SerializedName("Product_Tag") val productTag: String,
        @SerializedName("Sort") val sort: List<HomeSiteSearchResultSort>,
        @SerializedName("Filter") val filter: HomeSiteSearchResultFilter
)
