/*
 * Describes a long-video screen as an MVI-style contract: Intent values carry user actions in,
 * State holds what the screen shows, and Effect values carry one-off results out. Each of the five
 * Effect cases has a Delegate method with the same name and parameters, so each effect can be
 * passed straight to its callback.
 */
package tw.com.valrovio.ui.home.video.longs

import tw.com.valrovio.api.response.home.ColaLongsProductDetail
import tw.com.valrovio.api.response.home.ColaLongsTag

interface ColaLongsContract {
    /**
     * The defaults describe the screen before any data arrives: empty strings, no video URL, no
     * tags, no product details and not a favorite.
     */
    data class State(
        val videoNo: String = "",
        val videoTitle: String = "",
        val videoUrl: String? = null,
        val isFavorite: Boolean = false,
        val traceNo: String = "",
        val tagList: List<ColaLongsTag> = emptyList(),
        val productDetail: ColaLongsProductDetail? = null
    )

    sealed interface Intent {
        data class Initialize(val videoNo: String) : Intent
        object GoBack : Intent
        data class GoToLink(val linkType: String, val linkValue: String) : Intent
        data class ShareVideo(val title: String, val url: String) : Intent
        data class AddFavorite(val videoNo: String) : Intent
        /**
         * Removal is keyed by traceNo, while adding takes a videoNo, so State keeps both values.
         */
        data class RemoveFavorite(val traceNo: String) : Intent
        data class CheckAndAddFavorite(val videoNo: String) : Intent
    }

    sealed interface Effect {
        object NavigateBack : Effect
        data class NavigateLink(val linkType: String, val linkValue: String) : Effect
        data class ShareVideo(val title: String, val url: String) : Effect
        object AddFavoriteSuccess : Effect
        object RemoveFavoriteSuccess : Effect
    }

    interface Delegate {
        fun navigateBack()
        fun navigateLink(linkType: String, linkValue: String)
        fun shareVideo(title: String, url: String)
        fun addFavoriteSuccess()
        fun removeFavoriteSuccess()
    }
}
