/*
 * Draws a full-screen panel shown when a site search finds no air tickets: a search illustration,
 * a centered message and a blue button that reports taps through onClick. The message always
 * starts with the go_to_mp_home string. When an air ticket code is given, a second line is added,
 * built from the keyword and prefixed with the departure location when that is non-empty. Two
 * previews render the case with a location and code, and the case where every input is empty.
 */
package tw.com.valrovio.ui.home.site_search.result.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

/**
 * The caller's modifier is applied first, then fillMaxSize and the white background, so the
 * section fills its parent whatever the caller passes. airTicketCode only decides which message
 * appears; its own value is never displayed.
 */
@Composable
fun HomeSiteSearchNoAirTicketSection(
    modifier: Modifier,
    keyword: String,
    departureLocation: String,
    airTicketCode: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ColaColor.White500),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.padding(top = 60.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // For example, departureLocation "台北" with keyword "東京" gives "台北-東京". An empty
            // location leaves just the keyword, so no leading hyphen appears.
            val displayKeyword = if (departureLocation.isNotEmpty()) {
                "$departureLocation-$keyword"
            } else {
                keyword
            }
            // Only a non-empty code adds the second string. The two strings are joined with a
            // newline so the centered Text shows them on separate lines.
            val text = if (airTicketCode.isNotEmpty()) {
                listOf(
                    stringResource(id = R.string.go_to_mp_home),
                    stringResource(id = R.string.search_mp_home_with_code, displayKeyword)
                ).joinToString(separator = "\n")
            } else {
                stringResource(id = R.string.go_to_mp_home)
            }
            // A null contentDescription marks the illustration as decorative for accessibility
            // services.
            Image(
                painter = painterResource(id = R.drawable.vc_search_color),
                contentDescription = null,
                modifier = Modifier.size(100.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = text,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = ColaColor.Gray700,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // clip comes before background and clickable, so both the blue fill and the ripple
            // stay inside the 4dp rounded corners. Passing a null interactionSource lets clickable
            // create its own when it needs one.
            Box(
                modifier = Modifier
                    .size(width = 120.dp, height = 40.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(ColaColor.Blue500)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.go_to),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = ColaColor.White500,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}

/**
 * Renders the two-line message: the code is non-empty and displayKeyword becomes "台北-東京".
 */
@Preview(showBackground = true)
@Composable
private fun HomeSiteSearchNoAirTicketSectionPreview_Location() {
    HomeSiteSearchNoAirTicketSection(
        modifier = Modifier.fillMaxSize(),
        keyword = "東京",
        departureLocation = "台北",
        airTicketCode = "TKO",
        onClick = {}
    )
}

/**
 * With every input empty, only the go_to_mp_home line is shown above the button.
 */
@Preview(showBackground = true)
@Composable
private fun HomeSiteSearchNoAirTicketSectionPreview_NoLocation() {
    HomeSiteSearchNoAirTicketSection(
        modifier = Modifier.fillMaxSize(),
        keyword = "",
        departureLocation = "",
        airTicketCode = "",
        onClick = {}
    )
}
