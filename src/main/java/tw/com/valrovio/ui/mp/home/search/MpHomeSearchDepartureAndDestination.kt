/*
 * Shows a departure location and a destination location side by side, with a swap icon between
 * them, for the search area of a home screen. The caller passes in two Location values and three
 * callbacks. Each location shows its locationValue as a name and its locationCode as a code. Each
 * tap only invokes the matching callback, so changing or swapping locations is up to the caller,
 * who passes the new values back in.
 */
package tw.com.valrovio.ui.mp.home.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.theme.ColaColor

/**
 * Stateless: it keeps no state, so the row only changes when the caller recomposes it with
 * different Location values.
 */
@Composable
fun MpHomeSearchDepartureAndDestination(
    departureLocation: Location,
    destinationLocation: Location,
    onDepartureClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onChangeLocationClick: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on both location slots splits the width the icon leaves equally between
            // departure and destination. Because padding comes after clickable, the 16dp bottom
            // gap is part of the tappable, rippling area.
            MpHomeSearchDeparture(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDepartureClick
                    )
                    .padding(bottom = 16.dp),
                departureName = departureLocation.locationValue,
                departureCode = departureLocation.locationCode
            )

            // Padding after clickable gives a 36dp tap target (20 + 8 + 8) around a 20dp glyph.
            // The ripple is unbounded, so it can spread past that box.
            Icon(
                painterResource(id = R.drawable.vc_mp_search_exchange_location),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        interactionSource = null,
                        indication = ripple(bounded = false),
                        onClick = onChangeLocationClick
                    )
                    .padding(8.dp)
                    .size(20.dp),
                tint = ColaColor.Purple500
            )
            MpHomeSearchDestination(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(),
                        onClick = onDestinationClick
                    )
                    .padding(bottom = 16.dp),
                destinationName = destinationLocation.locationValue,
                destinationCode = destinationLocation.locationCode
            )
        }

    }
}

@Preview(showBackground = true, heightDp = 80, widthDp = 420)
@Composable
fun MpHomeSearchDepartureAndDestinationPreview() {
    // The preview uses no-op callbacks, so taps do nothing in it.
    val departureLocation = Location("TPE", "", "", "台北")
    val destinationLocation = Location("TK", "", "", "東京")
    MpHomeSearchDepartureAndDestination(
        departureLocation = departureLocation,
        destinationLocation = destinationLocation,
        onDepartureClick = {},
        onDestinationClick = {},
        onChangeLocationClick = {},
    )
}
