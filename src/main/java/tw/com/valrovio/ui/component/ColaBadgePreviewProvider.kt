/*
 * Supplies counts 1, 99 and 100 to preview both label forms.
 */
package tw.com.valrovio.ui.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ColaBadgePreviewProvider : PreviewParameterProvider<Int> {
    override val values = sequenceOf(1, 99, 100)
}
