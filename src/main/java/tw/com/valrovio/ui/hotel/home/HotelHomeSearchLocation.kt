/*
 * Draws a full-width tappable row with a fixed one-line label above the current location text, and
 * the whole row calls onClick with a ripple. The preview renders the row once for each string from
 * its provider and ignores taps.
 */
package tw.com.valrovio.ui.hotel.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun HotelHomeSearchLocation(location: String, onClick: () -> Unit) {
    // Clickable comes before padding in the chain, so the ripple and touch area also cover the
    // 16dp of vertical padding. Content sits at the vertical centre and the start edge.
    Box(modifier = Modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = null,
            indication = ripple(),
            onClick = onClick
        )
        .padding(vertical = 16.dp, horizontal = 0.dp),
        contentAlignment = Alignment.CenterStart)
    {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {
            // The label comes from resources, in smaller, lighter gray text. maxLines = 1 with no
            // overflow set means the text is cut off at one line rather than wrapping.
            Text(
                text = stringResource(R.string.city_hotel_and_landmark),
                maxLines = 1,
                style = TextStyle(
                    color = ColaColor.Gray600,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400
                )
            )
            // The location is shown as passed, with no placeholder, so an empty string leaves this
            // line blank. It is styled darker and heavier than the label and is also held to one
            // line.
            Text(
                text = location,
                maxLines = 1,
                style = TextStyle(
                    color = ColaColor.Gray800,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500
                )
            )
        }
    }
}

@Preview
@Composable
private fun HotelHomeSearchLocationPreview(
    @PreviewParameter(HotelHomeSearchLocationPreviewProvider::class) location: String,
) {
    // The empty trailing lambda is the onClick argument, so taps in the preview do nothing.
    HotelHomeSearchLocation(location = location) {

    }
}
