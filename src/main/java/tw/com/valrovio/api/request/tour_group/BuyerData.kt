/*
 * Gson request model holding a buyer's name, email and phone details, with JSON keys taken from
 * the annotations.
 */
package tw.com.valrovio.api.request.tour_group

import com.google.gson.annotations.SerializedName

data class BuyerData(
    @SerializedName("Buyer_Name")
    val buyer_Name: String,

    @SerializedName("Buyer_EmailAddress")
    val buyer_EmailAddress: String,

    @SerializedName("Buyer_MobileNo")
    val buyer_MobileNo: String,

    @SerializedName("Buyer_PhoneZone")
    val buyer_PhoneZone: String,

    @SerializedName("Buyer_PhoneNo")
    val buyer_PhoneNo: String,
)
