/*
 * Draws a small orange circular count badge that shows nothing for counts of zero or below and
 * shows "99+" for counts above 99. The preview places it over a cart icon inside a BadgedBox,
 * using counts from the preview provider.
 */
package tw.com.valrovio.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun ColaBadge(modifier: Modifier = Modifier, count: Int) {
    // Zero or negative counts emit no composable at all, so the badge disappears rather than
    // showing 0.
    if (count > 0) {
        // Example: 100 becomes "99+", while 99 stays "99", which keeps the label short enough for
        // the 16dp circle.
        val textContent = if (count > 99) "99+" else count.toString()
        // The offset comes before the background, so the drawn circle itself shifts 4dp right and
        // 4dp up from where the caller aligns it.
        Box(
            modifier = modifier
                .offset(x = 4.dp, y = (-4).dp)
                .background(color = ColaColor.Orange500, shape = CircleShape)
                .size(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The font drops to 8sp for the three-character "99+" label and stays at 10sp
            // otherwise.
            Text(
                text = textContent,
                style = TextStyle(
                    color = ColaColor.White500,
                    fontSize = if (count > 99) 8.sp else 10.sp,
                    fontWeight = FontWeight(500)
                )
            )
        }
    }
}

@Preview
@Composable
private fun ColaBadgePreview(
    @PreviewParameter(
        provider = ColaBadgePreviewProvider::class
    )
    count: Int
) {
    Box(modifier = Modifier.padding(20.dp), contentAlignment = Alignment.TopStart) {
        BadgedBox(
            badge = {
                ColaBadge(modifier = Modifier.align(Alignment.TopEnd), count = count)
            },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.vc_cart),
                    contentDescription = null,
                    tint = ColaColor.Purple500
                )
            }
        )
    }
}
