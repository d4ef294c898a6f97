/*
 * Drives the short-video screen. handleIntent turns each UI intent into a state change, a
 * repository call or an effect, and many intents also emit an analytics effect. Screen state lives
 * in one StateFlow holding the per-video UI entries plus an optional product bottom sheet. One-off
 * actions such as navigation, sharing, favorite results and Firebase logging go out through a
 * SharedFlow. Repository calls run through the base class's launch/success pair, whose handlers
 * rewrite the list with update; entries are addressed by list position, so intents must carry
 * indexes matching the current list.
 */
package tw.com.valrovio.ui.home.video.shorts

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.request.home.ColaShortsRequest
import tw.com.valrovio.api.request.home.ColaShortsRequestVideo
import tw.com.valrovio.api.response.home.ColaShortsProduct
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.interfac1.IProductTraceRepository
import tw.com.valrovio.repository.interfac1.home.IColaShortsRepository

class ColaShortsViewModel @Inject constructor(
    private val colaShortsRepository: IColaShortsRepository,
    private val productTraceRepository: IProductTraceRepository
) : BaseViewModel() {

    /**
     * Built with default arguments, so there is no replay and no buffer. Each emit suspends until
     * current collectors take the effect, and an effect emitted while nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<ColaShortsContract.Effect>()
    val effect: SharedFlow<ColaShortsContract.Effect> = _effect.asSharedFlow()
    /**
     * Starts from the contract's default State; every later change goes through update, which
     * rewrites it atomically.
     */
    private val _state = MutableStateFlow(ColaShortsContract.State())
    val state: StateFlow<ColaShortsContract.State> = _state.asStateFlow()

    /**
     * 手動追蹤影片觀看進度：videoNo -> last seconds
     */
    private val videoProgressMap = mutableMapOf<String, Int>()

    /**
     * Routes every intent to its handler. Where an intent pairs an action with a log call, both
     * start their own coroutines, so the log effect may reach the collector before the action's
     * result effect.
     */
    fun handleIntent(intent: ColaShortsContract.Intent) {
        when (intent) {
            is ColaShortsContract.Intent.Initialize -> {
                initialize(intent.videoNo)
            }

            is ColaShortsContract.Intent.LoadMoreVideos -> {
                loadMoreVideos()
            }

            is ColaShortsContract.Intent.OnVideoView -> {
                logViewEvent(intent.videoNo, intent.title, intent.index)
            }

            is ColaShortsContract.Intent.AddFavorite -> {
                addFavorite(intent.index, intent.videoNo)
                // Logged as soon as the request starts, whether or not the trace insert later
                // succeeds.
                logFavoriteEvent(intent.videoNo, intent.title, FAVORITE_ACTION_LIKE)
            }

            is ColaShortsContract.Intent.RemoveFavorite -> {
                // The video is read from the current state before removal starts; if the index is
                // out of range, removeFavorite still runs but no cancel event is logged.
                val video = _state.value.shortsInfoList.getOrNull(intent.index)?.video
                removeFavorite(intent.index, intent.traceNo)
                video?.let {
                    logFavoriteEvent(
                        it.videoNo,
                        it.videoTitle,
                        FAVORITE_ACTION_CANCEL
                    )
                }
            }

            is ColaShortsContract.Intent.GoBack -> {
                goBack()
            }

            is ColaShortsContract.Intent.UpdateVideoState -> {
                updateVideoState(intent.index, intent.isPlaying, intent.isLoading)
            }

            is ColaShortsContract.Intent.UpdateVideoSecond -> {
                updateVideoSecond(intent.index, intent.current)
                // The list entry stores the tenth-reduced second, while progress logging gets the
                // raw current value and duration.
                logVideoProgressEvent(intent.index, intent.current, intent.duration)
            }

            is ColaShortsContract.Intent.OnRecommendProductClick -> {
                goProductDetail(intent.linkType, intent.linkValue)
                logRecommendProductEvent(intent.linkValue, intent.name, intent.type)
            }

            is ColaShortsContract.Intent.OnProductDetailItemClick -> {
                goProductDetail(intent.product.linkType, intent.product.linkValue)
                logProductEvent(intent.product)
            }

            is ColaShortsContract.Intent.OpenProductBottomSheet -> {
                openProductBottomSheet(intent.title, intent.cardList)
                logExpandEvent(intent.videoNo, intent.title)
            }

            is ColaShortsContract.Intent.DismissProductBottomSheet -> {
                dismissProductBottomSheet()
            }

            is ColaShortsContract.Intent.ShareVideo -> {
                shareVideo(intent.title, intent.url)
                logShareEvent(intent.videoNo, intent.title)
            }

            is ColaShortsContract.Intent.CheckAndAddFavorite -> {
                checkAndAddFavorite(intent.videoNo)
            }
        }
    }

    /**
     * Requests the list anchored on the given video with an empty exclusion list, then replaces
     * the whole list. Each entry starts loading, paused, at second zero, so any earlier entries
     * and their flags are discarded.
     */
    private fun initialize(videoNo: String) {
        launch {
            val request = ColaShortsRequest(assignVideoNo = videoNo, videoList = emptyList())
            colaShortsRepository.getVideoList(request)
        }.success { response ->
            _state.update {
                it.copy(
                    shortsInfoList = response.videoList.map { video ->
                        ColaShortsUiState(
                            isLoading = true,
                            isPlaying = false,
                            currentSecond = 0,
                            video = video
                        )
                    }
                )
            }
        }
    }

    /**
     * Loads the list the same way as initialize, then likes the requested video once if the server
     * reports it as not yet favorited.
     */
    private fun checkAndAddFavorite(videoNo: String) {
        launch {
            val request = ColaShortsRequest(assignVideoNo = videoNo, videoList = emptyList())
            colaShortsRepository.getVideoList(request)
        }.success { response ->
            // 先初始化影片列表（與 initialize 相同）
            _state.update {
                it.copy(
                    shortsInfoList = response.videoList.map { video ->
                        ColaShortsUiState(
                            isLoading = true,
                            isPlaying = false,
                            currentSecond = 0,
                            video = video
                        )
                    }
                )
            }

            // 然後檢查該影片是否已加入追蹤，若未加入則自動執行加入追蹤
            val targetIndex = response.videoList.indexOfFirst { it.videoNo == videoNo }
            // Returns -1 when the requested video is not in the response; nothing is liked then.
            if (targetIndex != -1) {
                val targetVideo = response.videoList[targetIndex]
                if (!targetVideo.isFavorite) {
                    // targetIndex is valid for state because the list was just rebuilt from this
                    // same response, in the same order.
                    addFavorite(targetIndex, videoNo)
                    logFavoriteEvent(videoNo, targetVideo.videoTitle, FAVORITE_ACTION_LIKE)
                }
            }
        }
    }

    /**
     * Fetches further videos by sending every already loaded videoNo so the server can exclude
     * them, and appends only new ones.
     */
    private fun loadMoreVideos() {
        // Snapshot taken before the request; the response is filtered against this same set, not
        // against the list at response time.
        val videoNoSet = _state.value.shortsInfoList.map { it.video.videoNo }.toSet()
        // With nothing loaded there is no anchor to page from, so no request is sent.
        if (videoNoSet.isEmpty()) return
        launch {
            val request = ColaShortsRequest(
                assignVideoNo = "",
                videoList = videoNoSet.map { videoNo -> ColaShortsRequestVideo(videoNo = videoNo) }
            )
            colaShortsRepository.getVideoList(request)
        }.success { response ->
            _state.update {
                // Example: loaded {A, B} and response [B, C, D] leaves the list as A, B, C, D; B
                // is dropped as a duplicate.
                it.copy(
                    shortsInfoList = it.shortsInfoList + response.videoList.filterNot { responseVideo ->
                        videoNoSet.contains(responseVideo.videoNo)
                    }.map { video ->
                        ColaShortsUiState(
                            isLoading = true,
                            isPlaying = false,
                            currentSecond = 0,
                            video = video
                        )
                    }
                )
            }
        }
    }

    /**
     * Inserts a trace record for the video and, on success, stores the returned traceNo on the
     * entry so removeFavorite can delete it later.
     */
    private fun addFavorite(index: Int, videoNo: String) {
        launch {
            val request = ProductTraceInsertRequest(type = "影片", code = videoNo)
            productTraceRepository.addToTrace(request)
        }.success { traceNo ->
            _state.update {
                // The entry is matched by position, not by videoNo; an out-of-range index changes
                // no entry, yet the success effect is still emitted.
                it.copy(
                    shortsInfoList = it.shortsInfoList.mapIndexed { i, shortsUi ->
                        if (i == index) {
                            shortsUi.copy(video = shortsUi.video.copy(isFavorite = true, traceNo = traceNo))
                        } else {
                            shortsUi
                        }
                    }
                )
            }
            // Emitted only after the state update, so a collector reacting to it sees isFavorite
            // already true.
            emitEffect(ColaShortsContract.Effect.AddFavoriteSuccess)
        }
    }

    /**
     * Deletes the trace record by number and clears the favorite flag and traceNo on the entry at
     * index.
     */
    private fun removeFavorite(index: Int, traceNo: String) {
        launch {
            val request = ProductTraceDeleteRequest(
                listOf(ProductTraceListItem(traceNo = traceNo.toInt()))
            )
            // traceNo is converted with toInt before this call, so a non-numeric traceNo throws
            // inside the launch block, not here.
            productTraceRepository.deleteTraceItem(request)
        }.success {
            _state.update {
                it.copy(
                    shortsInfoList = it.shortsInfoList.mapIndexed { i, shortsUi ->
                        if (i == index) {
                            // The empty traceNo marks the entry as having no trace record to
                            // delete.
                            shortsUi.copy(video = shortsUi.video.copy(isFavorite = false, traceNo = ""))
                        } else {
                            shortsUi
                        }
                    }
                )
            }
            emitEffect(ColaShortsContract.Effect.RemoveFavoriteSuccess)
        }
    }

    private fun goBack() {
        emitEffect(ColaShortsContract.Effect.NavigateBack)
    }

    /**
     * Null arguments keep the entry's current flag, so callers can change only playing or only
     * loading. Every call also resets currentSecond to zero.
     */
    private fun updateVideoState(index: Int, isPlaying: Boolean?, isLoading: Boolean?) {
        _state.update {
            it.copy(
                shortsInfoList = it.shortsInfoList.mapIndexed { i, shortsUi ->
                    if (i == index) {
                        shortsUi.copy(
                            isPlaying = isPlaying ?: shortsUi.isPlaying,
                            isLoading = isLoading ?: shortsUi.isLoading,
                            currentSecond = 0
                        )
                    } else {
                        shortsUi
                    }
                }
            )
        }
    }

    /**
     * Stores the reported position divided by 10 with integer division, e.g. current 125 becomes
     * currentSecond 12.
     */
    private fun updateVideoSecond(index: Int, current: Int) {
        _state.update {
            it.copy(
                shortsInfoList = it.shortsInfoList.mapIndexed { i, shortUi ->
                    if (i == index) {
                        shortUi.copy(currentSecond = current / 10)
                    } else {
                        shortUi
                    }
                }
            )
        }
    }

    /**
     * Null link values become empty strings so the navigation effect always carries non-null
     * fields.
     */
    private fun goProductDetail(type: String?, value: String?) {
        emitEffect(
            ColaShortsContract.Effect.NavigateProduct(
                linkType = type.orEmpty(),
                linkValue = value.orEmpty()
            )
        )
    }

    /**
     * Setting a non-null sheet state is what shows the sheet; dismissProductBottomSheet nulls it
     * again.
     */
    private fun openProductBottomSheet(title: String, cardList: List<ColaShortsProduct>) {
        _state.update {
            it.copy(
                productListBottomSheetUiState = ColaShortsProductBottomSheetUiState(
                    title = title,
                    cardList = cardList
                )
            )
        }
    }

    private fun dismissProductBottomSheet() {
        _state.update { it.copy(productListBottomSheetUiState = null) }
    }

    private fun shareVideo(title: String, videoUrl: String) {
        emitEffect(ColaShortsContract.Effect.ShareVideo(title, videoUrl))
    }

    private fun logFavoriteEvent(videoNo: String, title: String, action: String) {
        logShortsEvent(
            eventName = OtherEvent.APP_COLA_SHORTS_LIKE,
            params = buildParams(
                "item_id" to videoNo,
                "item_name" to title,
                "item_type" to action,
            ),
        )
    }

    /**
     * The position is logged one-based: index 0 is reported as "1".
     */
    private fun logViewEvent(videoNo: String, title: String, index: Int) {
        logShortsEvent(
            eventName = OtherEvent.APP_COLA_SHORTS_VIEW,
            params = buildParams(
                "item_id" to videoNo,
                "item_name" to title,
                ITEM_NUMBER to (index + 1).toString(),
            ),
        )
    }

    private fun logShareEvent(videoNo: String, title: String) {
        logShortsEvent(
            eventName = OtherEvent.APP_COLA_SHORTS_SHARE,
            params = buildParams(
                "item_id" to videoNo,
                "item_name" to title,
            ),
        )
    }

    private fun logExpandEvent(videoNo: String, title: String) {
        logShortsEvent(
            eventName = OtherEvent.APP_COLA_SHORTS_EXPAND,
            params = buildParams(
                "item_id" to videoNo,
                "item_name" to title,
            ),
        )
    }

    private fun logRecommendProductEvent(linkValue: String?, name: String?, type: String?) {
        logShortsEvent(
            eventName = OtherEvent.APP_COLA_SHORTS_CARD_CLICK,
            params = buildParams(
                "item_id" to linkValue,
                "item_name" to name,
                "item_type" to type,
            ),
        )
    }

    private fun logProductEvent(product: ColaShortsProduct) {
        logShortsEvent(
            eventName = OtherEvent.APP_COLA_SHORTS_EXPAND_CARD_CLICK,
            params = buildParams(
                "item_id" to product.linkValue,
                "item_name" to product.name,
                "item_type" to product.type,
            ),
        )
    }

    /**
     * Logs a progress event when playback moves forward past 25, 50, 75 or 100 percent of
     * duration, using the last position seen for the same videoNo as the starting point.
     */
    private fun logVideoProgressEvent(
        index: Int,
        current: Int,
        duration: Int
    ) {
        // Guards the divisions below; a zero or negative duration logs nothing and leaves the
        // saved position unchanged.
        if (duration <= 0) return
        val shortsInfo = _state.value.shortsInfoList.getOrNull(index) ?: return
        val videoNo = shortsInfo.video?.videoNo ?: return

        // The first report for a video counts from zero, so starting at 30 of 100 logs 25 right
        // away.
        val lastSecond = videoProgressMap[videoNo] ?: 0

        // 計算 last / duration 的百分比
        val lastFraction: Double = (lastSecond.toDouble() / duration.toDouble()) * 100
        // 計算 current / duration 的百分比
        val currentFraction: Double = (current.toDouble() / duration.toDouble()) * 100

        // 根據 25,50,75,100 四個百分比點來記錄 Firebase 事件
        val milestones = listOf(PROGRESS_25, PROGRESS_50, PROGRESS_75, PROGRESS_100)

        // 找出這次進度所跨過的最大 milestone
        val maxMilestone = milestones.lastOrNull { p ->
            lastFraction < p && currentFraction >= p
        }

        // Example: duration 100, last 20, current 55 gives fractions 20 and 55; 25 and 50 are both
        // crossed, lastOrNull picks 50, and only "50%" is logged. Skipped lower milestones are not
        // logged separately.
        if (current >= lastSecond && maxMilestone != null) {
            logShortsEvent(
                eventName = OtherEvent.APP_COLA_SHORTS_PROGRESS,
                params = buildParams(
                    "item_id" to shortsInfo.video.videoNo,
                    "item_name" to shortsInfo.video.videoTitle,
                    ITEM_NUMBER to "$maxMilestone%",
                ),
            )
        }
        // Saved even after a backward seek, so crossing a milestone again later logs it again.
        videoProgressMap[videoNo] = current
    }

    /**
     * Drops pairs whose value is null or empty, e.g. a null product name omits "item_name"; if a
     * key repeats, toMap keeps the last value.
     */
    private fun buildParams(vararg pairs: Pair<String, String?>): Map<String, String> {
        return pairs.mapNotNull { (key, value) ->
            value?.takeIf { it.isNotEmpty() }?.let { nonBlankValue -> key to nonBlankValue }
        }.toMap()
    }

    private fun logShortsEvent(eventName: OtherEvent, params: Map<String, String>) {
        emitEffect(ColaShortsContract.Effect.LogFirebaseEvent(eventName, params))
    }

    /**
     * Each effect is emitted in its own coroutine, so callers never suspend waiting for the
     * collector.
     */
    private fun emitEffect(effect: ColaShortsContract.Effect) {
        launch { _effect.emit(effect) }
    }

    companion object {
        /**
         * Shared key: view events put the one-based position here, progress events put the
         * milestone text such as "75%".
         */
        private const val ITEM_NUMBER = "item_number"

        private const val PRODUCT_TRACE_TYPE = "影片"
        private const val FAVORITE_ACTION_LIKE = "like"
        private const val FAVORITE_ACTION_CANCEL = "cancel"

        /**
         * Milestones in ascending order; logVideoProgressEvent relies on this order so lastOrNull
         * returns the highest one crossed.
         */
        private const val PROGRESS_25 = 25
        private const val PROGRESS_50 = 50
        private const val PROGRESS_75 = 75
        private const val PROGRESS_100 = 100
    }
}
