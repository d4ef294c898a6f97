/*
 * Supplies true and then false, so the preview renders both with and without the top strip.
 */
package tw.com.valrovio.ui.common.compose.shimmer

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class ProductHomeLoadingScreenPreviewProvider :
  PreviewParameterProvider<Boolean> {
  override val values = sequenceOf(
    true,
    false,
  )
}
