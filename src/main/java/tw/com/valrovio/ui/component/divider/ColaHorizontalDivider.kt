/*
 * Draws a full-width Material 3 horizontal line that is 1 dp thick and Gray400 from the project
 * palette, unless the caller passes other values.
 */
package tw.com.valrovio.ui.component.divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tw.com.valrovio.theme.ColaColor

@Composable
fun ColaHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = ColaColor.Gray400,
) {
    // Full width is added after the caller's modifier, so a width the caller sets still wins.
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = thickness,
        color = color,
    )
}
