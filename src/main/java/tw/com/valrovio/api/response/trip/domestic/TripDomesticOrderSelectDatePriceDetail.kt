/*
 * Price details for a chosen date: the price to show, two notes, a list of typed prices and GA4
 * data, which is nullable so the GA4 key may be absent.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectDatePriceDetail(
    @SerializedName("Show_Price")
    var showPrice: String,

    @SerializedName("Price_Note")
    var priceNote: String,

    @SerializedName("Sold_Out_Note")
    var soldOutNote: String,

    @SerializedName("Price_List")
    var priceList: List<TripDomesticOrderSelectDatePriceData>,

    @SerializedName("GA4")
    val tripDomesticGA4Param: TripDomesticGA4Param?
)
