/*
 * Turns each notification analytics effect into one Firebase log event through
 * FirebaseAnalyticManager. Viewing the list sends an empty bundle, and a click logs the date and
 * title. Viewing a notification logs its link type, title and push type, and a deletion logs how
 * many notifications were removed.
 */
package tw.com.valrovio.ui.notification

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent

object NotificationAnalyticsTracker {
    fun track(
        context: Context,
        event: NotificationContract.AnalyticsEffect
    ) {
        when (event) {
            is NotificationContract.AnalyticsEffect.ListViewed -> {
                // An empty Bundle is passed because this event carries no parameters.
                FirebaseAnalyticManager.setLogEvent(context, Bundle(), OtherEvent.APP_NOTI_VIEW_LIST)
            }
            is NotificationContract.AnalyticsEffect.NotificationClicked -> {
                // The date goes into TD_category and the title into TD_content, under
                // APP_NOTIFY_GA4 rather than the APP_NOTI_ names the other events use.
                FirebaseAnalyticManager.setLogEvent(
                    context,
                    bundleOf(
                        "TD_category" to event.date,
                        "TD_content" to event.title
                    ),
                    OtherEvent.APP_NOTIFY_GA4
                )
            }
            is NotificationContract.AnalyticsEffect.NotificationViewed -> {
                FirebaseAnalyticManager.setLogEvent(
                    context,
                    bundleOf(
                        "item_id" to (event.linkType ?: ""),
                        "item_name" to event.title,
                        "item_type" to event.pushType
                    ),
                    OtherEvent.APP_NOTI_VIEW
                )
            }
            is NotificationContract.AnalyticsEffect.NotificationsDeleted -> {
                FirebaseAnalyticManager.setLogEvent(
                    context,
                    bundleOf("deleted_count" to event.count),
                    OtherEvent.APP_NOTI_REMOVE
                )
            }
        }
    }
}
