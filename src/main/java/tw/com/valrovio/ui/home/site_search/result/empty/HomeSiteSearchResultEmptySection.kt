/*
 * Renders the full-screen empty state for a site search or filter that found nothing. It shows a
 * search illustration, a fixed no-results message and a blue button. The
 * HomeSiteSearchResultEmptyType only chooses the button's string resource, while the image and
 * message stay the same for both cases. The caller decides what the button does, because onClick
 * is handed straight to the clickable modifier.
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

@Composable
fun HomeSiteSearchResultEmptySection(
    modifier: Modifier = Modifier,
    type: HomeSiteSearchResultEmptyType,
    onClick: () -> Unit
) {
    // The when covers both enum values without an else branch, so a new value in
    // HomeSiteSearchResultEmptyType will not compile here until it gets a label. Search maps to
    // search_again and Filter to re_filter.
    val searchAgain = when (type) {
        HomeSiteSearchResultEmptyType.Search -> {
            R.string.search_again
        }

        HomeSiteSearchResultEmptyType.Filter -> {
            R.string.re_filter
        }
    }
    // The caller's modifier comes first, then fillMaxSize and the white background, so the section
    // fills whatever space its parent allows.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ColaColor.White500),
        contentAlignment = Alignment.TopCenter
    ) {
        // The content sits at the top with a 60 dp offset instead of being centered vertically, so
        // its position does not depend on screen height.
        Column(
            modifier = Modifier.padding(top = 60.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription lets accessibility services skip the image as decorative.
            Image(
                painter = painterResource(id = R.drawable.vc_search_color),
                modifier = Modifier.size(100.dp),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.no_results_for_criteria),
                style = TextStyle(
                    color = ColaColor.Gray700,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400)
                ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // clip comes before background and clickable, so the blue fill and the ripple both
            // follow the 4 dp rounded corners.
            Box(
                modifier = Modifier
                    .size(width = 120.dp, height = 40.dp)
                    .clip(shape = RoundedCornerShape(4.dp))
                    .background(ColaColor.Blue500)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = searchAgain),
                    style = TextStyle(
                        color = ColaColor.White500,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500)
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The preview shows only the Search variant, with a click that does nothing.
 */
@Preview
@Composable
private fun HomeSiteSearchResultEmptySectionPreview() {
    HomeSiteSearchResultEmptySection(
        type = HomeSiteSearchResultEmptyType.Search,
        onClick = {}
    )
}
