/*
 * Groups the add-on items with their total price, which stays a string and must be parsed before
 * any arithmetic.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderDetailAddonInfo (
    @SerializedName("Addon_List") val productList: List<TripDomesticOrderDetailAddOnProduct>,
    @SerializedName("Addon_Total_Price") val totalPrice: String,
)
