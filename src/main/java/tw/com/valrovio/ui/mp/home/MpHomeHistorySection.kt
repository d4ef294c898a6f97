/*
 * Renders a recent-searches strip: a header row with a title and a clear action, then a
 * horizontally scrolling row of cards, one per MpHistoryUiState in the given list.
 * MpHomeHistorySection lays out the strip and passes each card's own state back through onClick.
 * MpHomeHistoryItem builds each card from the state's request (journey type, first segment's date,
 * total passengers) plus the state's prepared locationText and classText. timeTransfer shortens
 * the date shown on each card, and a shared sample state feeds both previews.
 */
package tw.com.valrovio.ui.mp.home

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
import tw.com.valrovio.api.request.mp.MpSearchLocation
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.request.mp.PaxNos
import tw.com.valrovio.theme.ColaColor

/**
 * Sample state used only by the previews below. The empty codes and serviceClass are never read by
 * the card. startDate uses the slash-separated form that timeTransfer expects, so the card shows
 * "12/12".
 */
private val historyUiState = MpHistoryUiState(
    request = MpSearchRequest(
        journeyType = "單程",
        locationList = listOf(
            MpSearchLocation(
                arrivalLocationCode = "",
                arrivalLocationType = "",
                departureLocationCode = "",
                departureLocationType = "",
                startDate = "2025/12/12"
            )
        ),
        paxNos = PaxNos(
            adtCount = 1,
            chdCount = 0,
            infCount = 0
        ),
        serviceClass = ""
    ),
    locationText = "台北-東京",
    classText = "不限"
)

/**
 * The caller owns the list and the history clearing. This composable only forwards taps: onClick
 * receives the tapped card's state, and onClearHistoryClick fires from the header text.
 */
@Composable
fun MpHomeHistorySection(
    modifier: Modifier,
    uiStateList: List<MpHistoryUiState>,
    onClick: (MpHistoryUiState) -> Unit,
    onClearHistoryClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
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
            // A weighted spacer takes all remaining width, pushing the clear text to the far end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Passing null as the indication means tapping the clear text shows no ripple or
            // pressed feedback.
            Text(
                text = stringResource(R.string.clean),
                modifier = Modifier.clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = onClearHistoryClick
                ),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = ColaColor.Gray700,
                    textAlign = TextAlign.End
                )
            )
        }

        // Horizontal contentPadding, rather than padding on the row, insets only the first and
        // last cards by 16dp. Cards can still scroll under the edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No key is given, so items are identified by position. Equal states, as in the
            // preview, are allowed.
            items(uiStateList) { uiState ->
                MpHomeHistoryItem(
                    state = uiState,
                    onClick = { onClick(uiState) }
                )
            }
        }
    }
}

/**
 * Splits on "/" and keeps the second and third parts, dropping the first and anything after the
 * third. For example, "2025/12/12" becomes "12/12". The input must contain at least two slashes,
 * or the index access throws.
 */
private fun timeTransfer(date: String): String {
    val split = date.split("/")
    return "${split[1]}/${split[2]}"
}

@Composable
private fun MpHomeHistoryItem(
    state: MpHistoryUiState,
    onClick: () -> Unit,
) {
    // Modifier order matters here. dropShadow comes before clip so the shadow is drawn outside the
    // clipped shape. clip comes before clickable so the ripple stays inside the rounded corners.
    // Padding comes last, so the whole card, padding included, is tappable.
    val request = state.request
    Column(
        modifier = Modifier
            .width(MpHistoryDimensions.cardWidth)
            .dropShadow(
                shape = RoundedCornerShape(4.dp),
                shadow = Shadow(
                    radius = 4.dp,
                    color = ColaColor.Black500Alpha10,
                    spread = 2.dp,
                    offset = DpOffset(2.dp, 2.dp)
                )
            )
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = ColaColor.White500,
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 行程類型
        val journeyType = if (request.journeyType == "雙程") {
            // Only the "雙程" value is replaced, by a formatted resource that receives the number of
            // segments in locationList. Every other journeyType string is shown exactly as stored.
            stringResource(R.string.multi_segment_add_segment, request.locationList.size)
        } else {
            request.journeyType
        }
        Text(
            text = journeyType,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray700
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // 地點
        Text(
            text = state.locationText,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // 日期
        val date = timeTransfer(request.locationList.first().startDate)
        // The date comes from the first entry of locationList, so the list must not be empty.
        // Later segments' dates are not shown.
        Text(
            text = date,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray700,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // 人數與艙等
        val numbers = request.paxNos.adtCount +
                request.paxNos.chdCount +
                request.paxNos.infCount
        // The traveler count shown is adults plus children plus infants; the sample gives 1 + 0 +
        // 0 = 1. The literal "不限" is mapped to a string resource, and any other classText is shown
        // unchanged.
        val cabinClass = if (state.classText == "不限") {
            stringResource(R.string.no_limit_on_cabin_class)
        } else {
            state.classText
        }
        // The resource is formatted with the summed count first and the cabin text second.
        val text = stringResource(R.string.travelers_add_number_and_type2, numbers, cabinClass)
        Text(
            text = text,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray700
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Shows three identical sample cards, so the 8dp spacing and the 16dp edge padding can be checked.
 */
@Preview
@Composable
private fun MpHomeHistorySectionPreview() {
    val list = listOf(historyUiState, historyUiState, historyUiState)
    Box(modifier = Modifier.padding(20.dp), contentAlignment = Alignment.TopStart) {
        MpHomeHistorySection(
            modifier = Modifier.padding(start = 16.dp),
            uiStateList = list,
            onClick = {},
            onClearHistoryClick = {}
        )
    }
}

/**
 * Renders a single card on its own, without the header or the scrolling row.
 */
@Preview
@Composable
private fun MpHomeHistoryItemPreview() {
    MpHomeHistoryItem(state = historyUiState, onClick = {})
}
