package tw.com.valrovio.firebase.ecommerce.event

import android.content.Context
import tw.com.valrovio.firebase.ecommerce.item.GA4BaseEventItem

/**
 * 檢視商品
 */
class GA4ViewItemEvent(
    override val transactionId: String?,
    override val currency: String?,
    override val items: List<GA4BaseEventItem>?,
    val previousScreen: String?
) : GA4BaseEvent(transactionId, currency, items) {

    /**
     * Logs under the GA4 event name view_item, sending the base bundle fields.
     */
    override fun logEvent(context: Context) {
        logEvent(context, "view_item")
    }
}
