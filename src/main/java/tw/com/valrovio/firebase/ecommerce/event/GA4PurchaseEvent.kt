/*
 * Reports a completed purchase. It adds revenue, shipping, coupon, coupon discount and cola coin
 * to the base bundle, then logs the event under the name purchase.
 */
package tw.com.valrovio.firebase.ecommerce.event

import android.content.Context
import tw.com.valrovio.firebase.ecommerce.GA4Constant
import tw.com.valrovio.firebase.ecommerce.item.GA4BaseEventItem

/**
 * 購買
 */
class GA4PurchaseEvent(
    override val transactionId: String?,
    override val currency: String?,
    override val items: List<GA4BaseEventItem>?,
    val purchaseRevenue: Int?,
    val shipping: Int?,
    val coupon: String?,
    val couponDiscount: Int?,
    val colaCoin: Int?,
) : GA4BaseEvent(transactionId, currency, items) {

    /**
     * Each extra value is added only when it is non-null, and all of them are Ints except the
     * coupon string. For example, revenue 1200 with a null coupon gives value=1200 and no coupon
     * key.
     */
    override fun toBundle() = super.toBundle().also {
        if (purchaseRevenue != null) it.putInt(
            GA4Constant.Param.PURCHASE_REVENUE, purchaseRevenue
        )
        if (shipping != null) it.putInt(GA4Constant.Param.SHIPPING, shipping)
        if (coupon != null) it.putString(GA4Constant.Param.COUPON, coupon)
        if (couponDiscount != null) it.putInt(GA4Constant.Param.COUPON_DISCOUNT, couponDiscount)
        if (colaCoin != null) it.putInt(GA4Constant.Param.COLA_COIN, colaCoin)
    }

    override fun logEvent(context: Context) {
        logEvent(context, "purchase")
    }
}
