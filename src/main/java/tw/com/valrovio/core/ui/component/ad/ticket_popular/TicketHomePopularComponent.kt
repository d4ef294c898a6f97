/*
 * Shows a clickable popular-ticket entry as an 80 dp circular image with a text label centred 6 dp
 * below it. One remembered MutableInteractionSource links the column's click handling to the
 * ripple drawn on the image, so a press on the label also ripples the circle. The image comes from
 * picUrl and smallPicUrl through AsyncImageWithPlaceholder, with a logo placeholder sized by a
 * private dimensions object.
 */
package tw.com.valrovio.core.ui.component.ad.ticket_popular

import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun TicketHomePopularComponent(
    onClick: () -> Unit,
    picUrl: String,
    smallPicUrl: String,
    text: String
) {
    val indication = ripple()
    // remember keeps the same source across recompositions, so the ripple keeps following the
    // press that the clickable reports.
    val interSource = remember { MutableInteractionSource() }
    Column(
        // The ripple is drawn only on the circular image, so the column itself has no indication
        modifier = Modifier.clickable(interactionSource = interSource, indication = null, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clip comes before indication in the chain, so the ripple is confined to the 80 dp circle
        // rather than the square bounds of the Box.
        Box(
            Modifier
                .size(80.dp)
                .clip(CircleShape)
                .indication(interSource, indication)
        ) {
            AsyncImageWithPlaceholder(
                modifier = Modifier.fillMaxSize(),
                picUrl = picUrl,
                smallPicUrl = smallPicUrl,
                shape = CircleShape,
                placeholderContent = {
                    ColaLogoPlaceholder(
                        TicketHomePopularDimensions.placeholderLogoWidth,
                        TicketHomePopularDimensions.placeholderLogoHeight
                    )
                }
            )
        }
        Spacer(Modifier.height(6.dp))
        // The label has no width limit or line cap, so a long text sets the column's width.
        Text(
            text,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = AppTheme.colorScheme.text.neutral.bodyBase
            )
        )
    }
}

@Preview
@Composable
private fun TicketHomePopularComponentPreview() {
    TicketHomePopularComponent(onClick = {  }, picUrl = "", smallPicUrl = "", text = "台北")
}

/**
 * A 47 by 35 dp logo has a diagonal of about 58.6 dp, which is less than the 80 dp diameter of the
 * circle, so the logo can fit inside it.
 */
private object TicketHomePopularDimensions {
    val placeholderLogoWidth = 47.dp
    val placeholderLogoHeight = 35.dp
}
