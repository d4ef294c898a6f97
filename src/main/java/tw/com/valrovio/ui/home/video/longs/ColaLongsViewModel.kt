/*
 * Holds the state of a long-video screen and turns each intent into either a state change or a
 * one-shot effect. handleIntent is the single entry point. Loading intents fetch the video through
 * the video repository and copy the response into the StateFlow. Favourite intents call the trace
 * repository and then set isFavorite and traceNo. Navigation and share intents only emit an
 * effect. State is replayed to new collectors, while effects go through a SharedFlow that keeps
 * nothing for late subscribers.
 */
package tw.com.valrovio.ui.home.video.longs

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
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.repository.interfac1.IProductTraceRepository
import tw.com.valrovio.repository.interfac1.home.IColaLongsRepository

class ColaLongsViewModel @Inject constructor(
    private val colaLongsRepository: IColaLongsRepository,
    private val productTraceRepository: IProductTraceRepository
) : BaseViewModel() {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the effect, and
     * an effect emitted while nobody collects is lost.
     */
    private val _effect = MutableSharedFlow<ColaLongsContract.Effect>()
    val effect: SharedFlow<ColaLongsContract.Effect> = _effect.asSharedFlow()

    /**
     * Starts from the contract's default State until initialize or checkAndAddFavorite fills it
     * from the server.
     */
    private val _state = MutableStateFlow<ColaLongsContract.State>(ColaLongsContract.State())
    val state: StateFlow<ColaLongsContract.State> = _state.asStateFlow()

    fun handleIntent(intent: ColaLongsContract.Intent) {
        when (intent) {
            is ColaLongsContract.Intent.Initialize -> initialize(intent.videoNo)
            is ColaLongsContract.Intent.GoBack -> goBack()
            is ColaLongsContract.Intent.AddFavorite -> addFavorite(intent.videoNo)
            is ColaLongsContract.Intent.RemoveFavorite -> removeFavorite(intent.traceNo)
            is ColaLongsContract.Intent.ShareVideo -> shareVideo(intent.title, intent.url)
            is ColaLongsContract.Intent.GoToLink -> goToDoLink(intent.linkType, intent.linkValue)
            is ColaLongsContract.Intent.CheckAndAddFavorite -> checkAndAddFavorite(intent.videoNo)
        }
    }

    private fun initialize(videoNo: String) {
        // The success block copies every video field from the response, so values from an earlier
        // video are replaced, not merged.
        launchWithLoading {
            colaLongsRepository.getVideoList(videoNo)
        }.success { response ->
            _state.update {
                it.copy(
                    videoNo = response.videoNo,
                    videoTitle = response.videoTitle,
                    videoUrl = response.videoUrl,
                    isFavorite = response.isFavorite,
                    traceNo = response.traceNo,
                    tagList = response.videoTagList,
                    productDetail = response.productDetail
                )
            }
        }
    }

    /**
     * Does the same fetch as initialize, then adds the favourite only when the server reports it
     * is not one yet. The insert uses the videoNo argument, not response.videoNo, and starts only
     * after the state update.
     */
    private fun checkAndAddFavorite(videoNo: String) {
        launchWithLoading {
            colaLongsRepository.getVideoList(videoNo)
        }.success { response ->
            // 先更新 State
            _state.update {
                it.copy(
                    videoNo = response.videoNo,
                    videoTitle = response.videoTitle,
                    videoUrl = response.videoUrl,
                    isFavorite = response.isFavorite,
                    traceNo = response.traceNo,
                    tagList = response.videoTagList,
                    productDetail = response.productDetail
                )
            }

            // 如果不是收藏狀態，自動加入收藏
            if (!response.isFavorite) {
                addFavorite(videoNo)
            }
        }
    }

    private fun goBack() {
        emitEffect(ColaLongsContract.Effect.NavigateBack)
    }

    private fun addFavorite(videoNo: String) {
        // Runs without the loading indicator; the trace number returned by the insert is kept in
        // state so a later remove can send it back.
        launch {
            val request = ProductTraceInsertRequest(
                type = PRODUCT_TRACE_TYPE,
                code = videoNo
            )
            productTraceRepository.addToTrace(request)
        }.success { traceNo ->
            _state.update { it.copy(isFavorite = true, traceNo = traceNo) }
            emitEffect(ColaLongsContract.Effect.AddFavoriteSuccess)
        }
    }

    private fun removeFavorite(traceNo: String) {
        launch {
            // traceNo must be a decimal integer string, since toInt throws NumberFormatException
            // for anything else, for example the empty string.
            val request = ProductTraceDeleteRequest(
                productTraceList = listOf(ProductTraceListItem(traceNo = traceNo.toInt()))
            )
            productTraceRepository.deleteTraceItem(request)
        }.success {
            // An empty traceNo marks that no trace record is held any more.
            _state.update { it.copy(isFavorite = false, traceNo = "") }
            emitEffect(ColaLongsContract.Effect.RemoveFavoriteSuccess)
        }
    }

    private fun shareVideo(title: String, url: String) {
        emitEffect(ColaLongsContract.Effect.ShareVideo(title, url))
    }

    private fun goToDoLink(linkType: String, linkValue: String) {
        emitEffect(ColaLongsContract.Effect.NavigateLink(linkType, linkValue))
    }

    private fun emitEffect(effect: ColaLongsContract.Effect) {
        // emit is a suspend call, so even intents that do no I/O need a coroutine to deliver their
        // effect.
        launch {
            _effect.emit(effect)
        }
    }

    companion object {
        /**
         * Sent as the trace type for every favourite insert made here.
         */
        private const val PRODUCT_TRACE_TYPE = "影片"
    }
}
