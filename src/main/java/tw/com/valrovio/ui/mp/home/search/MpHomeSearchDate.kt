/*
 * Renders the date row of the home search form: a departure date and, for round trips, a return
 * date. Both strings are shown exactly as the caller passes them, with no parsing or formatting.
 * The public composable places the two private label-and-value columns side by side and reports
 * taps only through onDateClick. Choosing a date and supplying new strings is therefore left to
 * the caller. Nothing is stored here, so each recomposition draws only from the arguments.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.mp.home.MpSearchType

@Composable
fun MpHomeSearchDate(
    modifier: Modifier = Modifier,
    searchType: MpSearchType,
    startDate: String,
    endDate: String,
    onDateClick: () -> Unit
) {
    Column(modifier = modifier) {
        // The whole row is one tap target, so tapping either date calls the same onDateClick. A
        // null interactionSource lets the ripple indication create its own when it needs one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = null, indication = ripple(), onClick = onDateClick)
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the departure column take the width the return column leaves free,
            // including the full row when the return date is hidden.
            MpHomeSearchStartDate(Modifier.weight(1f), startDate)
            // The return date is only shown for round trips
            AnimatedVisibility(
                visible = searchType == MpSearchType.ROUND,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // This is the only part that depends on searchType. When the type changes away
                // from ROUND, the return column shrinks and fades out instead of vanishing at
                // once.
                MpHomeSearchEndDate(Modifier.weight(1f), endDate)
            }
        }
    }
}

@Composable
private fun MpHomeSearchStartDate(
    modifier: Modifier,
    date: String
) {
    // Default start alignment keeps this column flush left, and TextAlign.Center only affects text
    // inside its own measured width.
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.departure_date),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray600,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = date,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
private fun MpHomeSearchEndDate(
    modifier: Modifier,
    date: String
) {
    // End alignment pushes the return label and value to the row's far edge, mirroring the
    // departure column.
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        Text(
            text = stringResource(R.string.return_trip_date),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray600,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = date,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Preview
@Composable
private fun MpHomeSearchDatePreview(
    @PreviewParameter(MpSearchTypeProvider::class) searchType: MpSearchType
) {
    // The preview renders once for each value MpSearchTypeProvider supplies, so the layout can be
    // checked with and without the return date.
    MpHomeSearchDate(
        startDate = "2025-12-20",
        endDate = "2025-12-25",
        searchType = searchType,
        onDateClick = {}
    )
}
