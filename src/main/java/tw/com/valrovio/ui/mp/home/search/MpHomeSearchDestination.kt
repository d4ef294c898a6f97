/*
 * Renders a destination summary as a vertical stack of three Text lines: a localized label from
 * resources, the destination code in large semibold type, and the destination name in small type.
 * It keeps no state and matches the departure block except for its label and its end alignment.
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
fun MpHomeSearchDestination(
    modifier: Modifier,
    destinationName: String,
    destinationCode: String
) {
    // Alignment.End pushes every line to the right edge, the mirror of the departure block's
    // Start.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = stringResource(R.string.destination),
            style = TextStyle(
                fontWeight = FontWeight(400),
                fontSize = 12.sp,
                color = ColaColor.Gray600,
                textAlign = TextAlign.Center,
            )
        )
        Text(
            text = destinationCode,
            style = TextStyle(
                fontWeight = FontWeight(600),
                fontSize = 18.sp,
                color = ColaColor.Gray800,
                textAlign = TextAlign.Center,
            )
        )
        // Unlike the Gray600 label, the name line uses the darker Gray800 and sets no textAlign.
        Text(
            text = destinationName,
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
fun MpHomeSearchDestinationPreview() {
    // The arguments are positional, so "大阪" is the name and "KIX" is the code.
    MpHomeSearchDestination(
        Modifier, "大阪", "KIX"
    )
}
