/*
 * Describes the promotion sheet's screen contract: State carries the loading, error, login and
 * list data; Intent lists the inputs the screen can receive; Effect lists one-time outcomes such
 * as dismissing, navigating or reporting a receive result.
 */
package tw.com.valrovio.ui.component.promotion

import tw.com.valrovio.api.request.member.AvailablePromotionListRequest
import tw.com.valrovio.api.response.member.AvailablePromotionItem

interface AvailablePromotionContract {
    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isLoggedIn: Boolean = false,
        val promotionList: List<AvailablePromotionItem> = emptyList()
    )

    sealed interface Intent {
        /**
         * Initialize carries the list request, while Retry carries none.
         */
        data class Initialize(val request: AvailablePromotionListRequest) : Intent
        object OnCloseClick : Intent
        data class OnPromoDetailClick(val url: String) : Intent
        data class OnReceiveClick(val promoCode: String) : Intent
        object Retry : Intent
    }

    sealed interface Effect {
        object Dismiss : Effect
        object NavigateLogin : Effect
        data class NavigatePromoDetail(val url: String) : Effect
        /**
         * Both receive-result messages are nullable, so a consumer must cope with no text.
         */
        data class OnReceiveFail(val message: String?) : Effect
        data class OnReceiveSuccess(val message: String?) : Effect
    }
}
