/*
 * Supplies sample price strings to the PriceText previews, covering the dash placeholder, zero,
 * grouped digits and unparsable text.
 */
package tw.com.valrovio.ui.component.text

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class PriceTextPreviewParameterProvider : PreviewParameterProvider<String> {
    override val values: Sequence<String> = sequenceOf("-", "0", "888", "8,888", "abc")
}
