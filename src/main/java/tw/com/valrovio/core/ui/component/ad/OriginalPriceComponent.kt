/*
 * Renders an original price as small, struck-through text in the theme's neutral subtitle color,
 * with a preview showing sample output.
 */
package tw.com.valrovio.core.ui.component.ad

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun OriginalPriceComponent(
    modifier: Modifier = Modifier,
    originalPrice: String
) {
    // The price string is shown as given, with "$ " before it and 起 after, so "99,888" displays as
    // "$ 99,888起".
    Text(
        text = "$ ${originalPrice}起",
        style = TextStyle(
            color = AppTheme.colorScheme.text.neutral.subtitle,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            textDecoration = TextDecoration.LineThrough,
        ),
    )
}

/**
 * The preview uses a comma-grouped sample because no number formatting is done here.
 */
@Preview
@Composable
private fun OriginalPriceComponentPreview() {
    OriginalPriceComponent(originalPrice = "99,888")
}
