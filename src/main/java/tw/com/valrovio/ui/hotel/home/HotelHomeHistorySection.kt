/*
 * Renders a recent-searches block: a header row with a title and a clear action, then at most the
 * first two history entries as shadowed, rounded cards. Each card picks its icon from the third
 * comma-separated field of searchLocationValue. It also builds a one-line stay summary from the
 * dates and the room, adult and child counts. Tapping a card passes that entry to onClick, and
 * tapping the clear text calls onClearClick. The section holds no state of its own, so the caller
 * owns the list and what clearing does.
 */
package tw.com.valrovio.ui.hotel.home

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

/**
 * With an empty list, only the header row is shown, because the card column then has no children.
 */
@Composable
fun HotelHomeHistorySection(
    modifier: Modifier,
    uiState: List<HotelHistoryUiState>,
    onClick: (HotelHistoryUiState) -> Unit,
    onClearClick: () -> Unit,
 ) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.recent_searches),
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyle(
                    color = ColaColor.Gray800,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center,
                )
            )
            // Passing null for both interactionSource and indication gives the clear text no
            // visual press feedback. The whole text area is still the touch target.
            Text(
                text = stringResource(id = R.string.clean),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = onClearClick
                    ),
                style = TextStyle(
                    color = ColaColor.Gray700,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                )
            )
        }

        // animateContentSize animates the column's height when the number of cards changes, for
        // example from two cards to none after the caller clears the list.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // take(2) caps the display at two entries however long the list is, and keeps the
            // caller's order. A one-item list shows one card.
            uiState
                .take(2)
                .forEach { state ->
                    HotelHomeHistoryItem(state = state) {
                        // Each card's click callback takes no arguments, so this lambda captures
                        // the card's own entry and hands it to the caller.
                        onClick.invoke(state)
                    }
                }
        }
    }
}

/**
 * Order matters here. The shadow is drawn before clip, so it falls outside the clipped area and is
 * not cut off. The clip and background then share the same 4dp corners.
 */
private fun Modifier.hotelHomeHistoryItemModifier(): Modifier {
    val radiusSize = 4.dp
    return this
        .dropShadow(
            shape = RoundedCornerShape(radiusSize),
            shadow = Shadow(
                radius = radiusSize,
                color = ColaColor.Black500Alpha10,
                spread = 2.dp,
                offset = DpOffset(
                    x = 2.dp,
                    y = 2.dp,
                )
            )
        ).clip(RoundedCornerShape(radiusSize))
        .background(
            color = ColaColor.White500,
            shape = RoundedCornerShape(radiusSize),
        )
}

@Composable
private fun HotelHomeHistoryItem(
    state: HotelHistoryUiState,
    onClick: () -> Unit,
) {
    // The first padding lies outside the card, spacing it from the screen edges and from its
    // neighbour. The card styling comes next, then clickable, so the ripple is clipped to the
    // rounded card. The last padding lies inside the card, so the whole card, including that
    // padding, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .hotelHomeHistoryItemModifier()
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),

        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        HistoryLocationIcon(searchLocationValue = state.searchLocationValue)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            HistoryLocationContent(state = state)
        }
    }
}

@Composable
private fun HistoryLocationContent(
    state: HotelHistoryUiState,
) {
    val searchLocationName = state.searchLocationName

    // Example: check-in "2023/09/01", check-out "2023/09/02", 2 rooms, 2 adults and 1 child give
    // "09/01 - 09/02，2間房，每房2大人，1小孩".
    val stayDetailContent = run {
        // Drop the leading "yyyy/" so only month and day are shown
        val checkInDate = state.checkInDate.removeRange(0, 5).toString()
        // Each date string must have at least five characters; a shorter one makes removeRange
        // throw.
        val checkOutDate = state.checkOutDate.removeRange(0, 5).toString()
        val adultCount = state.adultCount
        val roomCount = state.roomCount
        val childCount = state.childCount

        val dayContent = "${checkInDate} - ${checkOutDate}，"

        // With more than one room, the adult count reads as per room. Zero or one room uses the
        // plain form, so the mock data, with roomCount 0, yields "0間房，".
        val roomContent = if (roomCount > 1) {
            "${roomCount}間房，每房"
        } else {
            "${roomCount}間房，"
        }

        val adultContent = "${adultCount}大人"
        // When there are no children, the child part is left out entirely, including its leading
        // separator.
        val childContent = if (childCount == 0) {
            ""
        } else "，${childCount}小孩"

        dayContent + roomContent + adultContent + childContent
    }

    Text(
        text = searchLocationName,
        style = TextStyle(
            color = ColaColor.Gray800,
            fontSize = 13.sp,
            fontWeight = FontWeight(500),
        )
    )

    Text(
        text = stayDetailContent,
        style = TextStyle(
            color = ColaColor.Gray800,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
        )
    )
}

@Composable
private fun HistoryLocationIcon(
    searchLocationValue: String,
) {
    // Kotlin's split keeps empty trailing fields. So "PAR,680,,," gives an empty third field and
    // the location icon, while "PAR,680,2,," gives "2" and the bed icon. A value with fewer than
    // three fields throws here.
    val isSearchHotelByName = searchLocationValue.split(",")[2].isNotEmpty()
    val locationIcon = if (isSearchHotelByName) {
        painterResource(id = R.mipmap.home_hotel_bed)
    } else {
        painterResource(id = R.mipmap.home_hotel_location)
    }

    // A null contentDescription means accessibility services skip this icon.
    Icon(
        painter = locationIcon,
        contentDescription = null,
        tint = ColaColor.Purple500,
    )
}

/**
 * The two entries cover both icon branches, and the second also tests a very long name wrapping
 * inside a card.
 */
private val mockHistoryUiState = listOf(
    HotelHistoryUiState(
        searchLocationName = "台北市",
        searchLocationValue = "PAR,680,,,",
        checkInDate = "2023/09/01",
        checkOutDate = "2023/09/02",
        adultCount = 1,
        childCount = 2,
        roomCount = 0,
        childAgeList = listOf()
    ),
    HotelHistoryUiState(
        searchLocationName = "HOTEL WING WING WING WING SELECT INTERNATIONAL SELECT ASAKUSA WING KOMAGATA 淺草駒形翼國際精選酒店",
        searchLocationValue = "PAR,680,2,,",
        checkInDate = "2023/09/01",
        checkOutDate = "2023/09/02",
        adultCount = 1,
        childCount = 2,
        roomCount = 0,
        childAgeList = listOf()
    )
)

@Preview
@Composable
private fun HotelHomeHistorySectionPreview() {
    HotelHomeHistorySection(
        modifier = Modifier,
        uiState = mockHistoryUiState,
        onClick = {},
        onClearClick = {}
    )
}

@Preview
@Composable
private fun HotelHomeHistoryItemPreview() {
    // Shows one card alone using the first mock entry, which takes the location-icon branch.
    HotelHomeHistoryItem(state = mockHistoryUiState.first(), onClick = {})
}
