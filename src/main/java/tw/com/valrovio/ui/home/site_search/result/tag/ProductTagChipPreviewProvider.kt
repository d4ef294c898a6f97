/*
 * Feeds the chip preview two values, unselected then selected, so both looks render.
 */
package tw.com.valrovio.ui.home.site_search.result.tag

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ProductTagChipPreviewProvider : PreviewParameterProvider<Boolean> {
    override val values = sequenceOf(
        false, // NonSelected
        true   // IsSelected
    )
}
