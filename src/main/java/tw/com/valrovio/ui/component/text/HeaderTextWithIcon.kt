/*
 * Shows a HeaderText title, then an optional icon slot, in a row centred vertically. The whole row
 * is clickable and shows no press feedback. The icon's composable is drawn only when it is
 * supplied.
 */
package tw.com.valrovio.ui.component.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun HeaderTextWithIcon(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    icon: @Composable (() -> Unit)? = null
) {
    // With a null interactionSource and indication, taps give no ripple. The caller's modifier
    // comes before clickable, so caller padding lies outside the tappable area.
    Row(
        modifier = modifier.clickable(
            interactionSource = null,
            indication = null,
            onClick = onClick
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HeaderText(title, maxLines = 1)
        // With a null icon, neither the spacer nor the icon is added, so the title has no trailing
        // gap.
        if (icon != null) {
            Spacer(Modifier.width(8.dp))
            icon()
        }
    }
}

/* ================= Preview ================= */

@Preview(showBackground = true)
@Composable
private fun HeaderTextWithIconPreview() {
    // The icon here is an empty lambda, so the 8.dp spacer still appears with nothing after it.
    HeaderTextWithIcon(
        title = "全部通知",
        modifier = Modifier.padding(16.dp),
        icon = {
        }
    )
}
