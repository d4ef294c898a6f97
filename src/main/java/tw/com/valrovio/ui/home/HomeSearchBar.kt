/*
 * Draws a home-screen top bar in Compose: a rounded search pill that fills the leftover width, a
 * coin counter, and a favorites icon. The bar keeps no state of its own. Each tappable area passes
 * its tap to one of three callbacks from the caller, and the coin text is shown as given. The
 * private search field is a button styled like an input: it shows a fixed hint and never accepts
 * typing.
 */
package tw.com.valrovio.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor

/**
 * The caller formats coinsNo; it is shown unchanged under the coin icon.
 */
@Composable
fun HomeSearchBar(
    coinsNo: String,
    onSearchBarClick: () -> Unit,
    onColaCoinButtonClick: () -> Unit,
    onFavoriteButtonClick: () -> Unit,
) {
    // Background is set before padding, so the white fill also covers the 16dp and 8dp insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ColaColor.White500)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the pill whatever width is left after the coin column and the 20dp icon
        // are measured. Only RowScope provides weight, so it is passed in as a modifier.
        HomeSearchField(
            modifier = Modifier.weight(1f),
            onSearchClick = onSearchBarClick
        )

        // The ripple is unbounded so it can spread past this narrow icon-and-text column.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = null,
                    indication = ripple(bounded = false),
                    onClick = onColaCoinButtonClick
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The description is null because the icon is decorative; the coin count is carried by
            // the text below it.
            Icon(
                modifier = Modifier.size(13.dp),
                painter = painterResource(R.drawable.vc_home_cola_coin),
                contentDescription = null,
                tint = ColaColor.Purple400
            )
            Text(
                text = coinsNo,
                style = TextStyle(
                    color = ColaColor.Purple400,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

        // Size comes before clickable, so the tap target is exactly 20dp square. This drawable is
        // taken from the core.ui R class, not the app R.
        Icon(
            painter = painterResource(tw.com.valrovio.core.ui.R.drawable.vc_home_favorite_list_icon),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = null,
                    indication = ripple(bounded = false),
                    onClick = onFavoriteButtonClick
                ),
            tint = ColaColor.Purple400,
        )
    }
}

@Composable
private fun HomeSearchField(
    modifier: Modifier,
    onSearchClick: () -> Unit
) {
    // Clipping comes first so the ripple stays inside the 25dp pill. The start padding comes last,
    // so it insets only the content while the whole pill stays tappable.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(25.dp))
            .background(
                color = ColaColor.Gray300,
                shape = RoundedCornerShape(25.dp)
            )
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onSearchClick
            )
            .padding(
                start = 8.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // fillMaxWidth lets the weighted hint text stretch to the pill's end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.vc_tour_group_searching),
                contentDescription = null,
                tint = ColaColor.Purple400,
            )
            // The Box has no fixed height, so the text's 8dp vertical padding sets how tall the
            // pill is.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                text = stringResource(R.string.home_search_hint),
                style = TextStyle(
                    color = ColaColor.Gray600,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}
