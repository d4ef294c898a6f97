/*
 * Base for the ecommerce events. It turns the transaction id, currency and items into a Bundle and
 * hands that bundle to FirebaseAnalyticManager under a name each subclass picks.
 */
package tw.com.valrovio.firebase.ecommerce.event

import android.content.Context
import android.os.Bundle
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.GA4Constant
import tw.com.valrovio.firebase.ecommerce.item.GA4BaseEventItem

abstract class GA4BaseEvent(
    open val transactionId: String?,
    open val currency: String?,
    open val items: List<GA4BaseEventItem>?
) {
    open fun toBundle() = Bundle().also {
        // The transaction id is written even when it is null, unlike currency, which is left out
        // when null.
        it.putString(GA4Constant.Param.TRANSACTION_ID, transactionId)
        if (currency != null) it.putString(GA4Constant.Param.CURRENCY, currency)
        // A null items list stores a null array. Otherwise each item's toBundle result is stored
        // in list order.
        it.putParcelableArray(GA4Constant.Param.ITEMS, items?.map { it.toBundle() }?.toTypedArray())
    }

    fun logEvent(context: Context, name: String) {
        FirebaseAnalyticManager.logEvent(context, name, toBundle())
    }

    abstract fun logEvent(context: Context)
}
