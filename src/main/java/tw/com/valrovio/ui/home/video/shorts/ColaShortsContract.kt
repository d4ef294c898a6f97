/*
 * Declares the contract for a shorts video screen: a State snapshot, the Intent inputs the screen
 * can send, and the Effect outputs it can receive. State holds one ColaShortsUiState per video
 * plus an optional product bottom sheet state. Each Effect has a Delegate method with the same
 * name and parameters, so an emitted effect can be passed on to the matching delegate call.
 */
package tw.com.valrovio.ui.home.video.shorts

import tw.com.valrovio.api.response.home.ColaShortsProduct
import tw.com.valrovio.firebase.event.OtherEvent

interface ColaShortsContract {

    /**
     * Both fields have defaults, so State() gives an empty list and a null sheet state as a
     * starting value.
     */
    data class State(
        val shortsInfoList: List<ColaShortsUiState> = emptyList(),
        val productListBottomSheetUiState: ColaShortsProductBottomSheetUiState? = null
    )

    /**
     * The methods take exactly the payloads of the Effect types, for example
     * NavigateProduct(linkType, linkValue) maps to navigateProduct(linkType, linkValue).
     */
    interface Delegate {
        fun navigateBack()
        fun navigateProduct(linkType: String, linkValue: String)
        fun addFavoriteSuccess()
        fun removeFavoriteSuccess()
        fun shareVideo(title: String, url: String)
        fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>)
    }

    sealed interface Intent {
        data class Initialize(val videoNo: String) : Intent
        object LoadMoreVideos : Intent
        /**
         * Both flags are nullable, so one intent can carry a single flag and leave the other null.
         */
        data class UpdateVideoState(
            val index: Int,
            val isPlaying: Boolean?,
            val isLoading: Boolean?
        ) : Intent
        data class UpdateVideoSecond(val index: Int, val current: Int, val duration: Int) : Intent

        data class OpenProductBottomSheet(val videoNo: String, val title: String, val cardList: List<ColaShortsProduct>) : Intent
        data class CheckAndAddFavorite(val videoNo: String) : Intent
        object DismissProductBottomSheet : Intent
        data class ShareVideo(val videoNo: String, val title: String, val url: String) : Intent
        data class OnVideoView(
            val videoNo: String,
            val title: String,
            val index: Int
        ) : Intent
        // 添加收藏
        data class AddFavorite(
            val index: Int,
            val videoNo: String,
            val title: String
        ) : Intent
        // 移除收藏
        data class RemoveFavorite(
            val index: Int,
            val traceNo: String
        ) : Intent
        object GoBack : Intent
        /**
         * All four fields are nullable, while Effect.NavigateProduct needs a non-null linkType and
         * linkValue.
         */
        data class OnRecommendProductClick(
            val linkType: String?,
            val linkValue: String?,
            val name: String?,
            val type: String?
        ) : Intent
        // 产品详情项点击Intent
        data class OnProductDetailItemClick(val product: ColaShortsProduct) : Intent
    }

    sealed interface Effect {
        object NavigateBack : Effect
        object AddFavoriteSuccess : Effect
        object RemoveFavoriteSuccess : Effect
        data class NavigateProduct(val linkType: String, val linkValue: String) : Effect
        data class ShareVideo(val title: String, val url: String) : Effect
        data class LogFirebaseEvent(val eventName: OtherEvent, val params: Map<String, String>) : Effect
    }
}
