/*
 * Draws a loading placeholder for a home carousel: a rounded card block above a small centered
 * label bar, both painted with the caller's brush. The column separates them by `spacing`, and
 * both are inset by the same horizontal padding.
 */
package tw.com.valrovio.ui.common.compose.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HomeCarouselShimmer(
  brush: Brush,
  horizontalPadding: Dp,
  modifier: Modifier = Modifier,
  cardHeight: Dp = 80.dp,
  cardShape: Shape = RoundedCornerShape(16.dp),
  labelWidth: Dp = 62.dp,
  labelHeight: Dp = 16.dp,
  labelShape: Shape = RoundedCornerShape(4.dp),
  spacing: Dp = 16.dp
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(spacing),
    horizontalAlignment = Alignment.Start
  ) {
    // Height is fixed by cardHeight, while width is the parent's width minus the padding on both
    // sides.
    ShimmerBox(
      brush = brush,
      shape = cardShape,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = horizontalPadding)
        .height(cardHeight)
    )

    // The full-width Box lets Alignment.Center center the fixed-width label within the padded
    // span; without it the label would sit at the column's start.
    Box(
      modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
      contentAlignment = Alignment.Center
    ) {
      ShimmerBox(
        brush = brush,
        shape = labelShape,
        modifier = Modifier
          .width(labelWidth)
          .height(labelHeight)
      )
    }
  }
}


@Preview
@Composable
private fun HomeCarouselShimmerPreview() {
  // Zero padding makes the card span the whole preview width.
  HomeCarouselShimmer(
    brush = rememberShimmerBrush(),
    horizontalPadding = 0.dp
  )
}
