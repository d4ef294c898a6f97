/*
 * Builds a loading placeholder for the product home screen as a scrolling column of shimmer blocks
 * on a light gray background. One brush from rememberShimmerBrush is shared by every block, so all
 * of them animate from the same transition. The showTopShimmer flag adds or drops a thin top
 * strip, and the preview renders both settings through its parameter provider.
 */
package tw.com.valrovio.ui.common.compose.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import tw.com.valrovio.theme.ColaColor

@Composable
fun ProductHomeLoadingScreen(
  modifier: Modifier = Modifier,
  showTopShimmer: Boolean = true,
) {
  // Created once and passed to every item, so all blocks read the same animated offset instead of
  // each running its own transition.
  val shimmer = rememberShimmerBrush()
  // This one 16dp value serves as the horizontal inset, the vertical content padding and the gap
  // between items.
  val horizontalPad = 16.dp

  LazyColumn(
    modifier = modifier
      .fillMaxSize()
      .background(ColaColor.Gray100),
    contentPadding = PaddingValues(vertical = horizontalPad),
    verticalArrangement = Arrangement.spacedBy(horizontalPad),
  ) {

    /* 0. 載入中 */
    if (showTopShimmer) {
      // Added only when showTopShimmer is true; with false, the banner becomes the first item and
      // the column starts with it.
      item {
        ShimmerBox(
          brush = shimmer,
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPad)
            .height(32.dp),
          shape = RoundedCornerShape(16.dp),
        )
      }
    }

    /* 1. Banner */
    item {
      // The banner block is full width minus 16dp on each side, with a fixed 283dp height.
      ShimmerBox(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = horizontalPad)
          .height(283.dp),
        shape = RoundedCornerShape(8.dp),
        brush = shimmer
      )
    }

    /* 2. Carousel */
    item { HomeCarouselShimmer(shimmer, horizontalPad) }

    /* 3. CommonAd */
    item { HomeAdCommonShimmer(shimmer, horizontalPad) }
    // The two ad placeholders are separate lazy items, so the 16dp spacedBy gap also falls between
    // them.
    item { HomeAdCommonShimmer(shimmer, horizontalPad) }

    /* 4. AdB */
    item { HomeAdBShimmer(shimmer, horizontalPad) }
  }
}

/* ---------- Preview ---------- */
@Preview
@Composable
private fun ProductHomeLoadingScreenPreview(
  @PreviewParameter(
    provider = ProductHomeLoadingScreenPreviewProvider::class
  ) showTopShimmer: Boolean,
) {
  // Only the flag varies; the default modifier still fills the whole preview area.
  ProductHomeLoadingScreen(
    showTopShimmer = showTopShimmer
  )
}
