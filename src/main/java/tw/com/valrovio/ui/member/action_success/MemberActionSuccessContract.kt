/*
 * Describes the screen's contract: the state it renders, the intents it accepts, and the one-off
 * navigation effects the view model emits.
 */
package tw.com.valrovio.ui.member.action_success

interface MemberActionSuccessContract {
    /**
     * Starts with icon 0 and empty texts until an Initialize intent replaces them.
     */
    data class State(
        val uiState: MemberActionSuccessUiState = MemberActionSuccessUiState(
            iconRes = 0,
            title = "",
            content = "",
        )
    )

    sealed interface Intent {
        object LoginClick : Intent
        object CloseClick : Intent
        data class Initialize(
            val iconRes: Int,
            val title: String,
            val content: String,
        ) : Intent
    }

    sealed interface Effect {
        object NavigateToLogin : Effect
        object NavigateBack : Effect
    }
}
