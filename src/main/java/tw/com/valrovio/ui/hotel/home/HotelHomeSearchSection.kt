/*
 * Draws a rounded white card that stacks the hotel search inputs (location, stay dates and room
 * occupancy), separated by dividers and followed by a full-width search button. Every shown value
 * is read from the passed HotelSearchUiState, and each row only forwards its tap to the matching
 * callback. The section holds no state of its own, so the caller owns the state and any change to
 * it.
 */
package tw.com.valrovio.ui.hotel.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider

@Composable
fun HotelHomeSearchSection(
    modifier: Modifier = Modifier,
    uiState: HotelSearchUiState,
    onLocationClick: () -> Unit,
    onSelectDateClick: () -> Unit,
    onRoomOccupancyClick: () -> Unit,
    onSearchClick: () -> Unit,
) {
    // Clipping and background use the same 8dp shape, so the content and the fill share the
    // rounded corners; top padding is zero while bottom is 16dp, leaving space only below the
    // button.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = ColaColor.White500, shape = RoundedCornerShape(8.dp))
            .padding(start = 18.dp, end = 18.dp, top = 0.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HotelHomeSearchLocation(
            location = uiState.searchLocationName,
            onClick = onLocationClick,
        )

        ColaHorizontalDivider()

        // stayNights is handed over as ready display text; the section does not work it out from
        // the two dates.
        HotelHomeSearchDate(
            checkInDate = uiState.checkInDate,
            checkOutDate = uiState.checkOutDate,
            dayNightText = uiState.stayNights,
            onClick = onSelectDateClick,
        )

        ColaHorizontalDivider()

        // Only the three counts reach this row; the children's ages held in the state are not
        // passed here.
        HotelHomeSearchRoomOccupancy(
            roomCount = uiState.roomCount,
            adultCount = uiState.adultCount,
            childCount = uiState.childCount,
            onClick = onRoomOccupancyClick,
        )

        SearchButton(onClick = onSearchClick)
    }
}

/**
 * The button fills the card's width, and the caller's onClick goes straight to Button, so a search
 * starts only through onSearchClick.
 */
@Composable
private fun SearchButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ColaColor.Blue500,
            contentColor = ColaColor.White500,
        ),
    ) {
        Text("查詢")
    }
}

/**
 * The callbacks are no-ops, so taps in the preview do nothing.
 */
@Preview
@Composable
private fun HotelHomeSearchSectionPreview() {
    // The section never reads searchLocationValue or childAgeList, so blank values are enough for
    // this preview.
    HotelHomeSearchSection(
        uiState = HotelSearchUiState(
            searchLocationName = "台北市",
            searchLocationValue = "",
            checkInDate = "2024/02/02 (六)",
            checkOutDate = "2024/02/15 (六)",
            stayNights = "2晚",
            roomCount = 1,
            adultCount = 2,
            childCount = 1,
            childAgeList = emptyList(),
        ),
        onLocationClick = {},
        onSelectDateClick = {},
        onRoomOccupancyClick = {},
        onSearchClick = {},
    )
}
