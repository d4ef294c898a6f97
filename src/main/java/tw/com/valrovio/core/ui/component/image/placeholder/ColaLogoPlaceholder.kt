/*
 * Draws one fixed gray logo drawable inside a caller-given width and height; the preview shows it
 * at 47 by 35 dp.
 */
package tw.com.valrovio.core.ui.component.image.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import tw.com.valrovio.core.ui.R

/**
 * The box is exactly width by height, and the Image default fit scaling keeps the drawable's
 * aspect ratio inside it.
 */
@Composable
fun ColaLogoPlaceholder(
    width: Dp,
    height: Dp
) {
    Image(
        painter = painterResource(id = R.drawable.vc_colalogo_gray),
        contentDescription = null,
        modifier = Modifier.size(width, height)
    )
}

@Composable
@Preview
@Suppress("ktlint:standard:function-naming")
private fun ColaLogoPlaceholderPreview() {
    ColaLogoPlaceholder(47.dp, 35.dp)
}
