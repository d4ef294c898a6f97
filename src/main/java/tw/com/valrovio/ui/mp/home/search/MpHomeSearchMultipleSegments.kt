/*
 * Draws the multi-city search form: one block per trip segment, stacked in a column, then an
 * optional add-destination row. Each block pairs a departure/destination row with a date row.
 * Every tap goes to the caller's callback along with the segment's position in the list, so the
 * caller owns all state changes and passes back a new ui state. Whether a segment shows a delete
 * control, and whether the add row appears, are both read from that state rather than decided
 * here.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider
import tw.com.valrovio.ui.mp.home.MpSearchType

/**
 * Stateless: it redraws only from uiSate, so adding or removing a segment has to happen through
 * the callbacks and a new state.
 */
@Composable
fun MpHomeSearchMultipleSegments(
    uiSate: MpHomeSearchMultipleSegmentsUiState,
    onMultiDepartureClick: (index: Int) -> Unit,
    onMultiDestinationClick: (index: Int) -> Unit,
    onMultiDateClick: (index: Int) -> Unit,
    onMultiDeleteClick: (index: Int) -> Unit,
    onAddDestinationClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Blocks are identified only by their position, so after a segment is removed the later
        // ones shift down. For example, with three segments, tapping the date of the second calls
        // onMultiDateClick(1).
        uiSate.segmentsList.forEachIndexed { index, segment ->
            AnimatedVisibility(
                true,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Column {
                    // Each index-bound lambda is remembered per callback and index, so it stays
                    // the same instance across recompositions and does not by itself force the
                    // child to recompose.
                    MpHomeSearchMultiDepartureAndDestination(
                        segmentsIndex = index,
                        isDelete = segment.isCanDelete,
                        departureLocation = segment.departureLocation,
                        destinationLocation = segment.destinationLocation,
                        onDepartureClick = remember(onMultiDepartureClick, index) { { onMultiDepartureClick(index) } },
                        onDestinationClick = remember(onMultiDestinationClick, index) { { onMultiDestinationClick(index) } },
                        onDeleteClick = remember(onMultiDeleteClick, index) { { onMultiDeleteClick(index) } },
                    )

                    // A multi-city segment carries only a start date, so no real end date is
                    // supplied.
                    MpHomeSearchDate(
                        modifier = Modifier.padding(horizontal = 18.dp),
                        searchType = MpSearchType.MULTI,
                        startDate = segment.startDate,
                        endDate = "",
                        onDateClick = remember(onMultiDateClick, index) { { onMultiDateClick(index) } }
                    )

                    ColaHorizontalDivider(Modifier.padding(horizontal = 18.dp))
                }
            }
        }

        // The add row expands in and shrinks out as isAddDestinations toggles.
        AnimatedVisibility(
            uiSate.isAddDestinations,
            Modifier.padding(horizontal = 18.dp),
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            AddDestination(onAddDestinationClick)
        }
    }
}

@Composable
private fun AddDestination(onClick: () -> Unit) {
    // Because clickable comes before padding, the ripple and touch area cover the padded space
    // too.
    Row(
        modifier = Modifier
            .clickable(null, ripple(), onClick = onClick)
            .padding(top = 16.dp, bottom = 8.dp),
        Arrangement.spacedBy(6.dp),
        Alignment.CenterVertically
    ) {
        // The icon has no content description because the text beside it already names the action.
        Icon(
            painterResource(R.drawable.vc_add_purple_with_circle),
            contentDescription = null,
            tint = ColaColor.Purple500
        )

        Text(
            text = stringResource(R.string.add_destination),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Purple500,
            )
        )
    }
}
