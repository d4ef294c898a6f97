/*
 * Draws a shadowed white rounded card holding one tappable icon-and-label item for each entry in
 * homeProductEntries, and reports a tap as the entry's category plus its resolved label. The outer
 * Box stores its measured width in rowWidth, and HomeProductBadgeOverlay uses that width to place
 * a small label over the item with the same index. Each badge is lifted by half its own measured
 * height so it sits across the card's top edge. The overlay's position math repeats the Row's item
 * count, spacing and paddings, so changing the Row means changing those values too.
 */
package tw.com.valrovio.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

/**
 * List order sets the left-to-right order on screen and the index that badges refer to.
 */
private val homeProductEntries = listOf(
    HomeProductEntry(HomeContract.ProductCategory.TourGroup, R.string.tour_group, R.drawable.vc_home_tour_group_icon),
    HomeProductEntry(HomeContract.ProductCategory.Mp, R.string.air_tickets, R.drawable.vc_home_mp_icon),
    HomeProductEntry(HomeContract.ProductCategory.Hotel, R.string.book_a_room, R.drawable.vc_home_hotel_icon),
    HomeProductEntry(HomeContract.ProductCategory.Ticket, R.string.ticket, R.drawable.vc_home_ticket_icon),
    HomeProductEntry(HomeContract.ProductCategory.TripDomestic, R.string.trip_domestic, R.drawable.vc_home_trip_domestic_icon)
)

/**
 * Matched to homeProductEntries by position, and an overlay is drawn only for a non-empty string;
 * the overlay's offset formula assumes five items, so this list has the same length.
 */
private val badges = listOf("", "", "", "", "")

@Composable
fun HomeProductSection(onProductClick: (HomeContract.ProductCategory, String) -> Unit) {
    // Holds the pixel width inside the Box's padding; it stays 0 until the first layout, and the
    // update then recomposes the overlays with the real width.
    var rowWidth by remember { mutableIntStateOf(0) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .dropShadow(RoundedCornerShape(15.dp), Shadow(8.dp, ColaColor.Black500Alpha6, 2.dp, DpOffset(0.dp, 0.dp)))
            .onSizeChanged { rowWidth = it.width }
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .background(Color.White, RoundedCornerShape(15.dp))
                .padding(start = 8.dp, end = 16.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The label is resolved here so the click callback receives the same localized text
            // that is shown.
            homeProductEntries.forEach { entry ->
                val title = stringResource(entry.titleRes)
                HomeProductItem(
                    modifier = Modifier.weight(1f),
                    text = title,
                    iconRes = entry.iconRes,
                    onClick = { onProductClick(entry.category, title) }
                )
            }
        }
        // Overlays are drawn after the Row in the same Box, so they are painted above the card.
        badges.forEachIndexed { index, badge ->
            if (badge.isNotEmpty()) {
                // Filling the width and aligning to the top puts the overlay's left edge at the
                // card's left edge, which is the origin finalOffsetPx is measured from.
                HomeProductBadgeOverlay(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    itemIndex = index,
                    text = badge,
                    rowWidth = rowWidth
                )
            }
        }
    }
}

@Composable
private fun HomeProductBadgeOverlay(modifier: Modifier, itemIndex: Int, text: String, rowWidth: Int) {
    val density = LocalDensity.current
    // These must mirror the Row in HomeProductSection: five entries, spacedBy(4.dp), an 8.dp
    // start padding and a 16.dp end padding.
    val itemCount = 5
    val itemSpacingDp = 4.dp
    val paddingDp = 8.dp
    val endPaddingDp = 16.dp

    // rowWidth is in pixels, so the dp constants are converted with the current density before the
    // math.
    val itemSpacingPx = with(density) { itemSpacingDp.toPx() }
    val paddingPx = with(density) { paddingDp.toPx() }
    val endPaddingPx = with(density) { endPaddingDp.toPx() }
    // Width of one item, then the horizontal center of the item at itemIndex
    val itemWidthPx = (rowWidth - (itemCount - 1) * itemSpacingPx - paddingPx - endPaddingPx) / itemCount
    // Places the badge's left edge at the centre of its item. With rowWidth 340px, 4px spacing,
    // 8px start and 16px end padding, itemWidth is (340 − 16 − 8 − 16) / 5 = 60 and index 2 gives
    // 8 + 120 + 8 + 30 = 166.
    val finalOffsetPx = paddingPx + itemWidthPx * itemIndex + itemSpacingPx * itemIndex + itemWidthPx / 2f
    // Read inside the offset lambda, so the shift is applied at placement time once the badge has
    // been measured. For example, a height of 15 gives an upward shift of 7 because of integer
    // division.
    var badgeHeight by remember { mutableIntStateOf(0) }

    Box(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The square bottom-left corner falls on the item's centre line, because the badge's
            // left edge is placed there.
            Box(
                modifier = Modifier
                    .onSizeChanged { badgeHeight = it.height }
                    .offset { IntOffset(finalOffsetPx.roundToInt(), -badgeHeight / 2) }
                    .background(
                        color = ColaColor.Orange400,
                        shape = RoundedCornerShape(10.dp, 10.dp, 10.dp, 0.dp)
                    )
                    .padding(horizontal = 4.dp * 1.5f, vertical = 2.dp)
            ) {
                val density = LocalDensity.current
                Text(
                    text = text.take(4),
                    style = TextStyle(
                        color = ColaColor.White500,
                        fontSize = with(density) { 10.dp.toSp() },
                        fontWeight = FontWeight(500)
                    )
                )
            }
        }
    }
}

@Composable
private fun HomeProductItem(modifier: Modifier, text: String, iconRes: Int, onClick: () -> Unit) {
    Column(
        modifier = modifier.clickable(interactionSource = null, indication = null, onClick = onClick).padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        Text(
            text = text,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                fontWeight = FontWeight(400)
            )
        )
    }
}

@Composable
@Preview
private fun HomeProductSectionPreview() {
    // The no-op callback lets the card render in the preview without any navigation.
    HomeProductSection(onProductClick = { _, _ -> })
}
