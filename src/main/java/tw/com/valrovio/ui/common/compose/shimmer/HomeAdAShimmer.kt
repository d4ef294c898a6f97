/*
 * Draws a loading placeholder for a home ad section: a short title bar above a horizontally
 * scrolling row of cards, each a banner block over pairs of text-line bars. Every block is a
 * ShimmerBox painted with the one brush the caller passes down, so a single animated brush moves
 * across all blocks together. The counts flow from here through the row into each card.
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

@Composable
fun HomeAdAShimmer(
    brush: Brush,
    horizontalPadding: Dp,
    modifier: Modifier = Modifier,
    cardCount: Int = 2,
    itemCount: Int = 3,
    spacing: Dp = 16.dp
) {
    // The only gap at this level is between the title bar and the card row.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        ShimmerBox(
            brush = brush,
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .width(110.dp)
                .height(20.dp),
            shape = RoundedCornerShape(4.dp),
        )
        HomeAdAShimmerRow(
            horizontalPadding = horizontalPadding,
            brush = brush,
            cardCount = cardCount,
            itemCount = itemCount,
        )
    }
}

@Composable
private fun HomeAdAShimmerRow(
    horizontalPadding: Dp,
    brush: Brush,
    cardCount: Int,
    itemCount: Int
) {
    // Putting the padding in contentPadding starts the first card in line with the padded title,
    // while scrolled cards can still move into the padded edge.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each card is its own lazy item, so a count of zero or less leaves the row empty.
        repeat(cardCount) {
            item {
                HomeAdAShimmerCard(
                    brush = brush,
                    itemCount = itemCount,
                )
            }
        }
    }
}

@Composable
private fun HomeAdAShimmerCard(
    brush: Brush,
    itemCount: Int
) {
    // The fixed width makes the row scroll: two cards plus the gap are 253 + 16 + 253 = 522dp,
    // wider than the 411dp preview.
    Column(modifier = Modifier.width(253.dp)) {
        ShimmerBox(
            brush = brush,
            modifier = Modifier
                .fillMaxWidth()
                .height(81.dp),
            shape = RoundedCornerShape(12.dp)
        )

        Column(modifier = Modifier.fillMaxWidth()) {
            // Each entry is 8 + 19 + 4 + 19 + 8 = 58dp tall, so three entries add 174dp under the
            // 81dp banner.
            repeat(itemCount) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    ShimmerBox(
                        brush = brush,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(19.dp),
                        shape = RoundedCornerShape(4.dp)
                    )

                    // This bar stops 35dp short of the card's width, unlike the full-width bar
                    // above it.
                    ShimmerBox(
                        brush = brush,
                        modifier = Modifier
                            .width(218.dp)
                            .height(19.dp),
                        shape = RoundedCornerShape(4.dp)
                    )
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
    widthDp = 411,
    heightDp = 158,
    name = "首頁廣告 A Shimmer"
)
@Composable
private fun HomeAdAShimmerPreview() {
    HomeAdAShimmer(
        brush = rememberShimmerBrush(),
        horizontalPadding = 0.dp
    )
}
