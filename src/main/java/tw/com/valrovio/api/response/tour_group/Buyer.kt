/*
 * Holds a buyer's name, title, email and phone numbers, which Gson fills from the JSON key named
 * in each property's annotation.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class Buyer(
        @SerializedName("Buyer_Name")
        val name: String,
        @SerializedName("Buyer_Title")
        val title: String,
        @SerializedName("Buyer_EmailAddress")
        val email: String,
        @SerializedName("Buyer_MobileNo")
        val mobileNo: String,
        @SerializedName("Buyer_PhoneZone")
        val phoneZone: String,
        @SerializedName("Buyer_PhoneNo")
        val phoneNo: String
)
