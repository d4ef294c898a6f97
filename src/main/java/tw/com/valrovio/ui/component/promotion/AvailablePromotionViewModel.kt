/*
 * Drives a promotion list screen in an intent/state/effect pattern. handleIntent routes each
 * intent to a private handler. Lasting screen data lives in a StateFlow, and one-off events such
 * as navigation, receive results and dismiss go out through a SharedFlow. Initialize must come
 * first, because it stores the request that loading and Retry depend on. Both loading and
 * receiving set isLoading and run their repository call through withMinLoadingDuration, and a
 * successful receive reloads the list.
 */
package tw.com.valrovio.ui.component.promotion

import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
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
import tw.com.valrovio.api.request.member.AvailablePromotionListRequest
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.repository.interfac1.IMemberPromoRepository
import tw.com.valrovio.util.Validation.CommonValidateWrapper

class AvailablePromotionViewModel @Inject constructor(
    private val memberPromoRepository: IMemberPromoRepository,
    private val validator: CommonValidateWrapper
) : BaseViewModel() {

    companion object {
        /**
         * Lower bound on how long loading shows: a call finishing in 100 ms still resolves at 500
         * ms, while one taking 800 ms resolves at 800 ms.
         */
        private const val MIN_LOADING_DURATION_MILLIS = 500L
    }

    /**
     * Set only by Initialize and null before it, which makes Retry a no-op until then.
     */
    private var request: AvailablePromotionListRequest? = null

    private val _state = MutableStateFlow(AvailablePromotionContract.State())
    val state: StateFlow<AvailablePromotionContract.State> = _state.asStateFlow()

    /**
     * With no replay or buffer, effects emitted while nothing collects are dropped, and emit
     * suspends until the current collectors receive the value.
     */
    private val _effect = MutableSharedFlow<AvailablePromotionContract.Effect>()
    val effect: SharedFlow<AvailablePromotionContract.Effect> = _effect.asSharedFlow()

    fun handleIntent(intent: AvailablePromotionContract.Intent) {
        when (intent) {
            is AvailablePromotionContract.Intent.Initialize -> initialize(intent.request)
            is AvailablePromotionContract.Intent.Retry -> getAvailablePromotionList()
            is AvailablePromotionContract.Intent.OnReceiveClick -> onReceiveClick(intent.promoCode)
            is AvailablePromotionContract.Intent.OnPromoDetailClick -> onPromoDetailClick(intent.url)
            is AvailablePromotionContract.Intent.OnCloseClick -> onCloseClick()
        }
    }

    private fun initialize(request: AvailablePromotionListRequest) {
        this.request = request
        // Replaces the whole state, clearing any earlier list and error, and reads login status
        // once here.
        _state.value = AvailablePromotionContract.State(isLoggedIn = validator.checkLogin())
        getAvailablePromotionList()
    }

    private fun getAvailablePromotionList() {
        val request = request ?: return

        // isError is cleared so a retry shows loading instead of the previous error.
        _state.update { it.copy(isLoading = true, isError = false) }

        launch {
            withMinLoadingDuration {
                memberPromoRepository.getAvailablePromotionList(request)
            }
        }.success { response ->
            _state.update {
                it.copy(
                    isLoading = false,
                    isError = false,
                    promotionList = response.promotionList
                )
            }
        }.failure {
            // The copy keeps the old promotionList, so a failed reload still exposes earlier items
            // alongside isError.
            _state.update { it.copy(isLoading = false, isError = true) }
        }
    }

    private fun onReceiveClick(promoCode: String) {
        // Login is checked again at click time, because state.isLoggedIn is only read during
        // Initialize.
        if (!validator.checkLogin()) {
            emitEffect(AvailablePromotionContract.Effect.NavigateLogin)
            return
        }

        _state.update { it.copy(isLoading = true, isError = false) }

        launch {
            withMinLoadingDuration {
                memberPromoRepository.addPromo(promoCode)
            }
        }.success { response ->
            val message = response.msg?.ifEmpty { null }
                ?: response.alertMsg?.ifEmpty { null }
            // The message prefers a non-empty msg, then a non-empty alertMsg, else null; msg ""
            // with alertMsg "X" gives "X".
            emitEffect(AvailablePromotionContract.Effect.OnReceiveSuccess(message = message))
            // isLoading is never reset on this path, so the loading state runs straight into the
            // list refresh.
            getAvailablePromotionList()
        }.failure { exception ->
            _state.update { it.copy(isLoading = false) }
            // Only isLoading is reset, so the list stays visible. Forbidden sends the user to
            // login, the other known API exceptions pass their alertMsg, and anything else fails
            // with no message.
            val effect = when (exception) {
                is ApiForbiddenException -> AvailablePromotionContract.Effect.NavigateLogin
                is ApiFailException -> AvailablePromotionContract.Effect.OnReceiveFail(message = exception.alertMsg)
                is ValroVioException -> AvailablePromotionContract.Effect.OnReceiveFail(message = exception.alertMsg)
                else -> AvailablePromotionContract.Effect.OnReceiveFail(message = null)
            }
            emitEffect(effect)
        }
    }

    private fun onPromoDetailClick(url: String) {
        // An empty URL is ignored, so no navigation effect is emitted.
        if (url.isEmpty()) return
        emitEffect(AvailablePromotionContract.Effect.NavigatePromoDetail(url))
    }

    private fun onCloseClick() {
        emitEffect(AvailablePromotionContract.Effect.Dismiss)
    }

    // Runs block concurrently and returns its result no sooner than MIN_LOADING_DURATION_MILLIS.
    private suspend fun <T> withMinLoadingDuration(block: suspend () -> T): T = coroutineScope {
        // The block starts before the delay, so the two overlap. If the block throws,
        // coroutineScope cancels the delay and rethrows.
        val result = async { block() }
        delay(MIN_LOADING_DURATION_MILLIS)
        result.await()
    }

    private fun emitEffect(effect: AvailablePromotionContract.Effect) {
        // Emitting in its own coroutine keeps the caller from suspending on slow collectors.
        launch {
            _effect.emit(effect)
        }
    }
}
