/*
 * Maps the whole site search result from JSON, nesting the sort, filter, tag and product types and
 * extending BaseResponse.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * searchAmount is the only numeric field; filter is a single object while sort, productTagList and
 * productList are lists.
 */
data class HomeSiteSearchResultResponse(
    @SerializedName("Remark")
    val remark: String,
    @SerializedName("Search_Amount")
    val searchAmount: Int,
    @SerializedName("AirTicket_Code")
    val airTicketCode: String,
    @SerializedName("Sort")
    val sort: List<HomeSiteSearchResultSort>,
    @SerializedName("Filter")
    val filter: HomeSiteSearchResultFilter,
    @SerializedName("Product_Tag_List")
    val productTagList: List<HomeSiteSearchResultProductTag>,
    @SerializedName("Product_List")
    val productList: List<HomeSiteSearchResultProduct>
) : BaseResponse()
