/*
 * Shows a block of body-large text, centered by default and with no line limit, with no padding or
 * size beyond the caller's modifier. The default Color.Unspecified is swapped for the
 * black_text_light resource. The preview stacks the default, a custom-colored and a start-aligned
 * variant with 8 dp gaps.
 */
package tw.com.valrovio.ui.component.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R

@Composable
fun ContentText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Only color gets a fallback here; the default maxLines of Int.MAX_VALUE lets text wrap
    // without truncation unless the caller lowers it.
    Text(
        modifier = modifier,
        text = text,
        maxLines = maxLines,
        color = if (color == Color.Unspecified) colorResource(id = R.color.black_text_light) else color,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
@Preview(showBackground = true, name = "ContentText Preview")
private fun ContentTextPreview() {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        ContentText(text = "這是一段置中顯示的提示文字。")
        Spacer(modifier = Modifier.height(8.dp))
        ContentText(
            text = "自訂顏色的提示文字",
            color = colorResource(id = R.color.colorPrimaryDark)
        )
        Spacer(modifier = Modifier.height(8.dp))
        ContentText(
            text = "左對齊的提示文字",
            textAlign = TextAlign.Start
        )
    }
}
