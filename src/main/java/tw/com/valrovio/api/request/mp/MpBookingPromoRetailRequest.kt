package tw.com.valrovio.api.request.mp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Reprices a held flight booking (breakdown) with a promo code and cola coins; the coin part
 * also applies the coins. The same values go into the order as its [PromoInit].
 * Parcelable, as the promo page gets it through Parcels.wrap.
 */
@Parcelize
data class MpBookingPromoRetailRequest(
    @SerializedName("Breakdown_Select_No") val breakdownNo: String,
    @SerializedName("Page_Id") val pageID: String,
    @SerializedName("Promo_Code") val promoCode: String,
    @SerializedName("Coins_Number") val useCoinsNumber: Int,
    @SerializedName("Coins_Redeem_Mode") val useRedeemMode: String,
) : Parcelable
