package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

/**
 * Error texts for the orderer's fields; a null or empty text means the field is fine.
 */
data class BuyerDetail(
    @SerializedName("Buyer_Name") val name: String?,
    @SerializedName("Buyer_Email") val email: String?,
    @SerializedName("Buyer_Mobile") val phone: String?
)
