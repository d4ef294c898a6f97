/*
 * Draws a loading placeholder: a short title bar above a horizontally scrolling row of two large
 * rounded cards, all painted with the caller's one brush. The same horizontalPadding indents both,
 * so the title and first card line up.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HomeAdBShimmer(
    brush: Brush,
    horizontalPadding: Dp,
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
) {
    // spacing is the only vertical gap, between the title bar and the row; it defaults to 16.dp.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        ShimmerBox(
            modifier = Modifier
                .padding(horizontal = horizontalPadding, vertical = 0.dp)
                .width(110.dp)
                .height(20.dp),
            brush = brush,
            shape = RoundedCornerShape(4.dp),
        )

        HomeAdBShimmerRow(
            horizontalPadding = horizontalPadding,
            brush = brush,
        )
    }
}

@Composable
private fun HomeAdBShimmerRow(horizontalPadding: Dp, brush: Brush) {
    // contentPadding rather than Modifier.padding insets the cards while letting them scroll into
    // the padded edge.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Two fixed 253 by 202 dp items with 20.dp between them give content 253 + 20 + 253 = 526
        // dp wide, plus padding on both sides.
        repeat(2) {
            item {
                ShimmerBox(
                    modifier = Modifier
                        .width(253.dp)
                        .height(202.dp),
                    brush = brush,
                    shape = RoundedCornerShape(12.dp),
                )
            }
        }
    }
}

@ValrovioPreview
@Composable
private fun HomeAdBShimmerPreview() {
    // Zero padding puts both bars flush with the preview's left edge.
    HomeAdBShimmer(
        brush = rememberShimmerBrush(),
        horizontalPadding = 0.dp,
    )
}
