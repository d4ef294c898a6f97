/*
 * Renders a recent-searches strip: a header row with a title and a clear action, followed by a
 * horizontally scrolling row of small cards, one per history entry. The cards appear in reverse
 * list order, so the last element of uiStateList is shown first. Tapping a card passes that entry
 * back to the caller, while the clear text calls onClearHistoryClick with no argument. Neither
 * composable holds state, so the caller owns the list and must supply a new one for the strip to
 * change after clearing. Two previews show the whole section and a single card with sample data.
 */
package tw.com.valrovio.ui.tour_group.home.section

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

/**
 * The modifier applies only to the outer Column; the header and the card row each add their own
 * 16.dp horizontal inset, so callers should not add it again.
 */
@Composable
fun TourGroupHistorySection(
    modifier: Modifier,
    uiStateList: List<TourGroupHistoryUiState>,
    onClick: (TourGroupHistoryUiState) -> Unit,
    onClearHistoryClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.Companion.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.recent_searches),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    color = ColaColor.Gray800,
                    textAlign = TextAlign.Center,
                )
            )
            // The weighted Spacer takes whatever width is left after both texts, which pushes the
            // clear text to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Indication is null, so the clear text shows no press feedback, unlike the cards,
            // which use a ripple.
            Text(
                modifier = Modifier.clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = onClearHistoryClick
                ),
                text = stringResource(R.string.clean),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = ColaColor.Gray700,
                    textAlign = TextAlign.End
                )
            )
        }
        // asReversed gives a reversed view rather than a sorted copy, so an entry list [A, B, C]
        // is shown as C, B, A; the order depends entirely on the caller appending newer entries at
        // the end.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Most recent searches first
            items(
                items = uiStateList.asReversed(),
                itemContent = { uiState -> TourGroupHistoryItem(uiState) { onClick(uiState) } }
            )
        }
    }
}


/**
 * Each card has a fixed width from TourGroupHistoryDimensions.cardWidth, and every line is limited
 * to one line with an ellipsis, so long names never change the card's size.
 */
@Composable
private fun TourGroupHistoryItem(
    uiState: TourGroupHistoryUiState,
    onClick: () -> Unit
) {

    // The modifier order matters: the shadow comes before clip so it is drawn outside the rounded
    // shape, clip comes before clickable so the ripple stays inside the corners, and padding comes
    // last so the padded area is also tappable.
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.Companion
            .width(TourGroupHistoryDimensions.cardWidth)
            .dropShadow(RoundedCornerShape(4.dp),
                Shadow(
                    radius = 4.dp,
                    offset = DpOffset(2.dp, 2.dp),
                    spread = 2.dp,
                    color = ColaColor.Black500Alpha10
                )
            )
            .clip(RoundedCornerShape(4.dp))
            .background(ColaColor.White500, RoundedCornerShape(4.dp))
            .clickable(interactionSource = null, indication = ripple(), onClick = onClick)
            .padding(8.dp)) {
        // Shows the route as departure and destination joined by a dash.
        Text(
            text = uiState.departureName + " - " + uiState.destinationName,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Only the start date is shown, followed by the travel type.
        Text(
            text = uiState.startDate + " " + uiState.travelType,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray700,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Each flag maps to its label or an empty string, and the empty strings are filtered out
        // before joining so no stray spaces are left. For example, only isGuaranteed gives just
        // the guaranteed label, and both flags false gives an empty line.
        Text(
            text = listOf(
                if (uiState.isSignUp) stringResource(R.string.tourGroupSearchCustomView_group_sign_up) else "",
                if (uiState.isGuaranteed) stringResource(R.string.tourGroupSearchCustomView_group_guaranteed_tour) else ""
            )
                .filter { it.isNotEmpty() }
                .joinToString(" "),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray700,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

}

@Composable
@Preview
private fun TourGroupHistorySectionPreview() {
    // The three entries cover both flags set, neither flag set, and only the second flag set, so
    // the preview exercises every label combination of the third line.
    val uiStateList = listOf(
        TourGroupHistoryUiState(
            "台北",
            "",
            "高雄",
            "",
            "2026/08/01",
            "2026/08/20",
            true,
            true,
            "不限",
            "",
            ""
        ),
        TourGroupHistoryUiState(
            "台北",
            "",
            "台中",
            "",
            "2026/08/01",
            "2026/08/20",
            false,
            false,
            "不限",
            "",
            ""
        ),
        TourGroupHistoryUiState(
            "台北",
            "",
            "台中",
            "",
            "2026/08/01",
            "2026/08/20",
            false,
            true,
            "不限",
            "",
            ""
        ),
    )
    // The Box only frames the preview with outer padding.
    Box(
        modifier = Modifier.Companion.padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        TourGroupHistorySection(
            modifier = Modifier.Companion.padding(start = 16.dp),
            uiStateList = uiStateList,
            onClick = {},
            onClearHistoryClick = {}
        )
    }
}

@Composable
@Preview
private fun TourGroupHistoryItemPreview() {
    // A single card with both flags set shows the longest third line.
    val uiState = TourGroupHistoryUiState(
        "台北",
        "",
        "高雄",
        "",
        "2026/08/01",
        "2026/08/20",
        true,
        true,
        "不限",
        "",
        ""
    )
    TourGroupHistoryItem(uiState = uiState, onClick = { })
}
