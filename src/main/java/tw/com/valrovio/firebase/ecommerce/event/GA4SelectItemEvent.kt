/*
 * Reports that a product was selected. The base class builds the bundle from the transaction id,
 * currency and items, and this subclass supplies only the name select_item.
 */
package tw.com.valrovio.firebase.ecommerce.event

import android.content.Context
import tw.com.valrovio.firebase.ecommerce.item.GA4BaseEventItem

/**
 * 選擇商品
 */
class GA4SelectItemEvent(
    override val transactionId: String?,
    override val currency: String?,
    override val items: List<GA4BaseEventItem>?
) : GA4BaseEvent(transactionId, currency, items) {

    override fun logEvent(context: Context) {
        logEvent(context, "select_item")
    }
}
