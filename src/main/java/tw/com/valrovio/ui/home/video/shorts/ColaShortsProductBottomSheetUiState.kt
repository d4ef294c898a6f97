/*
 * Immutable holder pairing a sheet title with its product list.
 */
package tw.com.valrovio.ui.home.video.shorts

import tw.com.valrovio.api.response.home.ColaShortsProduct

data class ColaShortsProductBottomSheetUiState(
    val title: String, val cardList: List<ColaShortsProduct>
)
