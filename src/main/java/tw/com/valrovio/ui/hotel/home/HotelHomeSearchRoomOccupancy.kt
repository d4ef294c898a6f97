/*
 * Renders a full-width tappable row that summarizes the room and guest selection for a hotel
 * search, with a grey caption above a one-line summary. It holds no state: the caller passes the
 * counts and a click callback, and taps go straight to that callback.
 */
package tw.com.valrovio.ui.hotel.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun HotelHomeSearchRoomOccupancy(
    roomCount: Int,
    adultCount: Int,
    childCount: Int,
    onClick: () -> Unit
) {
    val roomCountStr = stringResource(R.string.hotel_home_search_room_count, roomCount)
    val adultCountStr = stringResource(R.string.hotel_home_search_room_adult, adultCount)
    // The child count is only shown when a single room is selected.
    val childCountStr = if (roomCount == 1 && childCount > 0) stringResource(R.string.hotel_home_search_room_child, childCount) else ""
    // The parts are joined with no separator, so any spacing must come from the string resources.
    // With roomCount 2 and childCount 1, the child part is empty and only rooms and adults show.
    val roomInfo = "$roomCountStr$adultCountStr$childCountStr"

    Box(
        modifier = Modifier.fillMaxWidth()
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick
            ).padding(vertical = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.align(Alignment.TopStart)) {
            Text(
                text = stringResource(R.string.room_type_and_people_no),
                maxLines = 1,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = ColaColor.Gray600
                )
            )
            // With maxLines set to 1, a long summary is cut off rather than wrapped.
            Text(
                text = roomInfo,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = ColaColor.Gray800
                )
            )
        }

    }

}

@Preview(showBackground = true)
@Composable
private fun HotelHomeSearchRoomOccupancyPreview() {
    // The sample uses one room and one child, so the preview includes the child part.
    HotelHomeSearchRoomOccupancy(
        roomCount = 1,
        adultCount = 2,
        childCount = 1,
        onClick = {})
}
