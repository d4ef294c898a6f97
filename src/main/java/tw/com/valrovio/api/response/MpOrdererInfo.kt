/*
 * Holds the buyer's name and two phone numbers, which Gson fills from the annotated JSON keys.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MpOrdererInfo(
        @SerializedName("Buyer_Name")
        val name: String,
        @SerializedName("Other_Mobile")
        val otherPhone: String,
        @SerializedName("Buyer_Mobile")
        val phone: String
)
