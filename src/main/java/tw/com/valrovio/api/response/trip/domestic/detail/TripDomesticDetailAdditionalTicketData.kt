/*
 * Pairs a tab title with its add-on product list as parsed by Gson; unlike its items, it is not
 * Parcelable.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailAdditionalTicketData(
    @SerializedName("Title_Name") val tabTitle: String,
    @SerializedName("Addon_List") val additionalProductList: List<TripDomesticDetailAdditionalProduct>

)
