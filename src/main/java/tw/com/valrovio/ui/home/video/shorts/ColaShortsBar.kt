/*
 * Draws a black header strip with a tappable back arrow tinted white, followed by the shorts
 * title. Only the back tap reaches the caller, through onBackClick, and the bar holds no state of
 * its own.
 */
package tw.com.valrovio.ui.home.video.shorts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.core.ui.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun ColaShortsBar(
    onBackClick: () -> Unit
) {
    // This is a full-width black container with a 12dp inset on every side. The Column below sets
    // its own Center alignment, which overrides the TopStart given here.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            // This adds a fixed 5dp gap above the row. With the matching spacer below, the row
            // sits 17dp (12dp padding plus 5dp) from the top and bottom edges.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(Color.Black)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The ripple is unbounded with a 20dp radius, so the touch feedback is a circle
                // that can reach past the icon's own bounds. Passing null for interactionSource
                // leaves clickable to supply one internally.
                Image(
                    modifier = Modifier.clickable(
                        interactionSource = null,
                        indication = ripple(
                            bounded = false,
                            radius = 20.dp
                        ),
                        onClick = onBackClick
                    ),
                    painter = painterResource(id = R.drawable.vc_arrow_back_purple),
                    colorFilter = ColorFilter.tint(Color.White),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The title string comes from the app module's R class, while the arrow drawable
                // above comes from the core UI module's R class.
                Text(
                    text = stringResource(tw.com.valrovio.R.string.cola_shorts_title),
                    style = TextStyle(
                        color = ColaColor.White500,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500)
                    )
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(Color.Black)
            )
        }

    }
}

@Preview
@Composable
private fun ColaShortsBarPreview() {
    // The empty lambda means tapping back in the preview does nothing.
    ColaShortsBar {  }
}
