/*
 * Draws one tappable row with a check-in date on the left, a rounded gray pill holding the
 * day/night label in the middle, and a check-out date on the right. Callers pass ready-made
 * strings and a click callback, and the row keeps no state and does no date work. A preview
 * renders it with fixed sample text.
 */
package tw.com.valrovio.ui.hotel.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun HotelHomeSearchDate(
    modifier: Modifier = Modifier,
    checkInDate: String,
    checkOutDate: String,
    dayNightText: String,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first, so its constraints wrap everything. The padding
    // comes after clickable, so the tap and ripple area includes the 16dp vertical padding.
    // Passing a null interactionSource lets clickable create its own.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick
            )
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both date columns take weight 1f, so they split whatever width the pill leaves, keeping
        // the pill centered. For example, a 360dp row with a 60dp pill gives each column 150dp.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // maxLines = 1 on every label and date keeps the row one line tall; longer text is cut
            // off instead of wrapping.
            Text(
                text = stringResource(id = R.string.hotel_home_check_in_date),
                maxLines = 1,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = ColaColor.Gray600
                )
            )
            Text(
                text = checkInDate,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = ColaColor.Gray800
                )
            )
        }
        // The background is set before the padding, so the rounded gray shape covers the 12dp by
        // 2dp inset around the text. Reversing the order would paint only behind the glyphs.
        Text(
            text = dayNightText,
            modifier = Modifier
                .background(
                    ColaColor.Gray300,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 12.dp, vertical = 2.dp),
            color = Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // End alignment makes the check-out column mirror the check-in column against the row's
        // right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = stringResource(id = R.string.hotel_home_check_out_date),
                maxLines = 1,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = ColaColor.Gray600
                )
            )
            Text(
                text = checkOutDate,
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
private fun HotelHomeSearchDatePreview() {
    // No modifier is passed, so the default Modifier is used.
    HotelHomeSearchDate(
        checkInDate = "2024/02/02 (六)",
        checkOutDate = "2024/02/15 (六)",
        dayNightText = "2晚",
        onClick = {}
    )
}
