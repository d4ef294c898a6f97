/*
 * Reports the start of checkout. The base class builds the bundle from the transaction id,
 * currency and items, and this subclass supplies only the name begin_checkout.
 */
package tw.com.valrovio.firebase.ecommerce.event

import android.content.Context
import tw.com.valrovio.firebase.ecommerce.item.GA4BaseEventItem

/**
 * 開始結帳
 */
class GA4BeginCheckoutEvent(
    override val transactionId: String?,
    override val currency: String?,
    override val items: List<GA4BaseEventItem>?
) : GA4BaseEvent(transactionId, currency, items) {
    override fun logEvent(context: Context) {
        logEvent(context, "begin_checkout")
    }
}
