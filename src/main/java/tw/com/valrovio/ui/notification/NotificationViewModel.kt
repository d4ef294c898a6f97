/*
 * Drives a notification list screen through a single intent entry point, keeps screen data in a
 * state flow and sends one-shot actions through an effect flow. Paged results are built up in a
 * private list. Filter, page index and paging flags sit next to that list, so loading, deleting
 * and marking as read all work on the same data. Every load runs only after a login check. Every
 * successful load rebuilds the filter choices, publishes the list and asks for the unread count.
 */
package tw.com.valrovio.ui.notification

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.api.request.NotificationId
import tw.com.valrovio.api.request.NotificationStatusRequest
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.model.notification.Notification
import tw.com.valrovio.model.notification.NotificationItem
import tw.com.valrovio.repository.NotificationRepository
import tw.com.valrovio.util.DateFormat
import tw.com.valrovio.util.Validation.CommonValidateWrapper

/**
 * Collaborators are supplied by the injection constructor; the validator is used only for the
 * login check before each load.
 */
class NotificationViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val validator: CommonValidateWrapper,
) : BaseViewModel() {

    /**
     * Screen state is changed only through update with copy, so every change starts from the
     * latest value.
     */
    private val _state = MutableStateFlow(NotificationContract.State())
    val state: StateFlow<NotificationContract.State> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing is collecting is
     * dropped, not queued.
     */
    private val _effect = MutableSharedFlow<NotificationContract.Effect>()
    val effect: SharedFlow<NotificationContract.Effect> = _effect.asSharedFlow()

    /**
     * Every page loaded since the last reset, in arrival order; clicks and markAsRead look up
     * items here, not in the state.
     */
    private val cachedNotifications = mutableListOf<NotificationItem>()
    /**
     * Null until initialize or applyFilter sets it; buildFilters may replace it after each load.
     */
    private var currentFilter: NotificationContract.Filter? = null
    /**
     * Next page to request, starting at 1; it moves forward only after a full page arrives.
     */
    private var currentPageIndex = 1
    private val pageSize = 30
    /**
     * Stays true while the last page was full; a reset sets it back to true.
     */
    private var hasMore = true
    /**
     * Guards against overlapping load-more requests; it is cleared in the finally block of the
     * load or on the logged-out path.
     */
    private var isLoadingMore = false
    /**
     * Title of the unfiltered choice, taken from initialize and reused whenever a Filter with a
     * null pushType is built.
     */
    private var allFilterTitle: String = ""

    /**
     * Single dispatcher from UI intents to the private handlers below; the when is exhaustive over
     * the intent types it names.
     */
    fun handleIntent(intent: NotificationContract.Intent) {
        when (intent) {
            NotificationContract.Intent.GoToLogin -> goToLogin()
            is NotificationContract.Intent.Initialize -> initialize(intent.defaultAllTitle)
            NotificationContract.Intent.Refresh -> refreshNotifications()
            is NotificationContract.Intent.LoadMore -> loadMore()
            is NotificationContract.Intent.ChangeFilter -> applyFilter(intent.filter)
            is NotificationContract.Intent.SetFilterVisible -> setFilterVisibility()
            is NotificationContract.Intent.ToggleEditing -> toggleEditing(intent.enabled)
            is NotificationContract.Intent.NotificationClicked -> handleNotificationClicked(intent.notificationId)
            is NotificationContract.Intent.HandleBroadcast -> handleBroadcast(intent.type)
            is NotificationContract.Intent.LoginStateChanged -> handleLoginStateChanged(intent.isLoggedIn)

            is NotificationContract.Intent.DeleteNotification -> { deleteNotification(intent.hasSelection) }
        }
    }

    private fun goToLogin() {
        emitEffect(NotificationContract.Effect.Navigate(NotificationContract.NavigationEffect.Login))
    }

    /**
     * The title is always updated, but an existing filter is kept, so a second initialize reloads
     * with the filter already chosen.
     */
    private fun initialize(defaultAllTitle: String) {
        allFilterTitle = defaultAllTitle
        if (currentFilter == null) {
            currentFilter = NotificationContract.Filter(title = defaultAllTitle, pushType = null)
        }
        loadNotifications(reset = true)
    }

    private fun refreshNotifications() {
        loadNotifications(reset = true)
    }

    /**
     * Loads the next page only when more pages may exist, at least one page is cached and no
     * load-more is running.
     */
    private fun loadMore() {
        // With an empty cache there is nothing to append to, so paging waits for a reset load.
        if (hasMore && cachedNotifications.isNotEmpty() && !isLoadingMore) {
            isLoadingMore = true
            loadNotifications(reset = false)
        }
    }

    /**
     * Selection is cleared and the panel is closed before the reload, because the reset load
     * replaces the whole list.
     */
    private fun applyFilter(filter: NotificationContract.Filter?) {
        // A null filter means the unfiltered choice, built with the stored all title.
        currentFilter = filter ?: NotificationContract.Filter(title = allFilterTitle, pushType = null)
        _state.update { state ->
            state.copy(
                toolbarTitle = currentFilter?.title ?: allFilterTitle,
                selectedNotificationIds = emptySet(),
                currentFilter = currentFilter,
                isFilterVisible = false,
            )
        }

        loadNotifications(reset = true)
    }

    /**
     * With no argument the visibility flips; the intent handler always calls it that way.
     */
    private fun setFilterVisibility(visible: Boolean = !_state.value.isFilterVisible) {
        _state.update { state ->
            state.copy(isFilterVisible = visible)
        }
    }

    /**
     * Null enabled flips the mode. Turning editing off clears the selection, and turning it on
     * keeps the current selection.
     */
    private fun toggleEditing(enabled: Boolean?) {
        val enable = enabled ?: !_state.value.isEditing
        _state.update { state ->
            state.copy(isEditing = enable, selectedNotificationIds = if (enable) state.selectedNotificationIds else emptySet())
        }
    }

    /**
     * In editing mode a click toggles selection; otherwise it navigates and marks the item read.
     */
    private fun handleNotificationClicked(notificationId: String) {
        if (state.value.isEditing) {
            updateSelection(notificationId)
        } else {
            navigateByNotification(notificationId)
        }

    }

    /**
     * Adds the id if it is missing and removes it if it is there, so a second click on the same
     * item deselects it.
     */
    private fun updateSelection(
        notificationId: String,
    ) {
        _state.update { state ->
            val newSelected = state.selectedNotificationIds.toMutableSet()
            if (state.selectedNotificationIds.contains(notificationId)) {
                newSelected.remove(notificationId)
            } else {
                newSelected.add(notificationId)
            }

            state.copy(selectedNotificationIds = newSelected)
        }
    }

    /**
     * The caller decides whether something is selected; without a selection only a toast effect is
     * sent.
     */
    private fun deleteNotification(hasSelection: Boolean){
        if(hasSelection){
            deleteSelected()
        } else {
            deleteNothing()
        }
    }
    private fun deleteNothing() {
        emitEffect(NotificationContract.Effect.ShowToast("請先選擇要刪除的通知"))
    }

    /**
     * Ids are read once before launching, so selection changes during the request do not affect
     * what is deleted.
     */
    private fun deleteSelected() {
        val ids = _state.value.selectedNotificationIds
        if (ids.isEmpty()) return

        // Sends one delete request for all selected ids, then reloads the first page inside the
        // same block. The returned count goes to success only after the reload.
        launchWithLoading {
            val request = NotificationStatusRequest().apply {
                notificationIdList = ids.map { NotificationId(it) }
                notificationStatus = DELETE_STATUS
            }
            notificationRepository.setNotificationStatus(request)
            // The reset reload already clears selection and editing in processNotificationResult;
            // success clears them again as well.
            loadNotificationsInternal(reset = true)
            ids.size
        }.success { count ->
            _state.update { state ->
                state.copy(
                    isEditing = false,
                    selectedNotificationIds = emptySet(),
                )
            }
            emitEffect(NotificationContract.Effect.NotificationsDeleted(count))
            emitEffect(NotificationContract.Effect.NotifyUnreadCount)
            emitEffect(
                NotificationContract.Effect.Analytics(
                    NotificationContract.AnalyticsEffect.NotificationsDeleted(count),
                ),
            )
        }
    }

    /**
     * Items not in the cache are ignored; the link type decides between the detail page and a link
     * target.
     */
    private fun navigateByNotification(
        notificationId: String,
    ) {
        val targetItem = cachedNotifications.find { it.notificationId == notificationId } ?: return
        // Link type "05" or an empty link type opens the in-app detail page
        if (targetItem.linkType == "05" || targetItem.linkType.isEmpty()) {
            openDetail(notificationId)
        } else {
            openLink(notificationId)
        }

    }

    /**
     * Emits navigation, an unread-count refresh and two analytics events, then marks the item read
     * on the server. The blank link type is sent as null in the viewed event.
     */
    private fun openDetail(
        notificationId: String,
    ) {
        val item =
            cachedNotifications.find { it.notificationId == notificationId } ?: return
        emitEffect(
            NotificationContract.Effect.Navigate(
                NotificationContract.NavigationEffect.Detail(
                    pushType = item.pushType,
                    title = item.pushTitle,
                    content = item.pushContent,
                    date = item.inputTime,
                    notificationId = notificationId,
                ),
            ),
        )
        emitEffect(NotificationContract.Effect.NotifyUnreadCount)
        emitEffect(
            NotificationContract.Effect.Analytics(
                NotificationContract.AnalyticsEffect.NotificationClicked(
                    date = item.inputTime.toGaDate(),
                    title = item.pushTitle,
                ),
            ),
        )
        emitEffect(
            NotificationContract.Effect.Analytics(
                NotificationContract.AnalyticsEffect.NotificationViewed(
                    pushType = item.pushType,
                    title = item.pushTitle,
                    linkType = item.linkType.takeIf { it.isNotBlank() },
                ),
            ),
        )
        markAsRead(notificationId)
    }

    /**
     * Same steps as openDetail, but it navigates with link type and parameters, and the viewed
     * event carries the link type unchanged.
     */
    private fun openLink(
        notificationId: String,
    ) {
        val item =
            cachedNotifications.find { it.notificationId == notificationId } ?: return
        emitEffect(
            NotificationContract.Effect.Navigate(
                NotificationContract.NavigationEffect.Link(
                    item.linkType,
                    item.linkParams,
                    item.inputTime,
                    notificationId,
                ),
            ),
        )
        emitEffect(NotificationContract.Effect.NotifyUnreadCount)
        emitEffect(
            NotificationContract.Effect.Analytics(
                NotificationContract.AnalyticsEffect.NotificationClicked(
                    date = item.inputTime.toGaDate(),
                    title = item.pushTitle,
                ),
            ),
        )
        emitEffect(
            NotificationContract.Effect.Analytics(
                NotificationContract.AnalyticsEffect.NotificationViewed(
                    pushType = item.pushType,
                    title = item.pushTitle,
                    linkType = item.linkType,
                ),
            ),
        )
        markAsRead(notificationId)

    }

    /**
     * Only a received-notification broadcast triggers a reset reload; other broadcast types are
     * ignored.
     */
    private fun handleBroadcast(type: NotificationContract.BroadcastType) {
        if (type == NotificationContract.BroadcastType.NOTIFICATION_RECEIVED) {
            loadNotifications(reset = true)
        }
    }

    /**
     * Logging in reloads from page 1. Logging out drops the cached pages and shows the login
     * prompt without a request.
     */
    private fun handleLoginStateChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            _state.update { it.copy(isLoginRequired = false) }
            loadNotifications(reset = true)
        } else {
            cachedNotifications.clear()
            _state.update {
                it.copy(
                    notifications = emptyList(),
                    selectedNotificationIds = emptySet(),
                    isEditing = false,
                    isLoginRequired = true,
                    hasMore = false,
                )
            }
        }
    }

    /**
     * Entry point for every load. It checks login, marks refreshing on reset and runs
     * loadNotificationsInternal in a coroutine.
     */
    private fun loadNotifications(reset: Boolean) {
        val loggedIn = validator.checkLogin()
        // When not logged in, nothing is requested and the screen is put in the same emptied,
        // login-required state as on logout.
        if (!loggedIn) {
            isLoadingMore = false
            cachedNotifications.clear()
            _state.update {
                it.copy(
                    notifications = emptyList(),
                    selectedNotificationIds = emptySet(),
                    isEditing = false,
                    isLoginRequired = true,
                    hasMore = false,
                )
            }
            return
        }
        // Only reset loads show the refresh indicator; processNotificationResult and onException
        // clear it.
        if (reset) {
            _state.update { it.copy(isRefreshing = true, errorMessage = null) }
        }
        launch {
            try {
                loadNotificationsInternal(reset)
            } finally {
                // The flag is cleared in finally, so a failed load-more does not block later
                // load-more calls.
                if (!reset) isLoadingMore = false
            }
        }
    }

    /**
     * Suspends until the page has been fetched and applied, which lets deleteSelected wait for the
     * reload before it reports the result.
     */
    private suspend fun loadNotificationsInternal(reset: Boolean) {
        // A reset starts again from page 1 and assumes more pages exist until a short page
        // arrives.
        if (reset) {
            currentPageIndex = 1
            hasMore = true
        } else if (!hasMore) {
            // A load-more after the final page returns without a request.
            return
        }

        val result = fetchNotifications(currentPageIndex)
        processNotificationResult(result, reset)

    }

    /**
     * A null pushType is sent as an empty string, which is how the unfiltered list is requested.
     */
    private suspend fun fetchNotifications(pageIndex: Int): Notification {
        return notificationRepository.getNotificationList(
            NOTIFICATION_CODE,
            pageIndex = pageIndex,
            pageSize = pageSize,
            pushType = currentFilter?.pushType.orEmpty(),
        )
    }

    /**
     * Replaces the cache on reset and appends on load-more, then publishes a copy of the cache so
     * later changes to the cache do not change the published state.
     */
    private fun processNotificationResult(result: Notification, reset: Boolean) {
        if (reset) {
            cachedNotifications.clear()
        }
        cachedNotifications.addAll(result.notificationList)
        // With pageSize 30, a page of 30 items keeps paging open and moves the index from 1 to 2;
        // a page of 12 closes paging and leaves the index alone.
        hasMore = result.notificationList.size == pageSize
        if (hasMore) {
            currentPageIndex += 1
        }
        // Must run before activeFilter is read, because buildFilters may replace currentFilter.
        val filters = buildFilters(result)
        val activeFilter = currentFilter ?: NotificationContract.Filter(title = allFilterTitle, pushType = null)
        _state.update { state ->
            state.copy(
                isRefreshing = false,
                hasMore = hasMore,
                notifications = cachedNotifications.toList(),
                toolbarTitle = activeFilter.title,
                availableFilters = filters,
                currentFilter = activeFilter,
                isFilterVisible = false,
                selectedNotificationIds = if (reset) emptySet() else state.selectedNotificationIds,
                isEditing = if (reset) false else state.isEditing,
                isLoginRequired = false,
                errorMessage = null,
            )
        }
        // Every successful load asks for the unread count; only reset loads scroll to the top and
        // report a list view.
        emitEffect(NotificationContract.Effect.NotifyUnreadCount)
        if (reset) {
            emitEffect(NotificationContract.Effect.ScrollToTop)
            emitEffect(NotificationContract.Effect.Analytics(NotificationContract.AnalyticsEffect.ListViewed))
        }

    }

    /**
     * The all choice always comes first, followed by one filter for each push type returned by the
     * server, in server order.
     */
    private fun buildFilters(result: Notification): List<NotificationContract.Filter> {
        val allFilter = NotificationContract.Filter(title = allFilterTitle, pushType = null)
        val filters = mutableListOf(allFilter)
        filters.addAll(result.pushTypeList.map { type ->
            NotificationContract.Filter(title = type.pushText, pushType = type.pushValue)
        })
        val activeFilter = currentFilter
        // Matching is by pushType, so the stored filter takes the server's current title. If its
        // type is no longer offered, the filter falls back to all.
        currentFilter = if (activeFilter == null) {
            allFilter
        } else {
            filters.find { it.pushType == activeFilter.pushType } ?: allFilter
        }
        return filters
    }

    /**
     * The cached item and the state change only after the server request succeeds; a failure
     * leaves the item marked unread.
     */
    private fun markAsRead(notificationId: String) {
        launch {
            val request = NotificationStatusRequest().apply {
                notificationIdList = listOf(NotificationId(notificationId))
                notificationStatus = READ_STATUS
            }
            notificationRepository.setNotificationStatus(request)
            notificationId
        }.success { targetId ->

            val updatedList = cachedNotifications.map {
                // Items are replaced with copies instead of being changed in place; every other
                // item is kept as it is.
                if (it.notificationId == targetId) it.copy(unreadMark = false) else it
            }
            // The cache is refilled from the mapped list, so it stays in step with the list just
            // published.
            cachedNotifications.clear()
            cachedNotifications.addAll(updatedList)
            _state.update { state -> state.copy(notifications = updatedList) }
            emitEffect(NotificationContract.Effect.NotifyUnreadCount)
        }
    }

    /**
     * Each effect is emitted in its own coroutine, so callers never suspend while collectors are
     * slow.
     */
    private fun emitEffect(effect: NotificationContract.Effect) {
        launch {
            _effect.emit(effect)
        }
    }

    /**
     * Turns a timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss into a date-only yyyy/MM/dd string
     * for analytics.
     */
    private fun String.toGaDate(): String {
        val date = DateFormat.parseStringToDate(this, "yyyy-MM-dd'T'HH:mm:ss")
        return DateFormat.formatDateToString(date, "yyyy/MM/dd")
    }

    /**
     * Stops the refresh indicator and shows the error both in state and as a toast.
     */
    override fun onException(throwable: Throwable) {
        super.onException(throwable)
        // Uses the message if it is not blank, then the localized message, then the class name; an
        // IOException with a blank message shows "IOException".
        val raw = throwable.message?.takeIf { it.isNotBlank() }
            ?: throwable.localizedMessage?.takeIf { it.isNotBlank() }
            ?: throwable.javaClass.simpleName
        val detailed = raw
        _state.update { it.copy(isRefreshing = false, errorMessage = detailed) }
        emitEffect(NotificationContract.Effect.ShowToast(detailed))
    }

    /**
     * Status and list-code values sent to the repository in requests.
     */
    companion object {
        private const val READ_STATUS = "已讀"
        private const val DELETE_STATUS = "刪除"
        private const val NOTIFICATION_CODE = "Notification"
    }
}
