/*
 * Gson-deserialized price entry for one passenger kind within a room type's Pax_List, keyed by
 * Pax_Key. Prices stay as strings exactly as received, one plain and one no-rent variant,
 * alongside occupancy and add flags.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectPlanRoomTypePax(
    @SerializedName("Pax_Key")
    val key: String,
    @SerializedName("Title_Name")
    val title: String,
    @SerializedName("Selected_Title")
    val simpleTitle: String,
    @SerializedName("Quote_Type")
    val quoteType: String,
    @SerializedName("Pax_Price")
    val paxPrice: String,
    @SerializedName("Pax_Price_No_Rent")
    val paxPriceNoRent: String,
    @SerializedName("Occupied_Mark")
    val isOccupied: Boolean,
    @SerializedName("Add_Mark")
    val isAddable: Boolean,
    @SerializedName("Max_Nos")
    val maxNos: Int,
)
