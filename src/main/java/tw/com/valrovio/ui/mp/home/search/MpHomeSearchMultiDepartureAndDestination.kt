/*
 * Draws one segment row of a multi-segment search form: a numbered badge with an optional delete
 * button on top, then a departure and destination pair split by a location icon, then a divider.
 * The public composable holds no state. It takes the segment index, the delete flag, two Location
 * values and three callbacks from its caller, and passes each tap straight back through the
 * matching callback. A private header composable draws the badge and delete button, and a preview
 * runs sample locations through the public entry point.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider

/**
 * Only locationValue and locationCode of each Location are read. segmentsIndex counts from zero,
 * and isDelete decides whether the delete button shows.
 */
@Composable
fun MpHomeSearchMultiDepartureAndDestination(
    segmentsIndex: Int,
    isDelete: Boolean,
    departureLocation: Location,
    destinationLocation: Location,
    onDepartureClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MpHomeSearchMultiSegmentNo(
            segmentsIndex = segmentsIndex,
            isDelete = isDelete,
            onDeleteClick = onDeleteClick
        )
        // Both labels take weight 1f, so they split the width left after the fixed icon equally.
        // For example, 300 dp minus 36 dp of row padding minus 36 dp for the padded icon leaves
        // 114 dp each.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clickable comes before the bottom padding, so the 16 dp padding strip is part of the
            // tap target and the ripple area.
            MpHomeSearchDeparture(
                departureName = departureLocation.locationValue,
                departureCode = departureLocation.locationCode,
                modifier = Modifier
                    .weight(weight = 1f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDepartureClick
                    )
                    .padding(bottom = 16.dp),
            )
            // The icon has no content description, so screen readers skip it.
            Icon(
                painter = painterResource(R.drawable.vc_mp_search_plain_location),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(20.dp),
                tint = ColaColor.Purple500
            )
            MpHomeSearchDestination(
                destinationName = destinationLocation.locationValue,
                destinationCode = destinationLocation.locationCode,
                modifier = Modifier
                    .weight(weight = 1f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDestinationClick
                    )
                    .padding(bottom = 16.dp)
            )
        }
        // Inset by the same 18 dp as the row above, so the divider lines up with the labels.
        ColaHorizontalDivider(
            modifier = Modifier.padding(horizontal = 18.dp)
        )
    }
}

/**
 * A header strip with the number badge at the start and a delete slot at the end. Both are the
 * same width and fill the strip's height.
 */
@Composable
private fun MpHomeSearchMultiSegmentNo(
    segmentsIndex: Int,
    isDelete: Boolean,
    onDeleteClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(MpHomeSearchMultiDepartureAndDestinationDimensions.segmentNoHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // The clip and the background use the same bottom-end rounded shape, so the badge and
        // anything drawn in it keep that corner.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(MpHomeSearchMultiDepartureAndDestinationDimensions.segmentMarkWidth)
                .clip(RoundedCornerShape(bottomEnd = 8.dp))
                .background(
                    color = ColaColor.Purple400,
                    shape = RoundedCornerShape(bottomEnd = 8.dp)
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Turns the zero-based index into the label users see: index 0 shows "1" and index 2
            // shows "3".
            Text(
                text = (segmentsIndex + 1).toString(),
                style = TextStyle(
                    color = ColaColor.White500,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center
                )
            )
        }
        // Takes all leftover width, which pushes the delete slot to the far end.
        Spacer(modifier = Modifier.weight(weight = 1f))
        // The slot keeps its fixed width even while the icon is hidden, so the badge does not
        // shift when isDelete changes.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .width(MpHomeSearchMultiDepartureAndDestinationDimensions.segmentMarkWidth),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When isDelete changes, the icon expands and fades in or shrinks and fades out
            // instead of popping.
            AnimatedVisibility(
                visible = isDelete,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
            ) {
                Icon(
                    painter = painterResource(R.drawable.vc_x_purple_with_circle),
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDeleteClick
                    ),
                    tint = ColaColor.Purple500
                )
            }
        }
    }
}

//region For View Preview
@Preview(
    name = "Default",
    showSystemUi = false
)
/**
 * Uses isDelete true so the delete button appears, and index 0 so the badge reads "1".
 */
@Composable
fun MpHomeSearchMultiDepartureAndDestinationPreview() {
    // locationName and locationType are left empty because the composable reads only the code and
    // the value.
    val departureLocation = Location(
        locationCode = "TPE",
        locationName = "",
        locationType = "",
        locationValue = "台北"
    )
    val destinationLocation = Location(
        locationCode = "TK",
        locationName = "",
        locationType = "",
        locationValue = "東京"
    )
    MpHomeSearchMultiDepartureAndDestination(
        segmentsIndex = 0,
        isDelete = true,
        departureLocation = departureLocation,
        destinationLocation = destinationLocation,
        onDepartureClick = {},
        onDestinationClick = {},
        onDeleteClick = {}
    )
}
//endregion
