/*
 * Holds one video with mutable loading, playing and current-second fields, starting as loading and
 * stopped.
 */
package tw.com.valrovio.ui.home.video.shorts

import tw.com.valrovio.api.response.home.ColaShortsResponseVideo

data class ColaShortsUiState(
    var isLoading: Boolean = true,
    var isPlaying: Boolean = false,
    var currentSecond: Int = 0,
    val video: ColaShortsResponseVideo
)
