package tw.com.valrovio.api.response.mp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Sent with place-order when the fare changed between search and order: the fare at search
 * (initPrice), the fare now (finalPrice) and their difference, already formatted by the server.
 */
@Parcelize
data class PlaceOrderPriceDetail(
    @SerializedName("Init_Price") val initPrice: String,
    @SerializedName("Final_Price") val finalPrice: String,
    @SerializedName("Diff_Price") val diffPrice: String,
    @SerializedName("Message") val message: String
) : Parcelable
