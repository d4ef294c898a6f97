/*
 * Draws a shimmer skeleton of the ticket home screen to show while its content loads.
 * TicketHomeLoadingScreen creates one shimmer brush and passes it down to every placeholder: its
 * own title bar, the private circle row, and the shared carousel and ad shimmers. The same 16dp
 * value sets the gap between sections and each section's horizontal inset.
 */
package tw.com.valrovio.ui.ticket.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.compose.shimmer.HomeAdBShimmer
import tw.com.valrovio.ui.common.compose.shimmer.HomeAdCommonShimmer
import tw.com.valrovio.ui.common.compose.shimmer.HomeCarouselShimmer
import tw.com.valrovio.ui.common.compose.shimmer.ShimmerBox
import tw.com.valrovio.ui.common.compose.shimmer.rememberShimmerBrush

@Composable
 fun TicketHomeLoadingScreen(modifier: Modifier = Modifier) {
  // This single brush goes to every placeholder, so all of them are painted with the same brush.
  val shimmerBrush = rememberShimmerBrush()
  val sectionGap = 16.dp
  val horizontalPadding = 16.dp

  LazyColumn(
    modifier = modifier
      .fillMaxSize()
      .background(ColaColor.Gray100),
    contentPadding = PaddingValues(vertical = sectionGap),
    verticalArrangement = Arrangement.spacedBy(sectionGap),
  ) {
    // A 110x20dp bar with rounded corners sits at the top, inset by horizontalPadding like the
    // sections below it.
    item {
      ShimmerBox(
        modifier = Modifier
          .padding(horizontal = horizontalPadding)
          .width(110.dp)
          .height(20.dp),
        brush = shimmerBrush,
        shape = RoundedCornerShape(4.dp),
      )
    }
    item { TicketCircleRow(brush = shimmerBrush, horizontalPadding = horizontalPadding) }
    item {
      HomeCarouselShimmer(
        brush = shimmerBrush,
        horizontalPadding = horizontalPadding
      )
    }
    item {
      HomeAdCommonShimmer(
        brush = shimmerBrush,
        horizontalPadding = horizontalPadding
      )
    }
    // This repeats the previous item, so two identical common ad placeholders appear one after the
    // other.
    item {
      HomeAdCommonShimmer(
        brush = shimmerBrush,
        horizontalPadding = horizontalPadding
      )
    }
    item {
      HomeAdBShimmer(
        brush = shimmerBrush,
        horizontalPadding = horizontalPadding,
      )
    }
  }
}

@Composable
private fun TicketCircleRow(brush: Brush, horizontalPadding: Dp) {
  LazyRow(
    modifier = Modifier.fillMaxWidth(),
    contentPadding = PaddingValues(horizontal = horizontalPadding),
    horizontalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    // Calling repeat inside the LazyRow scope adds six separate items. The row is 6*80 + 5*16 +
    // 2*16 = 592dp wide, which is wider than most phone screens, so part of it lies off screen.
    repeat(6) {
      item {
        // Each item is an 80dp circle above a 34x16dp label bar, 6dp apart, centred horizontally.
        Column(
          verticalArrangement = Arrangement.spacedBy(6.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          ShimmerBox(modifier = Modifier.size(80.dp), brush = brush, shape = CircleShape)
          ShimmerBox(
            modifier = Modifier
              .width(34.dp)
              .height(16.dp),
            brush = brush,
            shape = RoundedCornerShape(4.dp)
          )
        }
      }
    }
  }
}

@Preview
@Composable
private fun TicketHomeLoadingScreenPreview() {
  TicketHomeLoadingScreen()
}
