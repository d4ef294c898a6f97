/*
 * Draws a tap-only search field: a white rounded box holding a purple icon and a gray hint, with
 * no text input. The whole box reports taps through onClick, so a caller can open a separate
 * search screen. Width fills the parent, and height comes from the hint text plus its vertical
 * padding.
 */
package tw.com.valrovio.ui.component.bar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

/**
 * 搜尋框
 *
 * @param hint 提示
 * @param onClick 行為
 */
@Composable
fun HomeSearchField(
    modifier: Modifier = Modifier,
    hint: String,
    onClick: () -> Unit
) {
    // Clipping before background and clickable keeps the press ripple inside the 16dp rounded
    // corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // A null content description marks the icon as decorative, and the hint text carries
            // the meaning.
            Icon(
                painterResource(R.drawable.vc_tour_group_searching),
                null,
                tint = ColaColor.Purple400
            )
            // weight(1f) gives the hint all the width left after the icon and the 5dp gap, and its
            // 8dp vertical padding sets the field's height.
            Text(
                hint,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                style = TextStyle(
                    color = ColaColor.Gray700,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Start
                )
            )
        }
    }
}

@Preview(name = "home search field")
@Composable
private fun HomeSearchFieldPreview() {
    // Sample hint shown only in the preview.
    HomeSearchField(hint = "關鍵字找團", onClick = {})
}
