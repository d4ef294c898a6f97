/*
 * Hosts the notification list as a Compose screen driven by NotificationViewModel, and connects it
 * to the activity-wide MainViewModel, app broadcasts and activity navigation. UI events from
 * NotificationRoute become Intents for the view model. Its effects come back through a Delegate
 * built by the fragment, which turns them into toasts, navigation, analytics and unread-count
 * requests. The fragment mirrors the latest screen state in currentState so it can keep the edit
 * flag in sync with MainViewModel in both directions. The broadcast receiver lives from onCreate
 * to onDestroy, while content, collectors and the Initialize intent are set up in that order in
 * onViewCreated.
 */
package tw.com.valrovio.ui.notification

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.R
import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.base.bindViewModel
import tw.com.valrovio.extension.collectFlow
import tw.com.valrovio.fcm.FirebaseMessagingServiceReceive
import tw.com.valrovio.receiver.ValrovioBroadcastReceiver
import tw.com.valrovio.receiver.ValrovioBroadcastReceiver.ValrovioBroadcastReceiverListener
import tw.com.valrovio.ui.MainContract
import tw.com.valrovio.ui.MainViewModel
import tw.com.valrovio.ui.common.CouponDialog
import tw.com.valrovio.ui.member.LoginState
import tw.com.valrovio.ui.notification.NotificationContract.AnalyticsEffect
import tw.com.valrovio.ui.notification.NotificationContract.BroadcastType
import tw.com.valrovio.ui.notification.NotificationContract.Delegate
import tw.com.valrovio.ui.notification.NotificationContract.Intent
import tw.com.valrovio.ui.notification.NotificationContract.NavigationEffect
import tw.com.valrovio.ui.notification.NotificationContract.State
import tw.com.valrovio.util.AppPageProfile
import tw.com.valrovio.util.ClickDebouncer
import tw.com.valrovio.util.Navigator
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Also acts as the broadcast listener, so login changes and push arrivals reach the view model
 * even while the screen is not being composed.
 */
