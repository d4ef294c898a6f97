/*
 * Renders a departure summary as a vertical stack of three Text lines: a localized label from
 * resources, the departure code in large semibold type, and the departure name in small type. It
 * keeps no state, and the caller's modifier and both strings go straight into the Column and Text
 * calls.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun MpHomeSearchDeparture(
    modifier: Modifier,
    departureName: String,
    departureCode: String
) {
    // Alignment.Start pins every line to the left edge, while the destination block uses End
    // instead.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.departure_place),
            style = TextStyle(
                fontWeight = FontWeight(400),
                fontSize = 12.sp,
                color = ColaColor.Gray600,
                textAlign = TextAlign.Center,
            )
        )
        // Only this line uses weight 600 and 18sp, which makes the code the most prominent value
        // in the stack.
        Text(
            text = departureCode,
            style = TextStyle(
                fontWeight = FontWeight(600),
                fontSize = 18.sp,
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center,
            )
        )
        Text(
            text = departureName,
            style = TextStyle(
                fontWeight = FontWeight(400),
                fontSize = 12.sp,
                color = ColaColor.Gray800,
            )
        )
    }

}

@Preview
@Composable
fun MpHomeSearchDeparturePreview() {
    // The arguments are positional, so "台北" is the name and "TPE" is the code.
    MpHomeSearchDeparture(
        Modifier, "台北", "TPE"
    )
}
