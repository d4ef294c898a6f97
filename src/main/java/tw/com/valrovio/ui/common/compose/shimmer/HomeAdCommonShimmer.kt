/*
 * Draws a loading placeholder for a home ad section: a short title bar above a horizontally
 * scrolling row of two card-shaped boxes. Every box is painted with the one brush the caller
 * passes in. The caller's horizontal padding lines up the title bar and the first card.
 */
package tw.com.valrovio.ui.common.compose.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing sets the vertical gap between the title bar and the card row.
 */
@Composable
fun HomeAdCommonShimmer(
    brush: Brush,
    horizontalPadding: Dp,
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // Padding comes before width, so the bar itself stays 110 dp wide and is only shifted
        // inward by horizontalPadding.
        ShimmerBox(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .width(110.dp)
                .height(20.dp),
            brush = brush,
            shape = RoundedCornerShape(4.dp),
        )
        HomeAdCommonShimmerRow(
            horizontalPadding = horizontalPadding,
            brush = brush,
        )
    }
}

@Composable
private fun HomeAdCommonShimmerRow(
    horizontalPadding: Dp,
    brush: Brush,
) {
    // The row uses contentPadding rather than padding, so the first card lines up with the title
    // but cards can still scroll to the screen edge.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // This adds two separate lazy items. With the 20 dp gap, the content is 253 + 20 + 253 =
        // 526 dp wide, plus padding on both sides.
        repeat(2) {
            item {
                ShimmerBox(
                    modifier = Modifier
                        .width(253.dp)
                        .height(81.dp),
                    brush = brush,
                    shape = RoundedCornerShape(12.dp),
                )
            }
        }
    }
}

@Preview
@Composable
private fun HomeAdCommonShimmerPreview() {
    // The preview uses zero padding, so the boxes start flush with the preview's left edge.
    HomeAdCommonShimmer(
        brush = rememberShimmerBrush(),
        horizontalPadding = 0.dp,
    )
}
