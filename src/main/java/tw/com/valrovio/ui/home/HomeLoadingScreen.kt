/*
 * Shows a placeholder home feed while the real content loads, as one vertical lazy list of shimmer
 * boxes in the rough shapes of chips, a carousel, an ad, a short bar and a card row. One brush is
 * created at the top and passed to every placeholder. The product section is the only item given a
 * callback, and its taps reach the caller as GoToProduct intents through onIntent.
 */
package tw.com.valrovio.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.compose.shimmer.HomeAdAShimmer
import tw.com.valrovio.ui.common.compose.shimmer.HomeCarouselShimmer
import tw.com.valrovio.ui.common.compose.shimmer.ShimmerBox
import tw.com.valrovio.ui.common.compose.shimmer.rememberShimmerBrush

@Composable
fun HomeLoadingScreen(
    modifier: Modifier = Modifier,
    onIntent: (HomeContract.Intent) -> Unit,
) {
    val horizontalPadding = 16.dp
    // The same remembered brush goes to every placeholder below, so all of them draw with one
    // paint.
    val brush = rememberShimmerBrush()

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(ColaColor.White500),
        contentPadding = PaddingValues(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(horizontalPadding),
    ) {
        item {
            HomeKeywordShimmerRow(
                horizontalPadding = horizontalPadding,
                brush = brush
            )
        }

        item {
            // The category and display text from the section's callback are wrapped in a
            // GoToProduct intent, so taps still navigate while the rest of the feed is loading.
            HomeProductSection { category, displayText ->
                onIntent(HomeContract.Intent.GoToProduct(category, displayText))
            }
        }

        item {
            HomeCarouselShimmer(
                brush = brush,
                horizontalPadding = horizontalPadding
            )
        }

        item {
            HomeAdAShimmer(
                brush = brush,
                horizontalPadding = horizontalPadding
            )
        }

        // A single 110 by 20 dp bar with 4 dp corners, inset by the same 16 dp, sits between the
        // ad placeholder and the card row.
        item {
            ShimmerBox(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .width(110.dp)
                    .height(20.dp),
                brush = brush,
                shape = RoundedCornerShape(4.dp)
            )
        }

        item {
            HomeSquareCardRow(
                horizontalPadding = horizontalPadding,
                brush = brush
            )
        }
    }
}

@Composable
private fun HomeKeywordShimmerRow(
    horizontalPadding: Dp,
    brush: Brush
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Calling item inside repeat adds six separate lazy items: 6 × 68 + 5 × 8 = 448 dp, plus
        // 32 dp of padding, gives 480 dp of content, which scrolls on narrower screens.
        repeat(6) {
            item {
                // A 50 dp corner radius is more than half the 23 dp height, so each box is drawn
                // as a pill.
                ShimmerBox(
                    modifier = Modifier
                        .width(68.dp)
                        .height(23.dp),
                    brush = brush,
                    shape = RoundedCornerShape(50.dp)
                )
            }
        }
    }
}

@Composable
private fun HomeSquareCardRow(
    horizontalPadding: Dp,
    brush: Brush
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        repeat(6) {
            item {
                ShimmerBox(
                    modifier = Modifier
                        .width(72.dp)
                        .height(112.dp),
                    brush = brush,
                    shape = RoundedCornerShape(12.dp)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun HomeLoadingScreenPreview() {
    // The preview passes a no-op handler, so product taps do nothing there.
    HomeLoadingScreen(onIntent = {})
}
