/*
 * Supplies 0 and 3 as preview parameters, and each value renders its own preview.
 */
package tw.com.valrovio.ui.home.video.shorts

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ColaShortsFloatingSectionPreviewProvider : PreviewParameterProvider<Int> {
    override val values: Sequence<Int>
        get() = sequenceOf(0, 3)
}
