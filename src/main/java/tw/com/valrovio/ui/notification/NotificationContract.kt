/*
 * Declares the contract for a notification list screen: the screen State, the Intents and UiEvents
 * that describe input, and the Effects that describe output. Effect wraps the two narrower sealed
 * types, NavigationEffect and AnalyticsEffect, through its Navigate and Analytics cases. Each
 * Delegate method lines up with one kind of output: toast, login, navigation, analytics or unread
 * count. The file holds only declarations and no behaviour.
 */
package tw.com.valrovio.ui.notification

import tw.com.valrovio.model.notification.NotificationItem

interface NotificationContract {
    /**
     * These events appear among Effects only inside Effect.Analytics, so a single Effect stream
     * carries them.
     */
    sealed class AnalyticsEffect {
        data class NotificationClicked(val date: String, val title: String) : AnalyticsEffect()
        data class NotificationViewed(val pushType: String, val title: String, val linkType: String?) : AnalyticsEffect()
        data class NotificationsDeleted(val count: Int) : AnalyticsEffect()
        object ListViewed : AnalyticsEffect()
    }

    sealed class NavigationEffect {
        object Login : NavigationEffect()
        data class Detail(
            val pushType: String,
            val title: String,
            val content: String,
            val date: String,
            val notificationId: String,
        ) : NavigationEffect()

        /**
         * Link is the only destination with an optional field.
         */
        data class Link(
            val linkType: String,
            val linkValue: String,
            val linkTimeIso: String? = null,
            val notificationId: String,
        ) : NavigationEffect()
    }

    sealed class Effect {
        object ScrollToTop : Effect()
        object NotifyUnreadCount : Effect()
        data class NotificationsDeleted(val deletedCount: Int) : Effect()
        data class Analytics(val event: AnalyticsEffect) : Effect()
        data class ShowToast(val message: String) : Effect()
        data class Navigate(val destination: NavigationEffect) : Effect()
    }

    interface Delegate {
        fun showToast(message: String)
        fun goToLogin()
        fun navigate(destination: NavigationEffect)
        fun trackAnalytics(event: AnalyticsEffect)
        fun notifyUnreadCount()
        fun tryClick(): Boolean
    }

    /**
     * The defaults describe a screen with nothing listed, selected or filtered. hasMore starts
     * true even though the list is empty.
     */
    data class State(
        val toolbarTitle: String = "",
        val notifications: List<NotificationItem> = emptyList(),
        val selectedNotificationIds: Set<String> = emptySet(),
        val availableFilters: List<Filter> = emptyList(),
        val currentFilter: Filter? = null,
        val isFilterVisible: Boolean = false,
        val isEditing: Boolean = false,
        val isLoginRequired: Boolean = false,
        val isRefreshing: Boolean = false,
        val hasMore: Boolean = true,
        val errorMessage: String? = null,
    )

    /**
     * Several Intents carry the same payload as a UiEvent, such as hasSelection, filter,
     * lastVisible and notificationId.
     */
    sealed class Intent {
        data class Initialize(val defaultAllTitle: String) : Intent()
        object Refresh : Intent()
        data class LoadMore(val lastVisible: Int) : Intent()
        object GoToLogin : Intent()
        data class DeleteNotification(val hasSelection: Boolean) : Intent()
        data class HandleBroadcast(val type: BroadcastType) : Intent()
        /**
         * enabled defaults to null, so ToggleEditing() can be built without a value.
         */
        data class ToggleEditing(val enabled: Boolean? = null) : Intent()
        object SetFilterVisible : Intent()
        data class ChangeFilter(val filter: Filter?) : Intent()
        data class NotificationClicked(val notificationId: String) : Intent()
        data class LoginStateChanged(val isLoggedIn: Boolean) : Intent()
    }

    sealed class UiEvent {
        object OnTitleClick : UiEvent()
        object OnLoginButtonClick : UiEvent()
        object OnFilterCloseClick : UiEvent()
        object OnEditButtonClick : UiEvent()
        object OnRefreshButtonClick : UiEvent()
        data class OnDeleteButtonClick(val hasSelection: Boolean) : UiEvent()
        data class OnFilterSelected(val filter: Filter?) : UiEvent()
        object OnReTryButtonClick : UiEvent()
        data class OnLastVisibleItemChanged(val lastVisible: Int) : UiEvent()
        data class OnNotificationClick(val notificationId: String) : UiEvent()
        object OnRefreshSwipe : UiEvent()
    }

    /**
     * As a data class, two Filters with equal title and pushType compare equal, even if they are
     * separate instances.
     */
    data class Filter(
        val title: String,
        val pushType: String?
    )

    enum class BroadcastType { NOTIFICATION_RECEIVED }
}
