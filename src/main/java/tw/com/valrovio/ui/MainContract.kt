package tw.com.valrovio.ui

import tw.com.valrovio.model.ticket.Bulletin

interface MainContract {

    /**
     * Every field has a default, so State() is the starting state: version check Initial, no
     * pending bulletin, zero unread, bottom nav shown, tab 0.
     */
    data class State(
        val versionCheck: VersionCheck = VersionCheck.Initial,
        val pendingBulletin: Bulletin? = null,
        val unreadCount: Int = 0,
        val isBottomNavVisible: Boolean = true,
        val isNotificationEditing: Boolean = false,
        val selectedTab: Int = 0
    ) {

        sealed class VersionCheck {
            /**
             * Initial means no check result yet, which is distinct from Failed.
             */
            object Initial : VersionCheck()
            object Success : VersionCheck()
            data class ForceUpdate(val message: String, val url: String) : VersionCheck()
            /**
             * Only this update kind carries an updateNo, which SkipSuggestionUpdate also takes as
             * an Int.
             */
            data class SuggestionUpdate(
                val message: String,
                val url: String,
                val updateNo: Int
            ) : VersionCheck()

            data class SystemMaintain(val message: String) : VersionCheck()
            data class Failed(val message: String) : VersionCheck()
        }
    }

    /**
     * Only value and type are required; text and id may be null.
     */
    data class NotificationPayload(
        val value: String,
        val text: String?,
        val type: String,
        val id: String?
    )

    sealed class Intent {
        object VersionCheck : Intent()
        object GetBulletin : Intent()
        data class BulletinDisplayed(val bulletinNo: String) : Intent()
        data class SkipSuggestionUpdate(val updateNo: Int) : Intent()
        data class PushFirebaseToken(val token: String) : Intent()
        data class PushNotification(val id: String, val token: String) : Intent()
        data class UpdateUnreadCount(val count: Int) : Intent()
        object GetUnreadCount : Intent()
        /**
         * navbarContent defaults to null, so a tab can be selected by position alone.
         */
        data class SelectTab(val position: Int, val navbarContent: String? = null) : Intent()
        data class SetBottomNavVisible(val isVisible: Boolean) : Intent()
        data class ProcessLaunchPayload(val payload: MainLaunchPayload) : Intent()
        data class ProcessAppLink(val uri: String) : Intent()
        data class ProcessNotification(val payload: NotificationPayload) : Intent()
        data class SetNotificationEditing(val isEditing: Boolean) : Intent()
        data class SetNotificationRead(val notificationIds: List<String>) : Intent()
        object InitializeFirebaseToken : Intent()
        object InitializeCrashlytics : Intent()
    }

    sealed class Effect {
        data class NavigateByAppLink(val uri: String) : Effect()
        data class NavigateByLinkType(val linkType: String) : Effect()
        /**
         * navigation may be null, so handlers must accept a notification with no target.
         */
        data class Notification(val navigation: NotificationNavigation?) : Effect()

        sealed class NotificationNavigation {
            data class OpenPromotion(val value: String) : NotificationNavigation()
            data class Navigate(
                val type: String,
                val value: String,
                val text: String?
            ) : NotificationNavigation()
        }
    }

}
