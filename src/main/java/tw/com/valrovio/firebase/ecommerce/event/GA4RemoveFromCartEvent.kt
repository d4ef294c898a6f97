/*
 * Reports a removal from the cart. The base class builds the bundle from the transaction id,
 * currency and items, and this subclass supplies only the name remove_from_cart.
 */
package tw.com.valrovio.firebase.ecommerce.event

import android.content.Context
import tw.com.valrovio.firebase.ecommerce.item.GA4BaseEventItem

/**
 * 從購物車移除
 */
class GA4RemoveFromCartEvent(
    override val transactionId: String?,
    override val currency: String?,
    override val items: List<GA4BaseEventItem>?
) : GA4BaseEvent(transactionId, currency, items) {
    override fun logEvent(context: Context) {
        logEvent(context, "remove_from_cart")
    }
}
