/*
 * Renders a search-form row that splits its width evenly between a passenger summary on the left
 * and a cabin label on the right. Each half is a tappable column with a small gray caption above a
 * darker value line. The caller owns all state: it passes in the passenger counts and the cabin
 * name, and it receives taps through two callbacks, so the row keeps nothing itself. A preview
 * shows the row with fixed sample values.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun MpHomeSearchPassengerAndCabin(
    modifier: Modifier = Modifier,
    passengerNo: MpHomeSearchPassenger,
    cabinName: String,
    onPassengerNoClick: () -> Unit,
    onCabinTypeClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both children use weight(1f), so each gets exactly half the row whatever its text
        // length. Because clickable comes before padding, the ripple and touch area also cover the
        // 16dp vertical padding. Passing null for interactionSource means no interaction source is
        // shared with the caller.
        MpHomeSearchPassengerNo(
            modifier = Modifier
                .weight(1f)
                .clickable(
                    interactionSource = null,
                    indication = ripple(),
                    onClick = onPassengerNoClick
                )
                .padding(vertical = 16.dp),
            passengerNo = passengerNo
        )
        MpHomeSearchCabinType(
            modifier = Modifier
                .weight(1f)
                .clickable(
                    interactionSource = null,
                    indication = ripple(),
                    onClick = onCabinTypeClick
                )
                .padding(vertical = 16.dp),
            travelType = cabinName
        )
    }
}

@Composable
private fun MpHomeSearchPassengerNo(
    modifier: Modifier,
    passengerNo: MpHomeSearchPassenger
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.take_a_ride_passenger),
            style = TextStyle(
                color = ColaColor.Gray600,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
        )
        // The format resource receives the adult, child and infant counts in that order, so its
        // placeholders must follow the same order. For example, counts 2, 1 and 0 fill the first,
        // second and third placeholders.
        Text(
            text = stringResource(
                id = R.string.mp_home_search_passenger_no_text,
                passengerNo.adult,
                passengerNo.child,
                passengerNo.infant
            ),
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
private fun MpHomeSearchCabinType(
    modifier: Modifier,
    travelType: String,
) {
    // End alignment pushes both lines to the right edge, mirroring the Start-aligned passenger
    // column. Each Text only wraps its content, so textAlign Center matters only when a line
    // breaks within its own width.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = stringResource(id = R.string.cabin_class),
            style = TextStyle(
                color = ColaColor.Gray600,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = travelType,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
        )
    }
}

@Preview
@Composable
fun MpHomeSearchPassengerAndCabinPreview() {
    // The sample has two adults, one child and no infants, which shows how a zero count is
    // formatted.
    val passenger = MpHomeSearchPassenger(2, 1, 0)
    MpHomeSearchPassengerAndCabin(
        passengerNo = passenger,
        cabinName = "不限",
        onPassengerNoClick = {},
        onCabinTypeClick = {}
    )
}
