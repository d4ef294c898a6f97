/*
 * Drives the home screen: handleIntent turns UI intents into repository loads that fill one
 * StateFlow of HomeContract.State, or into one-off HomeContract.Effect values for navigation and
 * analytics. Initialize reads the saved hide date for the special section, then starts the
 * home-module and footer requests. Only the home-module request counts toward the initial-load
 * counter, and isInitialLoading is cleared no sooner than MIN_INITIAL_LOADING_MILLIS after the
 * load starts. While that flag is set, shouldBlockNavigation lets just one navigation through. Ad
 * clicks both navigate and emit an analytics event whose name and parameters depend on the ad's
 * groupId.
 */
package tw.com.valrovio.ui.home

import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.interfac1.IFooterRepository
import tw.com.valrovio.repository.interfac1.home.IHomeRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.component.ad.HomeAdUiStateMapper

class HomeViewModel @Inject constructor(
    private val homeRepository: IHomeRepository,
    private val footerRepository: IFooterRepository,
) : BaseViewModel() {

    /**
     * Created with no replay or extra buffer, so an effect emitted while nothing collects is
     * dropped rather than queued; navigation only happens if a collector is active.
     */
    private val _effect = MutableSharedFlow<HomeContract.Effect>()
    val effect: SharedFlow<HomeContract.Effect> = _effect.asSharedFlow()
    /**
     * Number of initial-load tasks still outstanding; set by startInitialLoad and counted down by
     * finishInitialLoadTask, whose guard keeps it from going below zero.
     */
    private var initialLoadRemaining = 0
    /**
     * Taken from elapsedRealtime, a monotonic clock, so wall-clock changes cannot distort the
     * minimum loading time.
     */
    private var initialLoadStartTime = 0L
    /**
     * Becomes false when the first initial load finishes and is never set back to true, so later
     * Initialize intents reload data without restarting the loading phase.
     */
    private var isInitialLoadPending = true

    /**
     * Set by the first navigation allowed during initial loading and cleared only when loading
     * ends, so further taps in that window are blocked.
     */
    private var isNavigationLocked = false

    private val _state = MutableStateFlow(HomeContract.State())
    val state: StateFlow<HomeContract.State> = _state.asStateFlow()

    fun handleIntent(intent: HomeContract.Intent) {
        when (intent) {
            is HomeContract.Intent.Initialize -> initialize()
            is HomeContract.Intent.Refresh -> refresh()

            is HomeContract.Intent.GoToProduct -> {
                // Checked before navigating, so a blocked tap also skips its analytics event.
                if (shouldBlockNavigation()) return
                goToProduct(intent.type)
                logSubHomePageEvent(intent.displayText)
            }

            is HomeContract.Intent.GoToLink -> {
                // Link navigation is not gated by the initial-load lock, and the ad event is
                // logged after navigation is requested.
                goToLink(intent.linkParams, intent.linkType, intent.picUrl)
                logAdEvent(intent)
            }

            is HomeContract.Intent.DismissSpecial -> dismissSpecial(intent.isChecked)
            is HomeContract.Intent.GoColaCoin -> goColaCoin()
            is HomeContract.Intent.GoFavorite -> {
                if (shouldBlockNavigation()) return
                goFavorite()
            }

            is HomeContract.Intent.GoSiteSearch -> {
                if (shouldBlockNavigation()) return
                goSiteSearch()
            }

            is HomeContract.Intent.RefreshCoins -> getCoins()
        }
    }

    private fun initialize() {
        // Runs first so the counter is already set before the single request that decrements it
        // can finish; the count of 1 matches that one task.
        startInitialLoad(1)
        updateSpecialVisibilityFromPreference()
        getHomeInit()
        getCompanyData()
    }

    private fun refresh() {
        // Ignores a refresh while one is running, so overlapping pulls never issue duplicate
        // requests.
        if (_state.value.isRefreshing) return

        _state.update { it.copy(isRefreshing = true) }
        // Unlike initialize, the three requests run in sequence inside one coroutine and state is
        // written once at the end; if any request throws, none of the new data is applied.
        launch {
            try {
                val initResponse = homeRepository.getHomeInit(PRODUCT_TYPE_HOME)
                val coinsResponse = homeRepository.getCoins()

                val modules = mapHomeModules(initResponse)
                val coinsNo = coinsResponse.coinsNo.ifEmpty { "*****" }

                // 取得頁尾資訊訊息字串
                val msg = footerRepository.getColaCompanyData(COMPANY_TYPE_HOME).msg.orEmpty()
                // A null footer message becomes empty text here, whereas getCompanyData keeps the
                // previous text when msg is null.
                _state.update { it.copy(modules = modules, coinsNo = coinsNo, companyText = msg) }
            } finally {
                // Runs even when a request throws, so the refreshing indicator cannot stay on.
                _state.update { it.copy(isRefreshing = false) }
            }
        }
    }

    private fun goToProduct(type: HomeContract.ProductCategory) {
        emitEffect(HomeContract.Effect.NavigateProduct(type))
    }

    private fun goToLink(linkParams: String, linkType: String, picUrl: String) {
        emitEffect(HomeContract.Effect.NavigateLink(linkParams, linkType, picUrl))
    }

    /** 取得首頁資訊 */
    private fun getHomeInit() {
        // Its finally step is the only place that calls finishInitialLoadTask, so the loading
        // phase ends through this request.
        launch {
            homeRepository.getHomeInit(PRODUCT_TYPE_HOME)
        }.success { response ->
            _state.update { it.copy(modules = mapHomeModules(response)) }
        }.finally {
            finishInitialLoadTask()
        }
    }

    /** 取得可樂幣資訊 */
    private fun getCoins() {
        // Reached only through the RefreshCoins intent and refresh; initialize does not fetch
        // coins.
        launch {
            homeRepository.getCoins()
        }.success { response ->
            val coinText = response.coinsNo.ifEmpty { "*****" }
            _state.update { it.copy(coinsNo = coinText) }
        }
    }

    private fun mapHomeModules(response: HomeInitResponse): List<HomeModuleUiState> {
        // A new mapper is made per call. Entries that map to null are dropped, and a null module
        // list yields an empty list, so state never holds null modules.
        val mapper = HomeAdUiStateMapper()
        return response.moduleDataList
            ?.mapNotNull { with(mapper) { it.toHomeModuleUiState() } }
            .orEmpty()
    }

    private fun getCompanyData() {
        launch {
            footerRepository.getColaCompanyData(COMPANY_TYPE_HOME)
        }.success { response ->
            response.msg?.let { msg ->
                _state.update { it.copy(companyText = msg) }
            }
        }
    }

    /** 更新特輯顯示狀態(不再當日顯示) */
    private fun updateSpecialVisibilityFromPreference() {
        // Keys are fixed-width yyyyMMdd digits, so plain string comparison orders them by day. A
        // blank value shows the special; an earlier day is cleared and shows it; the same day
        // hides it; a later day (for example after the device clock moves back) shows it but keeps
        // the stored key.
        val todayKey = getTodayKey()
        val hideDate = PreferenceManager.getHomeSpecialHideDate()
        if (hideDate.isBlank()) {
            _state.update { it.copy(isShowSpecial = true) }
            return
        }

        if (hideDate < todayKey) {
            PreferenceManager.clearHomeSpecialHideDate()
            _state.update { it.copy(isShowSpecial = true) }
            return
        }

        _state.update { it.copy(isShowSpecial = hideDate != todayKey) }
    }

    /**
     * 關閉特輯
     * @param isChecked true：不再顯示
     * */
    private fun dismissSpecial(isChecked: Boolean) {
        // Only a checked box persists today's key, which hides the special on later
        // initializations until the day changes; an unchecked dismissal hides it for this
        // ViewModel only.
        if (isChecked) {
            PreferenceManager.saveHomeSpecialHideDate(getTodayKey())
        }

        _state.update {
            it.copy(
                isCanShowAdSpecial = false,
                isShowSpecial = false,
            )
        }
    }

    /** 前往可樂幣 */
    private fun goColaCoin() {
        // Gated here rather than in handleIntent, with the same one-tap rule as the other
        // navigations.
        if (shouldBlockNavigation()) return
        emitEffect(HomeContract.Effect.NavigateColaCoin)
    }

    /** 前往我的收藏 */
    private fun goFavorite() {
        emitEffect(HomeContract.Effect.NavigateFavorite)
    }

    /** 前往全網搜 */
    private fun goSiteSearch() {
        emitEffect(HomeContract.Effect.NavigateSiteSearch)
    }

    /** 開始首頁初始化資料載入 */
    private fun startInitialLoad(taskCount: Int) {
        // Does nothing once the first load has finished or while tasks remain, so a repeated
        // Initialize cannot reset the counter or the start time.
        if (!isInitialLoadPending || initialLoadRemaining > 0) return

        initialLoadRemaining = taskCount
        initialLoadStartTime = SystemClock.elapsedRealtime()
    }

    /** 完成首頁初始化資料載入 */
    private fun finishInitialLoadTask() {
        // Ignores calls once the count has reached zero, which keeps it from going negative.
        if (!isInitialLoadPending || initialLoadRemaining <= 0) return

        initialLoadRemaining -= 1
        if (initialLoadRemaining != 0) return

        isInitialLoadPending = false

        val elapsed = SystemClock.elapsedRealtime() - initialLoadStartTime
        // Example: finishing 300 ms after start gives 1000 − 300 = 700, so the flag clears after a
        // 700 ms delay; finishing at 1200 ms gives −200, coerced to 0, so it clears at once.
        val remainMs = (MIN_INITIAL_LOADING_MILLIS - elapsed).coerceAtLeast(0)
        if (remainMs <= 0) {
            // The lock is released together with isInitialLoading, so navigation after loading is
            // never blocked.
            isNavigationLocked = false
            _state.update { it.copy(isInitialLoading = false) }
            return
        }

        launch {
            delay(remainMs)
            isNavigationLocked = false
            _state.update { it.copy(isInitialLoading = false) }
        }
    }

    /**
     * 初始化階段阻擋一般任務
     * @return true：阻擋本次操作；false：放行
     * */
    private fun shouldBlockNavigation(): Boolean {
        // Outside initial loading nothing is blocked and the lock is left untouched.
        if (!_state.value.isInitialLoading) return false

        // 同批點擊只允許第一個生效
        if (isNavigationLocked) return true

        // 首頁初始化階段鎖定任務
        isNavigationLocked = true
        return false
    }

    /**　子首頁 click 事件
     * @param displayText 名稱
     * */
    private fun logSubHomePageEvent(displayText: String?) {
        logHomeEvent(
            eventName = OtherEvent.APP_HOME_SUB_HOMEPAGE,
            params = buildParams(
                HomeGa4Param.TD_CONTENT to displayText,
            )
        )
    }

    /**　廣告 click 事件
     * @param intent 廣告 item 資訊所在 Intent
     * */
    private fun logAdEvent(intent: HomeContract.Intent.GoToLink) {
        // An unknown group id yields no config, so the click still navigates but logs nothing.
        val config = resolveHomeAdLogConfig(intent.groupId) ?: return
        // Falls back to itemRemark when itemText is empty; if that is empty too, buildParams drops
        // the content key.
        val content = intent.itemText.ifEmpty { intent.itemRemark }

        val params = when (config.paramStyle) {
            HomeAdParamStyle.CONTENT_ONLY -> {
                buildParams(
                    HomeGa4Param.TD_CONTENT to content
                )
            }

            HomeAdParamStyle.CATEGORY_CONTENT -> {
                buildParams(
                    HomeGa4Param.TD_CATEGORY to intent.groupName,
                    HomeGa4Param.TD_CONTENT to content
                )
            }

            HomeAdParamStyle.CATEGORY_LOCATION_CONTENT -> {
                buildParams(
                    HomeGa4Param.TD_CATEGORY to intent.groupName,
                    HomeGa4Param.TD_LOCATION to intent.moduleText,
                    HomeGa4Param.TD_CONTENT to content
                )
            }
        }

        logHomeEvent(
            eventName = config.eventName,
            params = params
        )
    }

    /** 取得首頁廣告 log 設定 (groupId 不同處理方式不同)
     * @param groupId 廣告 Type
     * */
    private fun resolveHomeAdLogConfig(groupId: String): HomeAdLogConfig? {
        // Order matters: AD_BASIC and AD_COUPON also start with "Home_AD", so their exact checks
        // must come before the prefix branch, or they would be logged as the general ad event.
        return when {
            // 僅內容：content。 例：#
            groupId == HomeAdGroupId.KEYWORD -> {
                HomeAdLogConfig(
                    eventName = OtherEvent.APP_HOME_HASHTAG,
                    paramStyle = HomeAdParamStyle.CONTENT_ONLY,
                )
            }

            // 僅內容：content。 例：[T] 台灣旅遊
            groupId == HomeAdGroupId.T_BANNER -> {
                HomeAdLogConfig(
                    eventName = OtherEvent.APP_HOME_T_BANNER,
                    paramStyle = HomeAdParamStyle.CONTENT_ONLY,
                )
            }

            // 類別：category、位置：location、內容：content。 例：精選圖 [日本]
            groupId == HomeAdGroupId.AD_BASIC -> {
                HomeAdLogConfig(
                    eventName = OtherEvent.APP_HOME_AD_BASIC,
                    paramStyle = HomeAdParamStyle.CATEGORY_LOCATION_CONTENT,
                )
            }

            // 類別：category、內容：content。 例：加購 優惠券
            groupId == HomeAdGroupId.AD_COUPON -> {
                HomeAdLogConfig(
                    eventName = OtherEvent.APP_HOME_AD_COUPON,
                    paramStyle = HomeAdParamStyle.CATEGORY_CONTENT,
                )
            }

            // 類別：category、位置：location、內容：content。 例：AD [日本]
            groupId.startsWith("Home_AD") -> {
                HomeAdLogConfig(
                    eventName = OtherEvent.APP_HOME_AD_GENERAL,
                    paramStyle = HomeAdParamStyle.CATEGORY_LOCATION_CONTENT,
                )
            }

            // 類別：category、內容：content。 例：Reels 限時
            groupId == HomeAdGroupId.REELS -> {
                HomeAdLogConfig(
                    eventName = OtherEvent.APP_HOME_REELS,
                    paramStyle = HomeAdParamStyle.CATEGORY_CONTENT,
                )
            }

            // 類別：category、位置：location、內容：content。 例：Video [日本]
            groupId == HomeAdGroupId.VIDEO -> {
                HomeAdLogConfig(
                    eventName = OtherEvent.APP_HOME_VIDEO,
                    paramStyle = HomeAdParamStyle.CATEGORY_LOCATION_CONTENT,
                )
            }

            // 僅內容：content。 例：#
            groupId == HomeAdGroupId.SOCIAL_LINK -> {
                HomeAdLogConfig(
                    eventName = OtherEvent.APP_HOME_SOCIAL_LINK,
                    paramStyle = HomeAdParamStyle.CONTENT_ONLY,
                )
            }

            // 僅內容：content。 例：彈窗
            groupId == HomeAdGroupId.HOME_COVER_BANNER -> {
                HomeAdLogConfig(
                    eventName = OtherEvent.APP_HOME_POPUP,
                    paramStyle = HomeAdParamStyle.CONTENT_ONLY,
                )
            }

            else -> null
        }
    }

    /** 取得系統當日日期字串(yyyyMMdd) */
    private fun getTodayKey(): String {
        // A new formatter is made on each call, and the device's current default time zone decides
        // which day is returned.
        val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return formatter.format(Date())
    }

    /** 發送 Effect 執行 Analytics **/
    private fun logHomeEvent(eventName: OtherEvent, params: Map<String, String> = emptyMap()) {
        emitEffect(HomeContract.Effect.LogFirebaseEvent(eventName, params))
    }

    /** 將有值的 param 參數保留，空值 param 棄用
     * @param entries 參數的 Key 與 Value
     * */
    private fun buildParams(vararg entries: Pair<String, String?>): Map<String, String> {
        // Example: TD_category to null and TD_content to "" give an empty map, while TD_content to
        // "abc" keeps one entry; for duplicate keys, toMap keeps the last value.
        return entries.mapNotNull { (key, value) -> value?.takeIf { it.isNotEmpty() }?.let {
            key to it } }.toMap()
    }

    /** 發送一次性 Effect */
    private fun emitEffect(effect: HomeContract.Effect) {
        // emit is a suspending call, so it is wrapped in launch to let non-suspending callers send
        // effects.
        launch {
            _effect.emit(effect)
        }
    }

    /**
     * Pairs an analytics event with the parameter style that logAdEvent uses to build its
     * parameters.
     */
    private data class HomeAdLogConfig(
        val eventName: OtherEvent,
        val paramStyle: HomeAdParamStyle,
    )

    /**
     * Selects which of category, location and content go into an ad click's parameters.
     */
    private enum class HomeAdParamStyle {
        CONTENT_ONLY,
        CATEGORY_CONTENT,
        CATEGORY_LOCATION_CONTENT,
    }

    /**
     * Parameter keys shared by the sub-home and ad click events.
     */
    private object HomeGa4Param {
        const val TD_CATEGORY = "TD_category"
        const val TD_CONTENT = "TD_content"
        const val TD_LOCATION = "TD_location"
    }

    /**
     * Group ids matched exactly by resolveHomeAdLogConfig; any other id starting with "Home_AD"
     * falls into the general ad event.
     */
    private object HomeAdGroupId {
        const val KEYWORD = "Home_Keyword"
        const val T_BANNER = "Home_tBanner"
        const val AD_BASIC = "Home_AD_Basic"
        const val AD_COUPON = "Home_AD_Coupon"
        const val REELS = "Home_Reel"
        const val VIDEO = "Home_Video"
        const val HOME_COVER_BANNER = "Home_CoverBanner"
        const val SOCIAL_LINK = "Home_Link"
    }

    companion object {
        /**
         * Request type passed to the footer repository by both initialize and refresh.
         */
        private const val COMPANY_TYPE_HOME = "大首頁"
        /**
         * Request type passed to getHomeInit by both the initial load and refresh.
         */
        private const val PRODUCT_TYPE_HOME = "APPNew" // 首頁：產品
        /**
         * Even a fast first load keeps isInitialLoading set for at least this long.
         */
        private const val MIN_INITIAL_LOADING_MILLIS = 1000L // initial loading 最短 1 秒
    }
}
