package tw.com.valrovio.ui

import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.NotificationId
import tw.com.valrovio.api.request.NotificationPushRequest
import tw.com.valrovio.api.request.NotificationStatusRequest
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.model.VersionCheck
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.NotificationRepository
import tw.com.valrovio.repository.home.HomeRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.util.Validation.CommonValidateWrapper
import tw.com.valrovio.util.logging.CrashlyticsLogger
import tw.com.valrovio.util.messaging.FirebaseTokenProvider

private const val VERSION_CHECK_SUCCESS = "Success"
private const val VERSION_CHECK_EMPTY = ""
private const val VERSION_CHECK_FORCE = "Force"
private const val VERSION_CHECK_SUGGESTION = "Suggestion"
private const val VERSION_CHECK_MAINTAIN = "Maintain"
private const val NOTIFICATION_READ_STATUS = "已讀"
private const val NOTIFICATION_PROMOTION = "08"
private const val NOTIFICATION_THREAD = "05"

class MainViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val homeRepository: HomeRepository,
    internal val memberRepository: MemberRepository,
    internal val notificationRepository: NotificationRepository,
    private val preferenceManager: PreferenceManager,
    private val validator: CommonValidateWrapper,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val firebaseTokenProvider: FirebaseTokenProvider,
    private val mainAnalyticsTracker: MainAnalyticsTracker
) : BaseViewModel() {

    private val _state = MutableStateFlow(MainContract.State())
    val state: StateFlow<MainContract.State> = _state.asStateFlow()

    private val _effect = MutableSharedFlow<MainContract.Effect>()
    val effect: SharedFlow<MainContract.Effect> = _effect.asSharedFlow()

    fun handleIntent(intent: MainContract.Intent) {
        when (intent) {
            is MainContract.Intent.VersionCheck -> versionCheck()
            is MainContract.Intent.GetBulletin -> getBulletin()
            is MainContract.Intent.GetUnreadCount -> getUnreadCount()
            is MainContract.Intent.InitializeCrashlytics -> initializeCrashlytics()
            is MainContract.Intent.InitializeFirebaseToken -> initializeFirebaseToken()
            is MainContract.Intent.SetBottomNavVisible ->
                _state.update { it.copy(isBottomNavVisible = intent.isVisible) }
            is MainContract.Intent.SetNotificationEditing ->
                _state.update { it.copy(isNotificationEditing = intent.isEditing) }
            is MainContract.Intent.SelectTab -> {
                // Keep this before selectTab. Once the tab is updated, the position would equal
                // selectedTab and logNavbar would never fire.
                logNavbar(intent.position, intent.navbarContent)
                selectTab(intent.position)
            }
            is MainContract.Intent.UpdateUnreadCount ->
                _state.update { it.copy(unreadCount = intent.count) }
            is MainContract.Intent.PushFirebaseToken -> pushFirebaseToken(intent.token)
            is MainContract.Intent.SetNotificationRead -> setNotificationRead(intent.notificationIds)
            is MainContract.Intent.PushNotification -> pushNotification(intent.id, intent.token)
            is MainContract.Intent.BulletinDisplayed -> onBulletinDisplayed(intent.bulletinNo)
            is MainContract.Intent.SkipSuggestionUpdate -> skipSuggestionUpdate(intent.updateNo)
            is MainContract.Intent.ProcessLaunchPayload -> processLaunchPayload(intent.payload)
            is MainContract.Intent.ProcessAppLink -> processAppLink(intent.uri)
            is MainContract.Intent.ProcessNotification -> processNotification(intent.payload)
        }
    }

    /**
     * When [navbarContent] is provided and the tab actually changed, log bottom-nav telemetry.
     */
    private fun logNavbar(position: Int, navbarContent: String?) {
        // A null navbarContent means no telemetry is wanted for this selection. The comparison
        // only works while selectedTab still holds the previous tab.
        val navbarValue = navbarContent ?: return
        if (_state.value.selectedTab != position) {
            mainAnalyticsTracker.logNavbar(navbarValue)
        }
    }

    /**
     * Updates the selected tab in the main state.
     */
    private fun selectTab(position: Int) {
        if (_state.value.selectedTab != position) {
            _state.update { it.copy(selectedTab = position) }
        }
    }

    /**
     * Calls app repository version check and updates state with version check result or error.
     */
    private fun versionCheck() = launchWithLoading {
        appRepository.versionCheck()
    } success {
        val vc = it.versionCheck
        // A response without a versionCheck block counts as success, not failure.
        if (vc == null) {
            _state.update { s -> s.copy(versionCheck = MainContract.State.VersionCheck.Success) }
        } else {
            _state.update { s -> s.copy(versionCheck = mapVersionCheckState(vc)) }
        }
    } failure { error ->
        val msg = when (error) {
            is ApiFailException -> error.alertMsg
            is ApiForbiddenException -> error.alertMsg ?: ""
            is ValroVioException -> error.alertMsg
            else -> error.message ?: ""
        }
        // Every error type ends up as Failed. When no message is available, the text falls back to
        // an empty string.
        _state.update { it.copy(versionCheck = MainContract.State.VersionCheck.Failed(msg)) }
    }

    /**
     * Fetches the bulletin and exposes it to the UI unless it was already displayed.
     */
    private fun getBulletin() = launch(false) {
        homeRepository.getBulletin()
    } success {
        val last = preferenceManager.lastBulletinNo
        // Numbers are compared as strings against the stored last-shown value. A matching bulletin
        // is dropped here, so it never reaches the UI twice.
        val bulletin = it?.takeIf { b -> b.bulletinNo.toString() != last }
        _state.update { s -> s.copy(pendingBulletin = bulletin) }
    } failure {
        _state.update { s -> s.copy(pendingBulletin = null) }
    }

    /**
     * Sets the device identifier as the Crashlytics user id.
     */
    private fun initializeCrashlytics() = launch(false) {
        // The id is stored with a "DeviceID: " prefix, not as the bare device id.
        crashlyticsLogger.setUserId("DeviceID: ${appRepository.deviceId}")
    }

    /**
     * Retrieves the Firebase token and uploads it.
     */
    private fun initializeFirebaseToken() = launch(false) {
        fetchFirebaseToken()
    } success { token ->
        token?.let { pushFirebaseToken(it) }
    }

    /**
     * Processes notification metadata, acknowledges reads, and routes to appropriate UI effects.
     */
    private fun processNotification(payload: MainContract.NotificationPayload) = launch {
        // Acknowledgement needs a non-empty id. Navigation below still runs whether or not the id
        // was present.
        payload.id?.takeIf { it.isNotEmpty() }?.let { id ->
            fetchFirebaseToken()?.let { token ->
                handleIntent(MainContract.Intent.PushNotification(id, token))
                handleIntent(MainContract.Intent.SetNotificationRead(listOf(id)))
            }
        }

        // Thread notifications only switch to tab 3 and return early, so no navigation effect is
        // emitted for them.
        if (payload.type == NOTIFICATION_THREAD) {
            _state.update { s -> s.copy(selectedTab = MainTabPosition.NOTICE) }
            return@launch
        }

        val navigation = if (payload.type == NOTIFICATION_PROMOTION) {
            MainContract.Effect.NotificationNavigation.OpenPromotion(payload.value)
        } else {
            MainContract.Effect.NotificationNavigation.Navigate(payload.type, payload.value, payload.text)
        }
        emitEffect(MainContract.Effect.Notification(navigation))
    }

    /**
     * Applies the requested tab from the launch payload and navigates by link type if one is given.
     */
    private fun processLaunchPayload(payload: MainLaunchPayload) {
        // The link type is only acted on when a tab is also requested. A link type on its own is
        // ignored.
        payload.requestedTab?.let { tab ->
            _state.update { s -> s.copy(selectedTab = tab) }
            payload.requestedLinkType?.let { type ->
                emitEffect(MainContract.Effect.NavigateByLinkType(type))
            }
        }
    }

    /**
     * Surfaces a navigation effect for a non-empty app link URI.
     */
    private fun processAppLink(uri: String) {
        if (uri.isEmpty()) return
        emitEffect(MainContract.Effect.NavigateByAppLink(uri))
    }

    /**
     * emit suspends, so it runs in a coroutine. With no active collector and no replay, the effect
     * is not delivered to any later collector.
     */
    private fun emitEffect(effect: MainContract.Effect) {
        launch {
            _effect.emit(effect)
        }
    }

    /**
     * Loads unread notification count and updates local state.
     */
    private fun getUnreadCount() {
        // A logged-out user gets a zero badge without a network call.
        if (!validator.checkLogin()) {
            _state.update { it.copy(unreadCount = 0) }
            return
        }

        launch {
            notificationRepository.getUnreadCount()
        } success { res ->
            _state.update { it.copy(unreadCount = res.unreadCount) }
        } failure { e ->
            if (e is ApiFailException) {
                // An ApiFailException here logs the user out. Other failures leave the current
                // count unchanged.
                preferenceManager.logout()
            }
        }
    }

    /**
     * Marks provided notification IDs as read and refreshes unread badge.
     */
    private fun setNotificationRead(notificationIds: List<String>) = launch {
        if (validator.checkLogin()) {
            val request = NotificationStatusRequest().apply {
                notificationIdList = notificationIds.map { NotificationId(it) }
                notificationStatus = NOTIFICATION_READ_STATUS
            }
            notificationRepository.setNotificationStatus(request)
            // Refreshes the badge after the status change. getUnreadCount repeats the login check
            // on its own.
            getUnreadCount()
        }
    }

    /**
     * Sends the notification id together with the push token to the server.
     */
    private fun pushNotification(
        id: String,
        token: String
    ) = launch {
        notificationRepository.pushNotification(
            NotificationPushRequest(id, token)
        )
    }

    /**
     * Uploads the Firebase token for push registration if it is not empty.
     */
    private fun pushFirebaseToken(token: String) = launch {
        // An empty token is never uploaded.
        if (token.isEmpty()) return@launch

        try {
            memberRepository.pushFirebaseToken(FirebaseToken().apply { pushId = token })
        } catch (e: UninitializedPropertyAccessException) {
            // Access to an uninitialized lateinit property is ignored.
        }
    }

    /**
     * Marks the bulletin number as seen and clears it from the UI state.
     */
    private fun onBulletinDisplayed(bulletinNo: String) = launch {
        // Persisting the number is what makes getBulletin skip this bulletin on later fetches.
        preferenceManager.updateLastBulletinNo(bulletinNo)
        _state.update { s -> s.copy(pendingBulletin = null) }
    }

    /**
     * Remembers the skipped suggested version and clears the update prompt.
     */
    private fun skipSuggestionUpdate(updateNo: Int) = launch {
        // This value is read by mapVersionCheckState to suppress the same suggestion on later
        // checks.
        preferenceManager.updatePassVersion(updateNo)
        _state.update { curr -> curr.copy(versionCheck = MainContract.State.VersionCheck.Success) }
    }

    // Helpers
    /**
     * Maps the raw version check payload into our typed MainContract.State.
     *
     * Handles skip-able suggestions and different update modes.
     */
    private fun mapVersionCheckState(versionCheck: VersionCheck): MainContract.State.VersionCheck {
        val msg = versionCheck.updateMsg.orEmpty()
        val url = versionCheck.updateUrl.orEmpty()
        val mode = versionCheck.updateMode.orEmpty()
        // A missing updateNo defaults to 0, and that value is what gets stored if the suggestion
        // is skipped.
        val no = versionCheck.updateNo ?: 0

        return when (mode) {
            // An empty or absent updateMode is treated like "Success", so no prompt is shown. An
            // unrecognised mode falls through to Failed and carries the server message.
            VERSION_CHECK_EMPTY -> MainContract.State.VersionCheck.Success
            VERSION_CHECK_SUCCESS -> MainContract.State.VersionCheck.Success
            VERSION_CHECK_MAINTAIN -> MainContract.State.VersionCheck.SystemMaintain(msg)
            VERSION_CHECK_SUGGESTION -> {
                // A suggestion is hidden only when the skipped number matches exactly. A newer
                // updateNo prompts again. Because a missing updateNo becomes 0, a stored
                // passVersion of 0 also hides a suggestion that has no number.
                if (preferenceManager.passVersion == no) {
                    MainContract.State.VersionCheck.Success
                } else {
                    MainContract.State.VersionCheck.SuggestionUpdate(msg, url, no)
                }
            }
            VERSION_CHECK_FORCE -> MainContract.State.VersionCheck.ForceUpdate(msg, url)
            else -> MainContract.State.VersionCheck.Failed(msg)
        }
    }

    /**
     * Suspends until the current Firebase token is obtained, abstracting callback style API.
     */
    private suspend fun fetchFirebaseToken(): String = suspendCancellableCoroutine { continuation ->
        firebaseTokenProvider.getToken { token ->
            if (continuation.isActive) {
                continuation.resume(token)
            }
        }
    }

}
