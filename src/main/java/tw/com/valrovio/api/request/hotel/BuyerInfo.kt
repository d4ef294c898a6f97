/*
 * Carries the buyer's contact, email and mobile number under the annotated JSON keys.
 */
package tw.com.valrovio.api.request.hotel

import com.google.gson.annotations.SerializedName

data class BuyerInfo(
    @SerializedName("Contact") val contact: String,
    @SerializedName("Email") val email: String,
    @SerializedName("Mobile_No") val mobileNo: String
)
