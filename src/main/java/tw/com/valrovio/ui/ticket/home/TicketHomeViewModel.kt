/*
 * Runs the ticket home screen. UI actions arrive as TicketHomeContract intents through
 * handleIntent, and each one either updates the single State held in a StateFlow or sends a
 * one-off Effect, such as navigation or an analytics log, through a SharedFlow. Data comes from
 * the home, cart and footer repositories and the recent-search manager, and is turned into home
 * module UI states, a summed cart count and company text. Initialize starts a counted initial
 * load, and the initial loading flag is cleared no sooner than one second after that start.
 * Refresh reloads all three sources one after another and uses isRefreshing to stop runs from
 * overlapping.
 */
package tw.com.valrovio.ui.ticket.home

import android.os.SystemClock
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.api.response.home.HomeInitModuleData
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.interfac1.IFooterRepository
import tw.com.valrovio.repository.interfac1.home.IHomeRepository
import tw.com.valrovio.repository.ticket.TicketCartCoroutinesRepository
import tw.com.valrovio.ui.component.ad.HomeAdUiStateMapper
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment
import tw.com.valrovio.ui.ticket.home.history.TicketRecentSearchManager

@HiltViewModel
class TicketHomeViewModel @Inject constructor(
    private val homeRepository: IHomeRepository,
    private val footerRepository: IFooterRepository,
    private val ticketCartCoroutinesRepository: TicketCartCoroutinesRepository,
    private val recentSearchManager: TicketRecentSearchManager,
) : BaseViewModel() {
    companion object {
        private const val PRODUCT_TYPE_TICKET = "TKNew"
        private const val COMPANY_TYPE_TICKET = "票券"
        private const val SEARCH_FROM_HISTORY = "近期"
        private const val MIN_INITIAL_LOADING_MILLIS = 1_000L
        private const val VIEW_ALL = "查看全部"
    }

    /**
     * Effects are one-shot events. With no replay, an effect emitted while nothing is collecting
     * is dropped rather than kept for a later collector.
     */
    private val _effect = MutableSharedFlow<TicketHomeContract.Effect>()
    val effect: SharedFlow<TicketHomeContract.Effect> = _effect.asSharedFlow()

    private val _state = MutableStateFlow(TicketHomeContract.State())
    val state: StateFlow<TicketHomeContract.State> = _state.asStateFlow()

    /**
     * Becomes false once the initial load finishes and is never set back to true, so the
     * initial-load bookkeeping below runs at most once per ViewModel.
     */
    private var isInitialLoadPending = true
    /**
     * Counts the initial-load tasks still outstanding, and initialLoadStartTime holds the
     * elapsedRealtime stamp taken when they began.
     */
    private var initialLoadRemaining = 0
    private var initialLoadStartTime = 0L

    fun handleIntent(intent: TicketHomeContract.Intent) {
        when (intent) {
            TicketHomeContract.Intent.Initialize -> {
                initialize()
                // Initialize also asks the UI to log the home-view event, on every Initialize
                // intent and not only the first.
                emitEffect(TicketHomeContract.Effect.SetFirebaseEventWhenViewHome)
            }

            TicketHomeContract.Intent.Refresh -> refresh()
            TicketHomeContract.Intent.UpdateCartCount -> getTicketCartCount()
            TicketHomeContract.Intent.UpdateHistory -> updateHistory()
            TicketHomeContract.Intent.GoBack -> goBack()
            TicketHomeContract.Intent.OpenSearch -> {
                openSearch()
                emitEffect(TicketHomeContract.Effect.SetFirebaseEventWhenSearchClick)
            }
            TicketHomeContract.Intent.OpenAllPopular -> {
                // Logging runs before navigation, and both read the first TicketPopular module in
                // the current state.
                logViewAllPopularEvent()
                openAllPopular()
            }
            is TicketHomeContract.Intent.OpenShoppingCart -> {
                emitEffect(TicketHomeContract.Effect.NavigateToShoppingCart(intent.count))
                emitEffect(TicketHomeContract.Effect.SetFirebaseEventWhenCartClick(intent.count))
            }
            is TicketHomeContract.Intent.GoToLink -> {
                emitEffect(
                    TicketHomeContract.Effect.NavigateLink(
                        linkParams = intent.linkParams,
                        linkType = intent.linkType,
                    ),
                )
                logLinkEvent(intent)
            }
            is TicketHomeContract.Intent.OnHistoryClick -> {
                emitEffect(
                    TicketHomeContract.Effect.NavigateHistory(
                        linkParams = intent.linkParams,
                        linkType = intent.linkType,
                        source = SEARCH_FROM_HISTORY,
                    ),
                )
            }
            TicketHomeContract.Intent.ClearHistory -> clearHistory()
        }
    }

    private fun initialize() {
        // Only getTicketInit calls finishInitialLoadTask, so the count is 1. History, cart count
        // and company text load independently and do not hold the loading state. If another task
        // reports completion, taskCount must be raised to match.
        startInitialLoad(taskCount = 1)
        getTicketInit()
        updateHistory()
        getTicketCartCount()
        getCompanyData()
    }

    private fun refresh() {
        // A refresh that arrives while one is running is ignored, so repeated pull gestures do not
        // stack requests.
        if (_state.value.isRefreshing) return

        updateHistory()
        _state.update { it.copy(isRefreshing = true) }
        launch {
            // The three requests run in sequence in one coroutine. If any of them throws, the
            // later requests and the state update are skipped, and finally still clears
            // isRefreshing.
            try {
                val ticketHomeInit = homeRepository.getHomeInit(PRODUCT_TYPE_TICKET)
                val ticketCart = ticketCartCoroutinesRepository.getTicketCart()
                val companyData =
                    footerRepository.getColaCompanyData(COMPANY_TYPE_TICKET)

                // Sums items across the three carts, treating a missing cart or list as 0. For
                // example, foreign 2 items, domestic null and creative 1 gives 3.
                val cartCount =
                    (ticketCart.foreignCart?.itemList?.size ?: 0) +
                        (ticketCart.domesticCart?.itemList?.size ?: 0) +
                        (ticketCart.creativeCart?.itemList?.size ?: 0)

                // Modules are replaced wholesale. Unlike getCompanyData, a null msg here
                // overwrites companyText with an empty string.
                _state.update { state ->
                    state.copy(
                        modules = mapHomeModules(ticketHomeInit.moduleDataList),
                        cartCount = cartCount,
                        companyText = companyData.msg.orEmpty(),
                    )
                }
            } finally {
                _state.update { it.copy(isRefreshing = false) }
            }
        }
    }

    private fun getTicketInit() {
        launch {
            homeRepository.getHomeInit(PRODUCT_TYPE_TICKET)
        }.success { data ->
            _state.update {
                it.copy(modules = mapHomeModules(data.moduleDataList))
            }
        }.finally {
            // The finally step decrements the initial-load counter, so this request alone decides
            // when initial loading can end.
            finishInitialLoadTask()
        }
    }

    private fun updateHistory() {
        // An empty recent-search list is stored as null, so state holds null rather than an empty
        // list when there is no history.
        val history = recentSearchManager.getRecentSearch().ifEmpty { null }
        _state.update {
            it.copy(history = history)
        }
    }

    private fun clearHistory() {
        recentSearchManager.clearRecentSearch()
        // Clears persisted history first, then the state, so a later updateHistory also reads
        // nothing.
        _state.update { it.copy(history = null) }
    }

    private fun openAllPopular() {
        // Only the first TicketPopular module is used. If none exists, data is null and the
        // navigation effect is still emitted, carrying null.
        val popularUiState = _state.value.modules
            .filterIsInstance<HomeModuleUiState.TicketPopular>()
            .firstOrNull()
            ?.uiState
        val data = popularUiState?.let { uiState ->
            TicketPopularCityFragment.UiState(
                uiState.groupId,
                uiState.groupName,
                uiState.moduleList.map { module ->
                    TicketPopularCityFragment.CityModule(
                        module.moduleText,
                        module.moduleRemark,
                        module.moduleItemList.map { item ->
                            TicketPopularCityFragment.CityItem(
                                item.linkParams,
                                item.linkType,
                                item.itemRemark,
                                item.picUrl,
                                item.smallPicUrl,
                                item.itemPrice,
                                item.originalItemPrice,
                                item.itemText,
                                item.tagText,
                            )
                        },
                    )
                },
            )
        }
        emitEffect(TicketHomeContract.Effect.NavigateToAllPopular(data))
    }

    /**
     * Updates only cartCount, using the same three-cart sum as refresh.
     */
    private fun getTicketCartCount() {
        launch {
            ticketCartCoroutinesRepository.getTicketCart()
        }.success { data ->
            val cartCount =
                (data.foreignCart?.itemList?.size ?: 0) +
                    (data.domesticCart?.itemList?.size ?: 0) +
                    (data.creativeCart?.itemList?.size ?: 0)

            _state.update {
                it.copy(cartCount = cartCount)
            }
        }
    }

    private fun getCompanyData() {
        launch {
            footerRepository.getColaCompanyData(COMPANY_TYPE_TICKET)
        }.success { data ->
            data.msg?.let { msg ->
                _state.update { it.copy(companyText = msg) }
            }
        }
    }

    private fun mapHomeModules(
        moduleDataList: List<HomeInitModuleData>?,
    ): List<HomeModuleUiState> {
        // A new mapper is created on each call. A null list maps to an empty list, and modules for
        // which the mapper yields null are dropped.
        val mapper = HomeAdUiStateMapper()

        return moduleDataList.orEmpty()
            .mapNotNull { module -> with(mapper) { module.toTicketHomeModuleUiState() } }
    }

    private fun openSearch() {
        emitEffect(TicketHomeContract.Effect.NavigateToSearch)
    }

    private fun startInitialLoad(taskCount: Int) {
        // Does nothing once loading has finished or while tasks are outstanding, so a repeated
        // Initialize cannot reset the count or the start time.
        if (!isInitialLoadPending || initialLoadRemaining > 0) return

        initialLoadRemaining = taskCount
        initialLoadStartTime = SystemClock.elapsedRealtime()
    }

    private fun finishInitialLoadTask() {
        // Extra calls after the count reaches zero, or after loading ends, are ignored, so the
        // counter never goes negative.
        if (!isInitialLoadPending || initialLoadRemaining <= 0) return

        initialLoadRemaining--
        if (initialLoadRemaining != 0) return

        // Cleared before any delay so that a call during the wait returns early and schedules
        // nothing more.
        isInitialLoadPending = false

        // Keep the initial loading state visible for at least MIN_INITIAL_LOADING_MILLIS
        val elapsedTime = SystemClock.elapsedRealtime() - initialLoadStartTime
        // For example, a start at 10000 ms and a finish at 10300 ms gives elapsed 300 and
        // remaining 700, so the flag clears after a 700 ms delay. A finish at 11200 ms gives
        // remaining -200 and clears the flag at once.
        val remainingMillis = MIN_INITIAL_LOADING_MILLIS - elapsedTime
        if (remainingMillis <= 0) {
            _state.update { it.copy(isInitialLoading = false) }
            return
        }

        launch {
            delay(remainingMillis)
            _state.update { it.copy(isInitialLoading = false) }
        }
    }

    private fun goBack() {
        emitEffect(TicketHomeContract.Effect.NavigateBack)
    }

    private fun logLinkEvent(intent: TicketHomeContract.Intent.GoToLink) {
        // T_BANNER and AD carry module context and go to logBannerOrAdEvent. POPULAR_SEARCH logs
        // the group name as category and the item text as content.
        when (intent.gaType) {
            TicketHomeLinkGaType.T_BANNER,
            TicketHomeLinkGaType.AD,
            -> logBannerOrAdEvent(intent)

            TicketHomeLinkGaType.POPULAR_SEARCH -> {
                logPopularSearchEvent(
                    category = intent.groupName,
                    content = intent.itemText,
                )
            }
        }
    }

    private fun logBannerOrAdEvent(intent: TicketHomeContract.Intent.GoToLink) {
        // Falls back to itemRemark when itemText is empty. For example, itemText "" with remark
        // "R" logs "R".
        val content = intent.itemText.ifEmpty { intent.itemRemark }
        val (eventName, params) = when (intent.gaType) {
            TicketHomeLinkGaType.T_BANNER -> {
                OtherEvent.APP_TICKET_HOME_T_BANNER_GA4 to buildParams(
                    TicketGa4Param.TD_CONTENT to content,
                )
            }

            TicketHomeLinkGaType.AD -> {
                OtherEvent.APP_TICKET_HOME_AD_GA4 to buildParams(
                    TicketGa4Param.TD_CATEGORY to intent.groupName,
                    TicketGa4Param.TD_LOCATION to intent.moduleText,
                    TicketGa4Param.TD_CONTENT to content,
                )
            }

            // From logLinkEvent, POPULAR_SEARCH never reaches this point. The branch returns
            // without logging, so the destructured pair always has a value when logging happens.
            TicketHomeLinkGaType.POPULAR_SEARCH -> return
        }

        logTicketHomeEvent(eventName, params)
    }

    private fun logViewAllPopularEvent() {
        // Logs nothing when no popular module is loaded. Otherwise the group name is paired with
        // the fixed VIEW_ALL text as content.
        val uiState = _state.value.modules
            .filterIsInstance<HomeModuleUiState.TicketPopular>()
            .firstOrNull()
            ?.uiState
            ?: return

        logPopularSearchEvent(
            category = uiState.groupName,
            content = VIEW_ALL,
        )
    }

    private fun logPopularSearchEvent(
        category: String?,
        content: String?,
    ) {
        logTicketHomeEvent(
            eventName = OtherEvent.APP_TICKET_POPULAR_SEARCH_GA4,
            params = buildParams(
                TicketGa4Param.TD_CATEGORY to category,
                TicketGa4Param.TD_CONTENT to content,
            ),
        )
    }

    private fun logTicketHomeEvent(
        eventName: OtherEvent,
        params: Map<String, String>,
    ) {
        // The ViewModel does not log events itself. It hands the event name and parameters to the
        // UI as an effect.
        emitEffect(
            TicketHomeContract.Effect.LogFirebaseEvent(
                eventName = eventName,
                params = params,
            ),
        )
    }

    private fun buildParams(
        vararg values: Pair<String, String?>,
    ): Map<String, String> {
        // Drops pairs whose value is null or empty. For example, category null and content "A"
        // gives {TD_content=A}. With duplicate keys, toMap keeps the last one.
        return values.mapNotNull { (key, value) ->
            value?.takeIf { it.isNotEmpty() }?.let { key to it }
        }.toMap()
    }

    private fun emitEffect(effect: TicketHomeContract.Effect) {
        launch {
            _effect.emit(effect)
        }
    }

    /**
     * Parameter keys for the GA4 events logged above, shared by the banner, ad and popular-search
     * builders.
     */
    private object TicketGa4Param {
        const val TD_CATEGORY = "TD_category"
        const val TD_LOCATION = "TD_location"
        const val TD_CONTENT = "TD_content"
    }
}