@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment(), ValrovioBroadcastReceiverListener {

    /**
     * Assigned in onCreateContentView, which must run before setComposeContent reads it in
     * onViewCreated.
     */
    private lateinit var composeView: ComposeView
    private val viewModel: NotificationViewModel by bindViewModel()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val clickDebouncer = ClickDebouncer()

    /**
     * A counter rather than a flag, because StateFlow drops equal values: each scroll request adds
     * one (0, 1, 2…), so every request is a new value that the screen can react to.
     */
    private val scrollToTopSignal = MutableStateFlow(0)

    private lateinit var receiver: ValrovioBroadcastReceiver

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. Only a result code of 1 carrying a QrCodeDataResponse
     * under "QRCODE_DATA" opens a CouponDialog; any other result is ignored.
     */
    private val promoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1) {
            val qrCodeData =
                    result.data?.getSerializableExtra("QRCODE_DATA") as? QrCodeDataResponse
            if (qrCodeData != null) {
                val couponDialog = CouponDialog(context(), qrCodeData)
                couponDialog.show()
                return@registerForActivityResult
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is passed as the listener, so received intents are routed to
        // onBroadcastReceive below.
        receiver = ValrovioBroadcastReceiver(this)

        val filter =
                IntentFilter().apply {
                    addAction("tw.com.valrovio.ui.member")
                    addAction("tw.com.valrovio.fcm")
                }

        // Not exported, so broadcasts on these two actions from other apps are not delivered to
        // this receiver.
        ContextCompat.registerReceiver(
                baseActivity,
                receiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Unregisters the receiver registered in onCreate. This runs before super.onDestroy.
     */
    override fun onDestroy() {
        requireActivity().unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onCreateContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the view's lifecycle is destroyed, so a recreated view
        // gets a fresh composition rather than reusing the old one.
        composeView =
                ComposeView(requireContext()).apply {
                    setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is set before the collectors start and before Initialize is sent, so the first
        // emitted state and effects have a screen to land on. Initialize receives the localized
        // "all" label from resources.
        setComposeContent()
        setViewModel()
        viewModel.handleIntent(Intent.Initialize(getString(R.string.all_notification)))
    }

    /**
     * A login refreshes the data, while a failed login only marks the screen as logged out without
     * reloading.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        viewModel.handleIntent(Intent.Refresh)
    }

    override fun onLoginFail() {
        viewModel.handleIntent(Intent.LoginStateChanged(false))
    }

    override fun onReLoad() {
        viewModel.handleIntent(Intent.Refresh)
    }

    /**
     * The login-state and push checks are independent, so a single intent carrying both extras
     * triggers both intents. LoginState values other than LOGIN and LOGOUT are ignored.
     */
    override fun onBroadcastReceive(intent: android.content.Intent) {
        (intent.getSerializableExtra("loginState_MemberFragment") as? LoginState)?.let {
                state ->
            when (state) {
                LoginState.LOGIN -> {
                    viewModel.handleIntent(Intent.LoginStateChanged(true))
                }
                LoginState.LOGOUT -> {
                    viewModel.handleIntent(Intent.LoginStateChanged(false))
                }
                else -> {}
            }
        }

        // Compared by equality against FCM_RECEIVE. An absent extra is null and never matches.
        if (intent.getSerializableExtra("FirebaseMessagingService_onMessageReceived") ==
                        FirebaseMessagingServiceReceive.FCM_RECEIVE
        ) {
            viewModel.handleIntent(Intent.HandleBroadcast(BroadcastType.NOTIFICATION_RECEIVED))
        }
    }

    private fun setComposeContent() {
        // The delegate is created once per setContent call and captured by the route for the whole
        // composition.
        val uiDelegate: Delegate = createUiDelegate()

        composeView.setContent {
            NotificationRoute(
                    viewModel = viewModel,
                    uiDelegate = uiDelegate,
                    onScrollToTop = { scrollToTopSignal.update { it + 1 } },
                    scrollToTopSignal = scrollToTopSignal
            )
        }
    }

    /**
     * Starts as a default State until the first emission. The main-state collector reads it to
     * tell whether this screen is still in edit mode.
     */
    private var currentState = State()

    private fun setViewModel() {
        collectFlow(viewModel.state) { state ->
            currentState = state
            updateBottomNavigation(state)
        }
        // Edit mode can be ended from outside: if this screen is editing, for example isEditing
        // true, but MainViewModel reports isNotificationEditing false, the screen is told to stop
        // editing.
        collectFlow(mainViewModel.state) { mainState ->
            if (currentState.isEditing && !mainState.isNotificationEditing) {
                viewModel.handleIntent(Intent.ToggleEditing(false))
            }
        }
    }

    private fun handleNavigation(navigation: NavigationEffect) {
        when (navigation) {
            is NavigationEffect.Login -> goToLogin()
            is NavigationEffect.Detail ->
                    startActivity(
                            NotificationDetailActivity.getIntent(
                                    context(),
                                    navigation.pushType,
                                    navigation.title,
                                    navigation.content,
                                    navigation.date
                            )
                    )
            is NavigationEffect.Link -> {
                // Only BULLETIN links pass linkTimeIso to Navigator. All other link types use the
                // three-argument overload.
                val intent =
                        when (navigation.linkType) {
                            AppPageProfile.BULLETIN.linkType ->
                                    Navigator.getIntent(
                                            context(),
                                            navigation.linkType,
                                            navigation.linkValue,
                                            navigation.linkTimeIso
                                    )
                            else ->
                                    Navigator.getIntent(
                                            context(),
                                            navigation.linkType,
                                            navigation.linkValue
                                    )
                        }
                // PROMO_GET goes through promoLauncher so its result can open the coupon dialog.
                // Everything else, including a null intent, is handed to safeStartActivity.
                if (navigation.linkType == AppPageProfile.PROMO_GET.linkType && intent != null) {
                    promoLauncher.launch(intent)
                } else {
                    safeStartActivity(intent)
                }
            }
        }
    }

    /**
     * An anonymous object that captures the fragment, so every delegate call runs against this
     * fragment's context, view models and debouncer.
     */
    private fun createUiDelegate(): Delegate =
            object : Delegate {
                override fun notifyUnreadCount() {
                    mainViewModel.handleIntent(MainContract.Intent.GetUnreadCount)
                }

                override fun navigate(destination: NavigationEffect) {
                    handleNavigation(destination)
                }

                override fun showToast(message: String) {
                    Toast.makeText(context(), message, Toast.LENGTH_SHORT).show()
                }

                override fun goToLogin() {
                    this@NotificationFragment.goToLogin()
                }

                override fun trackAnalytics(event: AnalyticsEffect) {
                    NotificationAnalyticsTracker.track(requireContext(), event)
                }

                // All taps checked through the delegate share one ClickDebouncer instance.
                override fun tryClick(): Boolean = clickDebouncer.tryClick()
            }

    /**
     * Runs on every state emission. The bottom nav is hidden exactly while editing, and the same
     * flag is pushed to MainViewModel so the collector in setViewModel can later detect an
     * external change.
     */
    private fun updateBottomNavigation(state: State) {
        // Hide bottom nav when editing
        mainViewModel.handleIntent(
                tw.com.valrovio.ui.MainContract.Intent.SetBottomNavVisible(!state.isEditing)
        )
        mainViewModel.handleIntent(MainContract.Intent.SetNotificationEditing(state.isEditing))
    }
}

/**
 * Bridges the view model and the fragment's callbacks into NotificationScreen, and contains no
 * list UI of its own.
 */
@Composable
private fun NotificationRoute(
    viewModel: NotificationViewModel,
    uiDelegate: NotificationContract.Delegate,
    scrollToTopSignal: StateFlow<Int>,
    onScrollToTop: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The scroll counter is read as Compose state so NotificationScreen recomposes with each new
    // value.
    val scrollToTopSignalState by scrollToTopSignal.collectAsStateWithLifecycle()
    // Resolved during composition because the effect collector below runs in a coroutine, where
    // stringResource cannot be called. The collector keeps the value captured at first
    // composition.
    val deleteSuccessText = stringResource(R.string.delete_success)

    // Keyed on viewModel so the callback keeps the same identity across recompositions.
    val onBackPressed = remember(viewModel) {
        { viewModel.handleIntent(NotificationContract.Intent.ToggleEditing(false)) }
    }
    // Enabled only while editing, so back leaves edit mode. Otherwise the back press is not
    // intercepted here.
    BackHandler(
        enabled = state.isEditing,
        onBack = onBackPressed
    )

    // Retry, refresh button and swipe all map to Refresh, and title click and filter close both
    // map to SetFilterVisible. The edit button sends ToggleEditing(null), while back sends an
    // explicit false.
    NotificationScreen(state =state,
        onUiEvent =  remember(viewModel) {
        { event: NotificationContract.UiEvent ->
            viewModel.handleIntent(
                when (event) {
                    is NotificationContract.UiEvent.OnReTryButtonClick -> NotificationContract.Intent.Refresh
                    is NotificationContract.UiEvent.OnRefreshButtonClick -> NotificationContract.Intent.Refresh
                    is NotificationContract.UiEvent.OnRefreshSwipe -> NotificationContract.Intent.Refresh
                    is NotificationContract.UiEvent.OnLoginButtonClick -> NotificationContract.Intent.GoToLogin
                    is NotificationContract.UiEvent.OnLastVisibleItemChanged -> NotificationContract.Intent.LoadMore(
                        event.lastVisible
                    )
                    is NotificationContract.UiEvent.OnTitleClick -> NotificationContract.Intent.SetFilterVisible
                    is NotificationContract.UiEvent.OnFilterSelected -> NotificationContract.Intent.ChangeFilter(
                        event.filter
                    )
                    is NotificationContract.UiEvent.OnEditButtonClick -> NotificationContract.Intent.ToggleEditing(
                        null
                    )
                    is NotificationContract.UiEvent.OnDeleteButtonClick -> NotificationContract.Intent.DeleteNotification(
                        event.hasSelection
                    )
                    is NotificationContract.UiEvent.OnFilterCloseClick -> NotificationContract.Intent.SetFilterVisible
                    is NotificationContract.UiEvent.OnNotificationClick -> NotificationContract.Intent.NotificationClicked(event.notificationId)
                }
            )
        }
    }, scrollToTopSignal = scrollToTopSignalState)

    // Keyed on Unit, so effects are collected once for the life of this composition and collection
    // is cancelled when the composition is disposed. Scroll requests go through onScrollToTop,
    // which increments the fragment's counter; all other effects go through the delegate.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is NotificationContract.Effect.ScrollToTop -> onScrollToTop()
                is NotificationContract.Effect.ShowToast -> uiDelegate.showToast(effect.message)
                is NotificationContract.Effect.Navigate -> uiDelegate.navigate(effect.destination)
                is NotificationContract.Effect.Analytics -> uiDelegate.trackAnalytics(effect.event)
                is NotificationContract.Effect.NotifyUnreadCount -> uiDelegate.notifyUnreadCount()
                is NotificationContract.Effect.NotificationsDeleted -> uiDelegate.showToast(deleteSuccessText)
            }
        }
    }
}
