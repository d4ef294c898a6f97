/*
 * Renders a recent-searches block for domestic trips: a header row with a title and a clear
 * action, then a horizontally scrolling row of cards. TripDomesticHistorySection lays out the
 * header and the LazyRow. It walks the given list back to front and hands each entry to
 * TripDomesticHistoryItem, which draws one shadowed, rounded card. A tap on a card comes back
 * through the section's onClick with that card's entry, and a tap on the clear text goes straight
 * to onClearHistoryClick. Neither composable holds state, so the list and both actions come from
 * the caller.
 */
package tw.com.valrovio.ui.trip.domestic.home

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
 * The modifier has no default, so every caller must pass one; it is applied only to the outer
 * Column, not to the header or the row of cards.
 */
@Composable
fun TripDomesticHistorySection(
    modifier: Modifier,
    uiStateList: List<TripDomesticHistoryUiState>,
    onClick: (TripDomesticHistoryUiState) -> Unit,
    onClearHistoryClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.recent_searches),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center,
                    color = ColaColor.Gray800,
                ),
            )
            // The weighted spacer takes all leftover width in the row, pushing the clear text to
            // the far end opposite the title.
            Spacer(modifier = Modifier.weight(1f))
            // Passing a null indication means tapping the clear text gives no visual press
            // feedback, unlike the cards, which use a ripple.
            Text(
                modifier = Modifier
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = onClearHistoryClick,
                    ),
                text = stringResource(R.string.clean),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.End,
                    color = ColaColor.Gray700,
                ),
            )
        }

        // Using contentPadding rather than padding on the row lets cards scroll to the screen
        // edge, while the first and last cards still rest 16dp in, in line with the header's 16dp
        // padding.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Newest entries first
            val reversedList = uiStateList.asReversed()
            // asReversed is a reversed view over the caller's list rather than a new list. Each
            // card's lambda captures its own entry, so the section's onClick receives exactly the
            // entry that was tapped.
            items(reversedList) { uiState ->
                TripDomesticHistoryItem(
                    uiState = uiState,
                    onClick = { onClick(uiState) },
                )
            }
        }
    }
}

@Composable
private fun TripDomesticHistoryItem(
    uiState: TripDomesticHistoryUiState,
    onClick: () -> Unit,
) {
    // Modifier order matters. The shadow comes before clip, so it is drawn outside the rounded
    // shape instead of being cut off. Clip comes before clickable, so the ripple stays inside the
    // corners. Padding comes last, so the 8dp inset falls inside the white, clickable area.
    Column(
        modifier = Modifier
            .width(TripDomesticHistoryDimensions.cardWidth)
            .dropShadow(
                shape = RoundedCornerShape(4.dp),
                shadow = Shadow(
                    radius = 4.dp,
                    color = ColaColor.Black500Alpha10,
                    spread = 2.dp,
                    offset = DpOffset(2.dp, 2.dp),
                )
            )
            .clip(RoundedCornerShape(4.dp))
            .background(ColaColor.White500, RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick,
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Names are joined with " - ", giving for example "台北 - 高雄"; one line with an ellipsis
        // keeps long names from growing the fixed-width card.
        Text(
            text = uiState.departureName + " - " + uiState.destinationName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontWeight = FontWeight(500),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                color = ColaColor.Gray800,
            )
        )
        // Start date and travel days are joined by one space and cut to a single line, like the
        // route text above.
        Text(
            text = uiState.startDate + " " + uiState.travelDays,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray700,
            )
        )
    }
}

/**
 * Both previews share this positional sample entry; only four of its ten arguments are non-empty.
 */
private val uiState = TripDomesticHistoryUiState(
    "",
    "台北",
    "",
    "高雄",
    "",
    "2026/08/01",
    "1日",
    "",
    "",
    "",
)

@Preview
@Composable
private fun TripDomesticHistorySectionPreview() {
    // Three identical entries show how the cards repeat and how the 8dp spacing looks in the row.
    val uiStateList = listOf(uiState, uiState, uiState)
    Box(
        modifier = Modifier.padding(20.dp)
    ) {
        TripDomesticHistorySection(
            modifier = Modifier.padding(start = 16.dp), uiStateList = uiStateList, onClick = {}, onClearHistoryClick = {}
        )
    }
}

@Preview
@Composable
private fun TripDomesticHistoryItemPreview() {
    TripDomesticHistoryItem(uiState = uiState, onClick = {})
}
