package tw.com.valrovio.firebase.ecommerce.event

import android.content.Context
import tw.com.valrovio.firebase.FirebaseAnalyticManager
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
     * The previous screen is added only when non-null, so an absent one is left out.
     */
    override fun toBundle() = super.toBundle().also {
        if (previousScreen != null) it.putString(FirebaseAnalyticManager.Param.PREV_SCREEN_NAME, previousScreen)
    }

    /**
     * Logs under the GA4 event name view_item, sending the base bundle fields and the previous
     * screen.
     */
    override fun logEvent(context: Context) {
        logEvent(context, "view_item")
    }
}
