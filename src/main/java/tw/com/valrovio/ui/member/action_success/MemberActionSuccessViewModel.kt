/*
 * Turns screen intents into state updates or navigation events. Initialize rewrites the shown
 * content in the state flow, while close and login clicks emit effects on a shared flow for the
 * screen to collect. Until Initialize arrives, the state holds the contract's defaults.
 */
package tw.com.valrovio.ui.member.action_success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MemberActionSuccessViewModel @Inject constructor() :
    ViewModel() {

    private val _state = MutableStateFlow(MemberActionSuccessContract.State())
    val state: StateFlow<MemberActionSuccessContract.State> =
        _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until the current collectors take it.
     */
    private val _effect = MutableSharedFlow<MemberActionSuccessContract.Effect>()
    val effect: SharedFlow<MemberActionSuccessContract.Effect> =
        _effect.asSharedFlow()

    fun handleIntent(intent: MemberActionSuccessContract.Intent) {
        when (intent) {
            is MemberActionSuccessContract.Intent.Initialize -> initialize(intent)
            is MemberActionSuccessContract.Intent.CloseClick -> navigateBack()
            is MemberActionSuccessContract.Intent.LoginClick -> navigateToLogin()
        }
    }

    private fun initialize(intent: MemberActionSuccessContract.Intent.Initialize) {
        // update applies the copy atomically, and a repeated Initialize overwrites the earlier
        // content entirely.
        _state.update {
            it.copy(
                uiState = MemberActionSuccessUiState(
                    iconRes = intent.iconRes,
                    title = intent.title,
                    content = intent.content,
                )
            )
        }
    }

    private fun navigateBack() {
        // emit suspends, so it runs in a coroutine tied to the view model that is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            _effect.emit(MemberActionSuccessContract.Effect.NavigateBack)
        }
    }

    private fun navigateToLogin() {
        viewModelScope.launch {
            _effect.emit(MemberActionSuccessContract.Effect.NavigateToLogin)
        }
    }
}
