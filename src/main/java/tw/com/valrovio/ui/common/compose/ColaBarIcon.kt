/*
 * Draws a 20dp brand-tinted icon in a clickable padded box, with an optional orange marker dot and
 * an optional numbered red badge, both at the icon's top-end corner. One interaction source is
 * shared: the outer box takes clicks and shows no indication of its own, while the image draws an
 * unbounded ripple from that same source. A press anywhere in the padded area therefore ripples
 * around the icon. The marker and the badge are independent, so both can show at once, with the
 * badge drawn over the dot.
 */
package tw.com.valrovio.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun ColaBarIcon(
    painter: Painter,
    onClick: () -> Unit,
    paddingValues: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
    isMarked: Boolean = false,
    badgeNumber: Int? = null
) {
    // Remembered so the clickable box and the image's ripple keep observing one source across
    // recompositions.
    val source = remember { MutableInteractionSource() }
    val colorScheme = AppTheme.colorScheme
    // Converting dp to sp through the current density cancels the user's font scale, so the badge
    // digits stay 8dp tall.
    val textSize = with(LocalDensity.current) { 8.dp.toSp() }

    // The box wraps the 20dp image (offsets don't change layout size), so TopEnd children align to
    // the icon's own top-right corner.
    Box(
        Modifier
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onClick
            )
            .padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        // SrcIn tinting replaces the painter's colors with the brand color and keeps its alpha
        // shape.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .indication(
                    interactionSource = source,
                    indication = ripple(bounded = false)
                ),
            colorFilter = ColorFilter.tint(colorScheme.icon.brandPrimary.base, BlendMode.SrcIn)
        )
        if (isMarked) {
            // A 5dp corner radius exceeds half of 7dp, so the dot renders as a full circle.
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .background(colorScheme.icon.marketOrange.base, RoundedCornerShape(5.dp))
                    .align(Alignment.TopEnd)
            )
        }
        // Only null hides the badge; zero and negative numbers still show.
        if (badgeNumber != null) {
            // Badge shifted by half its size past the top-end corner
            Box(
                modifier = Modifier
                    .size(13.dp)
                    .offset(6.5.dp, (-6.5).dp)
                    .background(colorScheme.icon.state.error, CircleShape)
                    .align(Alignment.TopEnd)
            ) {
                // Values above 99 are capped, so 150 shows "99"; negatives are shown unchanged.
                Text(
                    text = "${badgeNumber.coerceAtMost(99)}",
                    modifier = Modifier.align(Alignment.Center),
                    color = colorScheme.text.neutral.white,
                    fontSize = textSize,
                )
            }
        }
    }
}

/**
 * Default padding with no marker or badge.
 */
@Composable
@Preview
private fun ColaBarIconPreview() {
    val painter = painterResource(R.drawable.vc_filter_sort_purple)

    ColaBarIcon(painter, {})
}

@Composable
@Preview
private fun ColaBarIconPreview_Mark() {
    val painter = painterResource(R.drawable.vc_filter_sort_purple)

    ColaBarIcon(painter, {}, isMarked = true)
}

/**
 * 40 is under the cap, so the badge reads "40".
 */
@Composable
@Preview
private fun ColaBarIconPreview_BadgeNumber() {
    val painter = painterResource(R.drawable.vc_filter_sort_purple)

    ColaBarIcon(painter, {}, badgeNumber = 40)
}
