/*
 * Draws a header title in the theme's titleMedium style with an ellipsis on overflow. When the
 * caller passes no color, it uses a color resource instead. The preview shows the default color
 * and then a color passed in by the caller.
 */
package tw.com.valrovio.ui.component.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R

@Composable
fun HeaderText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    color: Color = Color.Unspecified        // 傳 unspecified 時自動 fallback 到 black_text_light
) {
    // Color.Unspecified is treated as "no color given". colorResource is only called on that
    // branch, so an explicit color never reads resources.
    val finalColor =
        if (color == Color.Unspecified)
            colorResource(id = R.color.black_text_light)
        else
            color

    // With softWrap = false, long text is not broken at word boundaries; it stays on one line and
    // ends with an ellipsis. maxLines above 1 only matters when the text has explicit line breaks.
    Text(
        text = text,
        modifier = modifier,
        color = finalColor,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
        style = MaterialTheme.typography.titleMedium
    )
}

/* ================= Preview ================= */

@Preview(showBackground = true)
@Composable
private fun HeaderTextPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderText("標題文字預覽")
        Spacer(Modifier.height(8.dp))
        // Passing a color skips the resource fallback.
        HeaderText("自訂顏色的標題", color = colorResource(R.color.colorPrimaryDark))
    }
}
