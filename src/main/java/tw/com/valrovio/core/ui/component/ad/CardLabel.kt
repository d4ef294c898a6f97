/*
 * Renders a short piece of text as a compact one-line tag, drawn in the theme's marketOrange base
 * text color over its marketOrange exSubtle surface color with 2dp rounded corners.
 */
package tw.com.valrovio.core.ui.component.ad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun CardLabel(
    modifier: Modifier = Modifier,
    labelText: String
) {
    // Modifier order matters: clip comes before background so the fill takes the rounded shape,
    // and padding follows so the 2dp side inset lies inside the fill. Overlong text is cut with an
    // ellipsis on one line.
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(2.dp))
            .background(AppTheme.colorScheme.surface.marketOrange.exSubtle)
            .padding(horizontal = 2.dp),
        text = labelText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = AppTheme.colorScheme.text.marketOrange.base,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 12.sp
        )
    )
}

@Preview
@Composable
private fun CardLabelPreview() {
    CardLabel(labelText = "第三人免費")
}
