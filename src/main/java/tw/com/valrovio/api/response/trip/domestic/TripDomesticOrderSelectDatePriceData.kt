/*
 * One Price_List entry, pairing a type string with a price string.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectDatePriceData(
    @SerializedName("type")
    var type: String,

    @SerializedName("price")
    var price: String
)
