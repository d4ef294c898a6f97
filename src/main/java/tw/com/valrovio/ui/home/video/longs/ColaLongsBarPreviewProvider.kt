/*
 * Feeds the bar preview two isFavorite values: true, then false.
 */
package tw.com.valrovio.ui.home.video.longs

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ColaLongsBarPreviewProvider : PreviewParameterProvider<Boolean> {
    override val values = sequenceOf(true, false)
}
