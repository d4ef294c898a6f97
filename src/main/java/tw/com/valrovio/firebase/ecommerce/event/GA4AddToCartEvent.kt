/*
 * Reports an add-to-cart action. The base class builds the bundle from the transaction id,
 * currency and items, and this subclass supplies only the event name add_to_cart.
 */
package tw.com.valrovio.firebase.ecommerce.event

import android.content.Context
import tw.com.valrovio.firebase.ecommerce.item.GA4BaseEventItem

/**
 * 加入購物車
 */
class GA4AddToCartEvent(
    override val transactionId: String?,
    override val currency: String?,
    override val items: List<GA4BaseEventItem>?
) : GA4BaseEvent(transactionId, currency, items) {

    override fun logEvent(context: Context) {
        logEvent(context, "add_to_cart")
    }
}
