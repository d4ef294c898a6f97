/*
 * A tab title paired with the list of route content sections parsed under it.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class RouteInfo(
    @SerializedName("tabTitle") val tabTitle: String,
    @SerializedName("RouteContent_List") val routeContentList: List<RouteContent>
)
