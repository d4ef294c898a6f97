/*
 * Draws a horizontally scrolling row of product tag chips with an arrow button after it that asks
 * the caller to toggle an expanded state. The caller owns the scroll state, the selected key and
 * the expanded flag, and this composable only reports taps through onTagClick and onToggleExpand.
 * While collapsed it scrolls the selected chip into view, and while expanded it hides the row
 * behind an opaque box and flips the arrow. The row's measured height, captured after layout,
 * sizes both that cover and the arrow's tap area.
 */
package tw.com.valrovio.ui.home.site_search.result.tag

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.home.site_search.result.ProductTagUiState

@Composable
fun ProductTagsSection(
    tags: List<ProductTagUiState>,
    selectedProductTagKey: String,
    listState: LazyListState,
    isExpanded: Boolean,
    onToggleExpand: (Boolean) -> Unit,
    onTagClick: (String) -> Unit,
) {
    // An empty list draws nothing at all, not even the toggle arrow.
    if (tags.isEmpty()) return

    val arrowRotationDeg = if (isExpanded) 180f else 0f

    // Holds the LazyRow's height in pixels from onSizeChanged; it starts at zero, so the cover and
    // arrow are only 16 dp tall until the first measurement triggers a recomposition.
    val firstRowHeight = remember { mutableIntStateOf(0) }
    // The padding modifier comes before onSizeChanged, so the measured size excludes the 8 dp top
    // and bottom padding that the 16 dp puts back; for example, 96 px at density 3 gives (96 + 48)
    // / 3 = 48 dp.
    val density = LocalDensity.current
    // Measured row height plus its vertical padding
    val expandableHeight = with(density) {
        (firstRowHeight.intValue.toFloat() + 16.dp.toPx()).toDp()
    }

    // The effect reads these wrappers so that it uses the newest list and key each time it runs.
    val currentTags by rememberUpdatedState(tags)
    val currentSelectedKey by rememberUpdatedState(selectedProductTagKey)

    // Restarts when expansion, selection or the list changes, which cancels any scroll animation
    // still running. It only scrolls while collapsed, bringing the selected chip to the start of
    // the row. An unknown key gives index -1, and then no scroll happens.
    LaunchedEffect(isExpanded, selectedProductTagKey, tags) {
        if (isExpanded) return@LaunchedEffect
        val targetIndex =
            currentTags.indexOfFirst { it.key == currentSelectedKey }
        if (targetIndex >= 0) {
            listState.animateScrollToItem(targetIndex)
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            LazyRow(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .onSizeChanged { size ->
                        firstRowHeight.intValue = size.height
                    },
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Chips are matched by key, so two tags with the same key both show as selected,
                // while the scroll effect targets only the first of them.
                items(tags) { tag ->
                    val isSelected = tag.key == selectedProductTagKey
                    ProductTagChip(
                        text = tag.title,
                        isSelected = isSelected,
                        onClick = { onTagClick(tag.key) }
                    )
                }
            }
            if (isExpanded) {
                // Covers the tag row while expanded and swallows its clicks
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(expandableHeight)
                        .background(ColaColor.White500)
                        .clickable(
                            interactionSource = null,
                            indication = null
                        ) { }
                )
            }
        }
        // The arrow's tap area matches the row's full height. It sends the inverted flag, and
        // nothing changes on screen until the caller passes the new isExpanded back in.
        Box(
            modifier = Modifier
                .height(expandableHeight)
                .clickable(interactionSource = null, indication = ripple()) {
                    onToggleExpand(!isExpanded)
                },
            contentAlignment = Alignment.Center
        ) {
            // Rotating by 180 degrees while expanded turns the downward arrow upward.
            Image(
                modifier = Modifier
                    .height(expandableHeight)
                    .graphicsLayer(rotationZ = arrowRotationDeg)
                    .padding(horizontal = 18.dp),
                painter = painterResource(R.drawable.vc_arrow_down_purple),
                contentDescription = null,
            )
        }
    }
}

/**
 * Shows seven tags, collapsed, with the first one selected.
 */
@Preview
@Composable
private fun ProductTagsSectionPreview() {
    val demo = listOf(
        ProductTagUiState("東京", "TOKYO"),
        ProductTagUiState("大阪", "OSAKA"),
        ProductTagUiState("名古屋", "NAGOYA"),
        ProductTagUiState("北海道", "HOKKAIDO"),
        ProductTagUiState("沖繩", "OKINAWA"),
        ProductTagUiState("京都", "KYOTO"),
        ProductTagUiState("福岡", "FUKUOKA"),
    )
    val listState = rememberLazyListState()
    ProductTagsSection(
        tags = demo,
        selectedProductTagKey = "TOKYO",
        listState = listState,
        isExpanded = false,
        onToggleExpand = {},
        onTagClick = {}
    )
}
