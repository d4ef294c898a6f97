/*
 * Draws one tag as a rounded, clickable label whose fill, text color and font weight switch
 * between two fixed styles on the selected flag, with a ripple on tap. A preview renders both
 * states from the provider's two values.
 */
package tw.com.valrovio.ui.home.site_search.result.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.theme.ColaColor

@Composable
fun ProductTagChip(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Selected chips get a purple fill with medium-weight purple text, and unselected ones get a
    // gray fill with regular-weight gray text.
    val background = if (isSelected) ColaColor.Purple200 else ColaColor.Gray300
    val textStyle = if (isSelected)
        TextStyle(
            color = ColaColor.Purple500,
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
        )
    else
        TextStyle(
            color = ColaColor.Gray800,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
        )

    // Clipping comes before background and clickable, so the fill and the ripple stay inside the 4
    // dp corners. Padding comes last, so the inset is inside the touch area.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(background)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        style = textStyle
    )
}

@Preview
@Composable
private fun ProductTagChipPreview(
    @PreviewParameter(ProductTagChipPreviewProvider::class) isSelected: Boolean
) {
    ProductTagChip("東京", isSelected) { }
}
