/*
 * Draws a short tappable label centered vertically at the right edge of its enclosing Box, with a
 * ripple on press and a medium-weight label style. The default Color.Unspecified is replaced by
 * the colorPrimaryDark resource, and any other color is used as given.
 */
package tw.com.valrovio.ui.component.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R

/**
 * Declared on BoxScope because align is reachable only inside a Box, so calling it anywhere else
 * will not compile.
 */
@Composable
fun BoxScope.ActionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    onClick: () -> Unit = {},
) {
    // Modifiers apply outer to inner, so the 8 dp padding lies outside the clickable area and the
    // caller's modifier wraps the clickable part; a null interactionSource leaves the ripple to
    // track presses itself.
    Text(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(vertical = 8.dp)
            .then(modifier)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick,
            ),
        text = text,
        color = if (color == Color.Unspecified) colorResource(id = R.color.colorPrimaryDark) else color,
        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium)
    )
}

@Composable
@Preview(
    name = "ActionText Preview",
    showBackground = true,
)
private fun ActionTextPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        ActionText(text = "編輯")
    }
}
