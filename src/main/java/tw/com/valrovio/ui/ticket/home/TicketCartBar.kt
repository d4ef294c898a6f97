/*
 * Draws the top bar of the ticket home screen: a back arrow, a rounded search pill that takes the
 * leftover width, and a cart icon with a count badge. The bar keeps no state of its own.
 * TicketCartBar receives the three click callbacks and the cart count, then hands each one to the
 * child that draws it. SearchField gets onBarClick, and CartWithBadge gets the count and
 * onTicketCartClick. A preview draws the bar once for each count that TicketHomeBarPreviewProvider
 * supplies.
 */
package tw.com.valrovio.ui.ticket.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.core.ui.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.ColaBadge

/**
 * The caller owns cartCount; the bar only shows it and redraws when a new value is passed in.
 */
@Composable
fun TicketCartBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onBarClick: () -> Unit,
    onTicketCartClick: () -> Unit,
    cartCount: Int,
) {
    // The background is applied before the padding, so the white fill covers the 16 by 10 dp inset
    // as well as the row.
    Box(
        modifier = modifier
            .background(color = ColaColor.White500)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passing null as interactionSource lets clickable create its own. The unbounded
            // ripple spreads past the icon's bounds. With a null contentDescription, accessibility
            // services get no label for this icon.
            Icon(
                modifier = Modifier.clickable(
                    interactionSource = null,
                    indication = ripple(bounded = false),
                    onClick = onBackClick,
                ),
                painter = painterResource(R.drawable.vc_arrow_back_purple),
                contentDescription = null,
                tint = ColaColor.Purple500,
            )
            // weight(1f) gives the pill all the width left after the two icons and the 8 dp gaps,
            // so the fillMaxWidth inside SearchField cannot push the cart icon out of the row.
            SearchField(onClick = onBarClick, modifier = Modifier.weight(1f))
            CartWithBadge(count = cartCount, onClick = onTicketCartClick)
        }
    }
}

@Composable
private fun SearchField(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The order of modifiers matters here. The border is drawn first at the 25 dp radius, then
    // clip keeps the background and the click area inside the rounded shape. Padding comes last,
    // so the 12 by 5 dp inset stays inside the clickable area. The null indication means a tap
    // shows no ripple.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 0.5.dp,
                color = ColaColor.Gray400,
                shape = RoundedCornerShape(25.dp),
            )
            .clip(RoundedCornerShape(25.dp))
            .background(
                color = ColaColor.Gray100,
                shape = RoundedCornerShape(25.dp),
            )
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onClick,
            )
            .padding(
                horizontal = 12.dp,
                vertical = 5.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = tw.com.valrovio.R.drawable.vc_tour_group_searching),
                tint = ColaColor.Purple400,
                contentDescription = null,
            )
            // weight(1f) lets the hint take the width left after the icon and the 5 dp gap. The
            // pill only shows this fixed string and holds no text input.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = tw.com.valrovio.R.string.search_country_city_ticket),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = ColaColor.Gray600,
                ),
            )
        }
    }
}

@Composable
private fun CartWithBadge(
    count: Int,
    onClick: () -> Unit,
) {
    // The badge slot runs in a BoxScope, so align(Alignment.TopEnd) pins ColaBadge to the upper
    // right corner of the cart icon.
    BadgedBox(
        badge = {
            ColaBadge(
                modifier = Modifier.align(Alignment.TopEnd),
                count = count,
            )
        },
    ) {
        // This uses the same clickable setup as the back arrow, so the cart tap also shows an
        // unbounded ripple.
        Icon(
            modifier = Modifier.clickable(
                interactionSource = null,
                indication = ripple(bounded = false),
                onClick = onClick,
            ),
            painter = painterResource(tw.com.valrovio.R.drawable.vc_cart),
            contentDescription = null,
            tint = ColaColor.Purple500,
        )
    }
}

/**
 * Compose tooling draws this preview once for each value the provider yields.
 */
@Composable
@Preview(showBackground = true)
private fun TicketCartBarPreview(@PreviewParameter(provider = TicketHomeBarPreviewProvider::class) count: Int) {
    TicketCartBar(
        onBackClick = {},
        onBarClick = {},
        onTicketCartClick = {},
        cartCount = count,
    )
}

/** Cart counts for the bar preview: no badge, a small count and one past the badge's limit. */
class TicketHomeBarPreviewProvider : PreviewParameterProvider<Int> {
    override val values: Sequence<Int> = sequenceOf(0, 3, 100)
}
