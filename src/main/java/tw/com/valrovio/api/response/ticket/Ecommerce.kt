/*
 * Gson-parsed purchase summary with transaction id, revenue, shipping, currency, coupon, coin
 * amount and product items.
 */
package tw.com.valrovio.api.response.ticket

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Ecommerce(
    @SerializedName("Transaction_Id") val transactionId: String?,
    @SerializedName("Value") val purchaseRevenue: Int?,
    @SerializedName("Shipping") val shipping: Int?,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("Coupon") val coupon: String?,
    @SerializedName("Coupon_Discount") val couponDiscount: Int?,
    @SerializedName("Cola_Coin") val colaCoin: Int?,
    @SerializedName("Items") val items: List<ProductItem>?
) : Parcelable
