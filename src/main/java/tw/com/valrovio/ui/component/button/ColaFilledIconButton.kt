/*
 * Draws a Material 3 icon button that fills its container and tints its icon with colours the
 * caller chooses, which default to two ColaColor entries, and hands each click straight to the
 * caller's callback. The painter is required because no default icon is given, and the preview
 * supplies one from a drawable resource.
 */
package tw.com.valrovio.ui.component.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

@Composable
fun ColaFilledIconButton(
    modifier: Modifier = Modifier,
    containerColor: Color = ColaColor.Purple400,
    contentColor: Color = ColaColor.White500,
    painter: Painter,
    onClick: () -> Unit
) {
    // Both colours go through iconButtonColors, so they apply only to the enabled state.
    IconButton(
        modifier = modifier,
        onClick = onClick,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = containerColor,
            contentColor = contentColor
        )
    ) {
        // A null description marks the icon as decorative for accessibility services.
        Icon(
            painter = painter,
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun ColaFilledIconButtonPreview() {
    // Loads the drawable during composition.
    val painter = painterResource(id = R.drawable.vc_no_favorite_trans)
    ColaFilledIconButton(painter = painter, onClick = {})
}
